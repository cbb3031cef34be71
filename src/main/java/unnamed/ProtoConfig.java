/*
 * Shared metadata for map entries with string keys and message values, whose default value is
 * MapValueMessage's default instance.
 */
package unnamed;

public abstract class ProtoConfig {

    public static final MapEntryMetadata DEFAULT_CONFIG = new MapEntryMetadata(FieldKind.STRING, FieldKind.MESSAGE, MapValueMessage.getDefaultInstance());
}
