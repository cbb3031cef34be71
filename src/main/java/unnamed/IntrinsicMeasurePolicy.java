/*
 * Lets a layout policy that implements only measure answer the four intrinsic size queries. Each
 * default method wraps every item of every inner list in a DefaultIntrinsicMeasurable tagged with
 * min or max and with width or height. It then runs measure once under an IntrinsicsMeasureScope
 * that keeps the receiver's layout direction, and reads the height or width of the result.
 */
package unnamed;

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {

    default int maxIntrinsicHeight(IntrinsicMeasureScope receiver, List columns, int i) {
        // The outer list must be an ArrayList of lists, or these casts throw ClassCastException;
        // an empty outer list still runs measure, with no groups.
        ArrayList columnList = (ArrayList) columns;
        // The wrapped list keeps both the outer and the inner order, so group i of the result
        // matches group i of the input.
        ArrayList arrayList = new ArrayList(columnList.size());
        int size = columnList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) columnList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new DefaultIntrinsicMeasurable((IntrinsicMeasurable) list.get(i3), IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
            }
            arrayList.add(arrayList2);
        }
        // The size i is passed as the second argument of Constraints.create, with 13 as the last
        // argument, and only the measured height is returned.
        return measure(new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, i, 0, 0, 13)).getHeight();
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope receiver, List rows, int i) {
        ArrayList rowList = (ArrayList) rows;
        ArrayList arrayList = new ArrayList(rowList.size());
        int size = rowList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) rowList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new DefaultIntrinsicMeasurable((IntrinsicMeasurable) list.get(i3), IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
            }
            arrayList.add(arrayList2);
        }
        // Here i is the fourth argument of Constraints.create, with 7 as the last argument, and
        // only the measured width is returned.
        return measure(new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, 0, 0, i, 7)).getWidth();
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope receiver, List columns, int i) {
        ArrayList columnList = (ArrayList) columns;
        ArrayList arrayList = new ArrayList(columnList.size());
        int size = columnList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) columnList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                // Same as maxIntrinsicHeight, including the constraints, except that items are
                // tagged Min.
                arrayList2.add(new DefaultIntrinsicMeasurable((IntrinsicMeasurable) list.get(i3), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
            }
            arrayList.add(arrayList2);
        }
        return measure(new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, i, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope receiver, List rows, int i) {
        ArrayList rowList = (ArrayList) rows;
        ArrayList arrayList = new ArrayList(rowList.size());
        int size = rowList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) rowList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                // Same as maxIntrinsicWidth, including the constraints, except that items are
                // tagged Min.
                arrayList2.add(new DefaultIntrinsicMeasurable((IntrinsicMeasurable) list.get(i3), IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
            }
            arrayList.add(arrayList2);
        }
        return measure(new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, 0, 0, i, 7)).getWidth();
    }

    /**
     * For intrinsic queries, the list holds lists of DefaultIntrinsicMeasurable rather than the caller's
     * original items.
     */
    MeasureResult measure(MeasureScope measureScope2, List list, long j);
}
