/*
 * Holds one shared ObjectCodec, built at class initialization from DefaultFormats.INSTANCE.
 */
package unnamed;

public abstract class DefaultFormatHolder {
    public static final ObjectCodec DEFAULT_FORMAT;

    static {
        DefaultFormats defaultFormats = DefaultFormats.INSTANCE;
        DEFAULT_FORMAT = new ObjectCodec(defaultFormats, (byte) 0);
    }
}
