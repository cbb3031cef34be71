/*
 * Operation that calls argument 0, a SingleArgFunction, with argument 1; the target, writer,
 * reader and listener are unused.
 */
package unnamed;

public final class InvokeTwoArgsOp extends OperationBase {
    /**
     * Mask 1 zeroes the first value, so firstArg is 0 and secondArg is 2.
     */
    public static final InvokeTwoArgsOp INSTANCE = new InvokeTwoArgsOp(0, 2, 1);

    public InvokeTwoArgsOp(int first, int second, int defaultsMask) {
        super(first, second, defaultsMask);
    }

    @Override
    public final void execute(OperationArgs args, OpTarget target, OpWriter writer, OpReader reader, OpListener listener) {
        ((SingleArgFunction) args.objectAt(0)).invoke((ArgValue) args.objectAt(1));
    }
}
