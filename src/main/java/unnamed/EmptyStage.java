/*
 * Stage whose execute applies the target to the writer with argument 0 and then finishes the
 * writer, ignoring the cursor, reader and listener.
 */
package unnamed;

public final class EmptyStage extends OperationBase {
    public static final EmptyStage EMPTY = new EmptyStage(0, 0, 3);

    @Override
    public final void execute(Cursor cursor, OperationTarget target, Writer writer, Reader reader, Listener listener) {
        // applyTarget runs before finish.
        CapacityUtils.applyTarget(writer, target, 0);
        writer.finish();
    }

    public EmptyStage(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
