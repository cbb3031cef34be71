/*
 * Two filter kinds, declared in the order Lsq2 then Impulse.
 */
package unnamed;

public enum FilterKind {
    Lsq2, Impulse;

    private FilterKind() {
    }
}
