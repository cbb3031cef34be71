/*
 * Gives a single shared EmptyContext with no members of its own.
 */
package unnamed;

public final class EmptyContext extends ViewModelExtras {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
