/*
 * Mutable scroll anchor record plus a helper stepping one index forward or back from an item of
 * the state's l list.
 */
package unnamed;

public final class ScrollAnchor {
    public static int getAdjacentIndex(zy1 state, boolean forward) {
        if (forward) {
            return ((az1) CollectionUtils2.A0(state.l)).a + 1;
        }
        return ((az1) CollectionUtils2.s0(state.l)).a - 1;
    }

    public int index;

    public int offset;

    public float scale;

    public boolean isVisible;

    public jy1 layoutState;
}
