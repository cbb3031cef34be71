/*
 * Reads one entry of a flatbuffer-style vector of tables. getTableView finds entry index under the
 * root table held by bb and points a per-thread reusable view at it. getCodepoint and toString
 * then read the id and the codepoint vector through that view. Because the view object is shared
 * per thread, each getTableView call repositions it, so a returned view must be used before the
 * next call on the same thread.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one metadata entry's id and codepoints from a flatbuffer-backed table.
 */
public final class CharsetTable {
    /**
     * One mutable view per thread, created on first use and reused by every CharsetTable instance
     * on that thread.
     */
    public static final ThreadLocal TABLE_VIEWS = new ThreadLocal<>();
    public volatile int lastOffset;
    public final WearDataHolder bb;
    public final int index;

    public CharsetTable(WearDataHolder wearDataHolder, int i) {
        this.bb = wearDataHolder; this.index = i;
        this.lastOffset = 0;
    }

    public final int getCodepoint(int i) {
        TableReader table = getTableView(); int i2 = table.fieldOffset(16);
        if (i2 == 0) {
            return 0;
        }
        ByteBuffer bbVar = (ByteBuffer) table.buffer;
        int i3 = i2 + table.position;
        // The int stored at i3 is the relative offset to the vector. Skipping the vector's 4-byte
        // length prefix gives element 0, then each element is 4 bytes on. With the field at 100
        // holding 20, element 2 is read at 120 + 4 + 8 = 132. No check is made against the
        // vector's length.
        return bbVar.getInt((i * 4) + bbVar.getInt(i3) + i3 + 4);
    }

    public final EmptyTarget getTableView() {
        EmptyTarget t = (EmptyTarget) TABLE_VIEWS.get();
        if (t == null) {
            t = new EmptyTarget();
            TABLE_VIEWS.set(t);
        }
        // The root table's vtable slot 6 holds the vector of entry tables; the view is only
        // repositioned when that field is present.
        TableReader table = (TableRoot) bb.first; int offset = table.fieldOffset(6);
        if (offset != 0) {
            ByteBuffer bb = (ByteBuffer) table.buffer; int offset2 = offset + table.position;
            int offset3 = index * 4;
            // The vector start, plus its 4-byte length prefix, plus 4 bytes per earlier entry,
            // gives the slot holding the relative offset to entry index.
            int offset4 = offset2 + bb.getInt(offset2) + 4 + offset3;
            int offset5 = offset4 + bb.getInt(offset4);
            ByteBuffer bb2 = (ByteBuffer) table.buffer;
            t.buffer = bb2;
            if (bb2 != null) {
                t.position = offset5;
                // A table's first int is a signed distance back to its vtable, and the vtable's
                // first short is its size.
                int offset6 = offset5 - bb2.getInt(offset5);
                t.vtableStart = offset6;
                t.vtableSize = ((ByteBuffer) t.buffer).getShort(offset6);
            } else {
                t.position = 0;
                t.vtableStart = 0;
                t.vtableSize = 0;
            }
        }
        return t;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(); stringBuilder.append(super.toString());
        stringBuilder.append(", id:");
        TableReader table = getTableView(); int offset = table.fieldOffset(4);
        stringBuilder.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) table.buffer).getInt(offset + table.position) : 0));
        stringBuilder.append(", codepoints:");
        TableReader table2 = getTableView(); int offset2 = table2.fieldOffset(16);
        int count;
        // The count is the vector's length prefix, or 0 when the field is absent, in which case
        // the loop appends nothing.
        if (offset2 != 0) {
            int vectorField = offset2 + table2.position;
            int vectorStart = ((ByteBuffer) table2.buffer).getInt(vectorField) + vectorField;
            count = ((ByteBuffer) table2.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            stringBuilder.append(Integer.toHexString(getCodepoint(i)));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
}
