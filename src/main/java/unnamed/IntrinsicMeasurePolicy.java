package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Derives intrinsic sizes from measure by wrapping every child so that it reports a min or max
 * intrinsic in the dimension asked for.
 */
public interface IntrinsicMeasurePolicy {

    /**
     * The list and each entry must be ArrayList and List, otherwise the casts throw. The nesting
     * is kept in the wrapped lists.
     */
    default int maxIntrinsicHeight(LayoutContext receiver, List columns, int i) {
        ArrayList columnList = (ArrayList) columns;
        ArrayList arrayList = new ArrayList(columnList.size());
        int size = columnList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) columnList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicChild((MeasurableItem) list.get(i3), IntrinsicMinMax.Max, IntrinsicDimension.Height, (byte) 0));
            }
            arrayList.add(arrayList2);
        }
        // Height variants pass the given size as the second argument and read getHeight. Width
        // variants pass it as the fourth argument and read getWidth.
        return measure(new LayoutContextScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, i, 0, 0, 13)).getHeight();
    }

    default int maxIntrinsicWidth(LayoutContext receiver, List rows, int i) {
        ArrayList rowList = (ArrayList) rows;
        ArrayList arrayList = new ArrayList(rowList.size());
        int size = rowList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) rowList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicChild((MeasurableItem) list.get(i3), IntrinsicMinMax.Max, IntrinsicDimension.Width, (byte) 0));
            }
            arrayList.add(arrayList2);
        }
        // Max and min versions differ only in IntrinsicMinMax. A change to the constraints must be
        // made in both.
        return measure(new LayoutContextScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, 0, 0, i, 7)).getWidth();
    }

    default int minIntrinsicHeight(LayoutContext receiver, List columns, int i) {
        ArrayList columnList = (ArrayList) columns;
        ArrayList arrayList = new ArrayList(columnList.size());
        int size = columnList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) columnList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicChild((MeasurableItem) list.get(i3), IntrinsicMinMax.Min, IntrinsicDimension.Height, (byte) 0));
            }
            arrayList.add(arrayList2);
        }
        return measure(new LayoutContextScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, i, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(LayoutContext receiver, List rows, int i) {
        ArrayList rowList = (ArrayList) rows;
        ArrayList arrayList = new ArrayList(rowList.size());
        int size = rowList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) rowList.get(i2);
            ArrayList arrayList2 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicChild((MeasurableItem) list.get(i3), IntrinsicMinMax.Min, IntrinsicDimension.Width, (byte) 0));
            }
            arrayList.add(arrayList2);
        }
        return measure(new LayoutContextScope(receiver, receiver.getLayoutDirection()), arrayList, Constraints.create(0, 0, 0, i, 7)).getWidth();
    }

    /**
     * For intrinsic queries, the list holds lists of IntrinsicChild rather than the caller's
     * original items.
     */
    MeasureResult measure(MeasureScope2 measureScope2, List list, long j);
}
