/*
 * Holds one ObjectCodec, built once at class load and shared statically.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ObjectCodec DEFAULT = new ObjectCodec(new LocalDefaultsProvider((byte) 5), (byte) 0);
}
