package unnamed;

import java.nio.charset.StandardCharsets;

/** Recognises a tar archive by the "ustar" magic of its first header block (offset 257). */
public final class MagicChecker {
    private static final byte[] USTAR = "ustar".getBytes(StandardCharsets.US_ASCII);
    private static final int MAGIC_OFFSET = 257;

    private MagicChecker() {
    }

    public static boolean hasMagic(byte[] bytes) {
        if (bytes.length < MAGIC_OFFSET + USTAR.length) {
            return false;
        }
        for (int i = 0; i < USTAR.length; i++) {
            if (bytes[MAGIC_OFFSET + i] != USTAR[i]) {
                return false;
            }
        }
        return true;
    }
}
