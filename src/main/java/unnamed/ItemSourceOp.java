package unnamed;

import kotlin.jvm.functions.Function0;

public final class ItemSourceOp extends OperationBase {
    public static final ItemSourceOp DEFAULT = new ItemSourceOp(0, 1, 1);

    public ItemSourceOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public void execute(Cursor cursor, ArgsA argsA, Writer writer, Reader reader, Listener listener) {
        // Slot 0 of the cursor must hold a Function0. It is only queued on the reader here, not
        // invoked.
        Function0 supplier2 = (Function0) cursor.getObject(0);
        reader.pendingEffects.add(supplier2);
    }
}
