/*
 * Stateless target with a shared INSTANCE and a fixed toString label; because the constructor is
 * public, other instances can also be created.
 */
package unnamed;

public final class UnknownTarget extends Target {
    public static final UnknownTarget INSTANCE = new UnknownTarget();

    public UnknownTarget() {
        super();
    }

    @Override
    public final String toString() {
        return "UnknownTarget()";
    }
}
