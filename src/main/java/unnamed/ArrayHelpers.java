package unnamed;

import java.util.Arrays;

/** Array helpers. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The bytes from fromIndex (inclusive) to toIndex (exclusive); throws past the end. */
    public static byte[] copyRange(int fromIndex, int toIndex, byte[] bytes) {
        return kotlin.collections.ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }
}
