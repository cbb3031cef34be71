/*
 * Gives the app its own named subclass of kotlinx.serialization's plugin descriptor, adding
 * nothing beyond the base constructor.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization's PluginGeneratedSerialDescriptor: the descriptor of a plugin-made serializer. */
public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor {
   /**
    * elementsCount sets how many elements the base descriptor holds, and serializer is the
    * generated serializer it describes.
    */
   public GeneratedDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
      super(serialName, serializer, elementsCount);
   }
}
