package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Bag for Compose's Constraints factory (androidx.compose.ui.unit.ConstraintsKt.Constraints), in
 * the packed long form the tree's measure code passes around.
 */
public final class Constraints {
    private Constraints() {
    }

    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight) as called with a default mask: an
     * argument whose bit is set in defaults (1, 2, 4, 8 in argument order) takes its parameter's
     * default instead, 0 for a minimum and Constraints.Infinity for a maximum.
     */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return ConstraintsKt.Constraints((defaults & 1) != 0 ? 0 : minWidth,
                (defaults & 2) != 0 ? androidx.compose.ui.unit.Constraints.Infinity : maxWidth,
                (defaults & 4) != 0 ? 0 : minHeight,
                (defaults & 8) != 0 ? androidx.compose.ui.unit.Constraints.Infinity : maxHeight);
    }
}
