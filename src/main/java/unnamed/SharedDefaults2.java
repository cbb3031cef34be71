/*
 * Holds an ObjectCodec built at class load from a Spacing, plus a cached Boolean that starts null.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final ObjectCodec DEFAULT_SETTINGS;
    public static Boolean cachedFlag;

    static {
        Spacing spacing = new Spacing((byte) 11);
        DEFAULT_SETTINGS = new ObjectCodec(spacing, (byte) 1);
    }
}
