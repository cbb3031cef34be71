/*
 * An insert operation whose two argument counts are zero; executing it writes a single int 0, and
 * DEFAULT is a shared instance with opcode 3.
 */
package unnamed;

public final class DefaultSegment extends BaseInsertOp {
    public static final unnamed.DefaultSegment DEFAULT = new unnamed.DefaultSegment(0, 0, 3);

    @Override
    public final void execute(Cursor cursor, ArgsA argsA, Writer writer, Reader reader, Listener listener) {
        writer.writeInt(0);
    }

    public DefaultSegment(int firstArg, int secondArg, int opcode) {
        super(firstArg, secondArg, opcode);
    }
}
