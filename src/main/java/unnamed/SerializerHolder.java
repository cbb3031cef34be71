/*
 * serializer() always returns the shared HolderSerializer.INSTANCE object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
