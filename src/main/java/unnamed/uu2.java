package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization's PluginGeneratedSerialDescriptor under its renamed name. */
public class uu2 extends PluginGeneratedSerialDescriptor {
   public uu2(String serialName, GeneratedSerializer serializer, int elementsCount) {
      super(serialName, serializer, elementsCount);
   }

   /** addElement: declares the next element under name, optional or not. */
   public final void j(String name, boolean optional) {
      addElement(name, optional);
   }
}
