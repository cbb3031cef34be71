/*
 * Iterates a byte array from index zero, with kind choosing how each element is returned: 0 yields
 * a boxed signed byte and any other kind yields the result of UBytes.box. Both kinds share the
 * same bounds test, and remove() is rejected for every kind.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ByteArrayIterator implements Iterator, KMappedMarker {
    public final byte kind;
    public int position;
    public final byte[] array;

    public ByteArrayIterator(byte[] array, byte kind) {
        this.kind = kind;
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < this.array.length;
            default:
                return this.position < this.array.length;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                byte value;
                try {
                    // Increments before the read; if the index is out of range the catch undoes
                    // the increment, so position never passes array.length.
                    value = this.array[this.position++];
                } catch (ArrayIndexOutOfBoundsException error) {
                    this.position--;
                    // After reporting, null is returned if the logger call comes back.
                    Logger.noSuchElement(error.getMessage());
                    return null;
                }
                return value;
            default:
                byte[] bytes = this.array;
                int index = this.position;
                // Checks bounds first and advances only on success, so a failed call leaves
                // position unchanged.
                if (index < bytes.length) {
                    this.position = index + 1;
                    return UBytes.box(bytes[index]);
                }
                Logger.noSuchElement(String.valueOf(index));
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
