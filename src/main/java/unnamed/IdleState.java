/*
 * A single shared idle state, created once in the static block, whose toString is "Idle()".
 */
package unnamed;

public final class IdleState extends Utils {
    public static final IdleState INSTANCE;

    @Override
    public final String toString() {
        return "Idle()";
    }

    static {
        IdleState idle = new IdleState();
        INSTANCE = idle;
    }
}
