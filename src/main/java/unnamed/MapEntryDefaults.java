/*
 * Builds one shared map-entry descriptor once, at class load: string keys, message values and
 * PayloadMessage's default instance as the default value.
 */
package unnamed;

public abstract class MapEntryDefaults {
    public static final MapEntryMetadata DEFAULT_MAP_ENTRY;

    static {
        StringWireType keyType = WireFieldType.STRING;
        MessageWireType valueType = WireFieldType.MESSAGE;
        PayloadMessage defaultValue = PayloadMessage.defaultInstance();
        DEFAULT_MAP_ENTRY = new MapEntryMetadata(keyType, valueType, defaultValue);
    }
}
