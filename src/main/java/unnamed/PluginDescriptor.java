package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx's PluginGeneratedSerialDescriptor under the name the route serializers use. */
public final class PluginDescriptor extends PluginGeneratedSerialDescriptor {
   public PluginDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
      super(serialName, serializer, elementsCount);
   }
}
