/*
 * Inserts one value into a gap-buffered slot array right after the slot that the cursor's position
 * holder points to, and restores the writer's existing gap around it afterwards.
 */
package unnamed;

public final class AppendSlotOp extends BaseInsertOp {
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    public AppendSlotOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.BaseInsertOp
    public final void execute(Cursor cursor, ArgsA argsA, Writer writer, Reader reader, Listener listener) {
        PositionHolder positionHolder = (PositionHolder) cursor.get(0);
        Object obj = cursor.get(1);
        if (obj instanceof SlotKey) {
            reader.track((SlotKey) obj);
        }
        // Mode must be 0; otherwise Checks.checkState receives this message.
        if (writer.mode != 0) {
            Checks.checkState("Can only append a slot if not current inserting");
        }
        int i = writer.gapStart;
        int i2 = writer.gapEnd;
        int iIndexOf = writer.indexOf(positionHolder);
        int iAllocateGap = writer.allocateGap(writer.buffer, writer.toPhysical(iIndexOf + 1));
        writer.gapStart = iAllocateGap;
        writer.gapEnd = iAllocateGap;
        writer.notifyChanged(1, iIndexOf);
        // A slot was opened at or before the saved gap, so the saved gap shifts right by one. For
        // example, a gap of 5..8 with the new slot at 3 is restored as 6..9, while a gap starting
        // at 2 stays as it was.
        if (i >= iAllocateGap) {
            i++;
            i2++;
        }
        Object[] objArr = writer.slots;
        objArr[iAllocateGap] = obj;
        writer.gapStart = i;
        writer.gapEnd = i2;
    }
}
