package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/** kotlinx.serialization's GeneratedSerializer, the base of the app's plugin-made serializers. */
public interface ModelSerializer extends GeneratedSerializer {
   /** No type parameters: forwards to GeneratedSerializer's default (an empty array). */
   @Override
   default KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
