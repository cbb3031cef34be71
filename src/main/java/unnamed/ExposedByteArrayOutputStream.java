/*
 * ByteArrayOutputStream that returns its internal buffer without the copy that toByteArray makes.
 * The array can be longer than the written data, so read size() for the valid length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    public final byte[] getBuffer() {

        byte[] buffer = this.buf;
        buffer.getClass();
        return buffer;
    }
}
