/*
 * Compose layout modifier node that insets its child by four float values converted with scope.O:
 * v plus x horizontally, and w plus y vertically.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class wp2 extends Modifier.Node implements nw1 {

    public float v;
    public float w;
    public float x;
    public float y;
    public boolean z;

    @Override
    public final q72 e(
            s72 scope,
            k72 measurable,
            long constraints
    ) {
        // For example, if the four values convert to 8, 4, 8 and 4, the horizontal padding is 16
        // and the vertical padding is 8.
        int horizontalPadding = scope.O(v) + scope.O(x);

        int verticalPadding = scope.O(w) + scope.O(y);

        // The constraints are reduced by the padding before the child is measured. The child's
        // size is then grown back by the padding and passed through i50.g and i50.f, so a 100 by
        // 50 child becomes 116 by 58 before that step.
        long adjustedConstraints = i50.i(-horizontalPadding, -verticalPadding, constraints);

        mt2 placeable = measurable.e(adjustedConstraints);
        int width = i50.g(placeable.h +
                horizontalPadding, constraints);

        int height = i50.f(placeable.i +
                verticalPadding, constraints);

        return scope.k0(width, height, wm0.h, new u72(this, placeable, (byte) 9));
    }
}
