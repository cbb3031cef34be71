package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** kotlinx's String serializer under the name the route serializers use. */
public final class TextSerializer {
   public static final KSerializer<String> INSTANCE = StringSerializer.INSTANCE;

   private TextSerializer() {
   }
}
