package unnamed;

/**
 * Draw node that hands the draw scope to the stored callback.
 */
public final class qj2 extends da2 implements xg1 {
    /**
     * This must be set before the first draw, because v(scope) calls it without a null check.
     */
    public gz0 v;

    @Override
    public final void v(xg2 scope) {
        v.k(scope);
    }
}
