package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Kotlin reflection member of this bag: a is Reflection.getOrCreateKotlinClass (Class to KClass). */
public final class w13 {
   private w13() {
   }

   public static <T> KClass<T> a(Class<T> type) {
      return JvmClassMappingKt.getKotlinClass(type);
   }
}
