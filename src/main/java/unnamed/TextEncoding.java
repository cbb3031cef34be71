package unnamed;

import java.nio.charset.Charset;

/** The charset text is decoded with by default (Kotlin's UTF-8). */
public final class TextEncoding {
    public static final Charset CHARSET = kotlin.text.Charsets.UTF_8;

    private TextEncoding() {
    }
}
