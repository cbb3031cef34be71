/*
 * Holds one shared ObjectCodec, built at class initialization from a LocalDefaultsProvider created
 * with byte 13.
 */
package unnamed;

public abstract class SerializerHolder3 {
    public static final ObjectCodec DEFAULT_SERIALIZER;

    static {
        LocalDefaultsProvider localDefaultsProvider = new LocalDefaultsProvider((byte) 13);
        DEFAULT_SERIALIZER = new ObjectCodec(localDefaultsProvider, (byte) 0);
    }
}
