/*
 * Read-only view of a range of a ListSource. Index i maps to source index offset + i, without
 * copying. A nested subList maps straight onto the original source rather than stacking views.
 */
package unnamed;

import java.util.List;

public final class SourceSubList extends AbstractListBase {
    public final int offset;
    public final ListSource source;
    public final int size;

    public SourceSubList(ListSource ListSource, int i, int i2) {
        super(0);
        this.source = ListSource;
        this.offset = i;
        Utils.checkRange(i, i2, ListSource.getSize());
        this.size = i2 - i;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public Object get(int i) {
        Utils.checkIndex(i, this.size);
        return this.source.get(i + this.offset);
    }

    @Override
    public List subList(int i, int i2) {
        Utils.checkRange(i, i2, this.size);
        int i3 = this.offset;
        // Example: with offset 5, subList(2, 4) covers source range 7 to 9, which has size 2.
        return new SourceSubList(this.source, i + i3, i3 + i2);
    }
}
