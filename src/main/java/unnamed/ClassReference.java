package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references under the names these files call: a Java class as its KClass. */
public final class ClassReference {
   private ClassReference() {
   }

   public static <T> KClass<T> forClass(Class<T> type) {
      return Reflection.getOrCreateKotlinClass(type);
   }

   public static <T> KClass<T> of(Class<T> type) {
      return Reflection.getOrCreateKotlinClass(type);
   }
}
