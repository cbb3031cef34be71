/*
 * A km4 callback for a ScrollContainer that, unless skipInsets is set, measures the gap on each
 * side between the container and its first child, clamped at zero. d returns the incoming insets
 * with those gaps applied through a.q. e applies the same gaps to both jr1 values of the bt1
 * through on4.a. When every gap is zero, or skipInsets is true, both methods return their argument
 * unchanged.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class InsetsListener extends km4 {
    public final ScrollContainer recyclerView;

    @Override
    public final on4 d(on4 windowInsetsCompat, List list) {
        if (!recyclerView.skipInsets) {
            int f = 0;
            // A child at index 0 is required: with none, getChildAt returns null and the next call
            // throws.
            View childAt = recyclerView.getChildAt(0);
            int max = Math.max(f, childAt.getLeft());

            int max2 = Math.max(f, childAt.getTop());
            // The right gap is the container width minus the child's right edge. A width of 1080
            // and a right edge of 1040 give 40, while a child reaching past the edge gives a
            // negative value that becomes 0.
            int max3 = Math.max(f, recyclerView.getWidth() - childAt.getRight());

            int max4 = Math.max(f, recyclerView.getHeight() - childAt.getBottom());

            if (f != max || max2 != 0 || max3 != 0 || max4 != 0) {
                on4 o = windowInsetsCompat.a.q(max, max2, max3, max4);
                return o;
            }
        }
        return windowInsetsCompat;
    }

    @Override
    public final bt1 e(tm4 tm, bt1 bt) {
        int max4;
        if (!recyclerView.skipInsets) {
            int f = 0;
            View childAt = recyclerView.getChildAt(f);
            int max = Math.max(f, childAt.getLeft());
            int max2 = Math.max(f, childAt.getTop());
            int max3 = Math.max(f, recyclerView.getWidth() - childAt.getRight());
            max4 = Math.max(f, recyclerView.getHeight() - childAt.getBottom());
            if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                // The gaps go through jr1.b and are read back from a, b, c and d before being
                // applied to both bt.i and bt.j.
                jr1 top = jr1.b(max, max2, max3, max4);
                int left = top.a;
                int top2 = top.b;

                int left2 = top.c;

                int top3 = top.d;

                jr1 result = on4.a((jr1) bt.i, left, top2, left2, top3);

                jr1 result2 = on4.a((jr1) bt.j, left, top2, left2, top3);

                bt1 holder = new bt1(result, result2, (byte) 24);
                return holder;
            }
        }
        return bt;
    }

    public InsetsListener(ScrollContainer scrollContainer) {
        super(1);
        this.recyclerView = scrollContainer;
    }
}
