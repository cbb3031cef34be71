/*
 * Base operation holding two int arguments; by default execute writes argument value 0 to the
 * writer, buildSpec returns null and toString gives the simple class name.
 */
package unnamed;

public abstract class OperationBase {
    public final int firstArg;
    public final int secondArg;

    // Each set bit in defaultsMask replaces the matching argument with 0
    public OperationBase(int first, int second, int defaultsMask) {
        // Example: (5, 7, 2) keeps 5 and zeroes the second, giving firstArg 5 and secondArg 0.
        this((defaultsMask & 1) != 0 ? 0 : first, (defaultsMask & 2) != 0 ? 0 : second);
    }

    public OperationBase(int first, int second) {
        this.firstArg = first;
        this.secondArg = second;
    }

    public void execute(OperationArgs args, OpTarget target, OpWriter writer, OpReader reader, OpListener listener) {
        writer.write(args.valueAt(0));
    }

    public OperationSpec buildSpec(OperationArgs args) {
        return null;
    }

    @Override
    public final String toString() {
        String name = RecordTypes.classOf(getClass()).getSimpleName();
        return name == null ? "" : name;
    }
}
