package unnamed;

/**
 * Adds nothing to p60; the constructor only forwards both arguments.
 */
public final class ScopedNode extends p60 {

    public ScopedNode(o60 delegate, l70 state) {
        super(delegate, state);
    }
}
