package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** kotlinx.serialization's String serializer under its renamed name (a: the instance). */
public final class ao3 {
   public static final KSerializer a = StringSerializer.INSTANCE;

   private ao3() {
   }
}
