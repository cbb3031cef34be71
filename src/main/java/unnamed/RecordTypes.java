package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Static bag; these are its Kotlin members: a Java class's KClass (Reflection). */
public final class RecordTypes {
   private RecordTypes() {
   }

   public static <T> KClass<T> of(Class<T> type) {
      return Reflection.getOrCreateKotlinClass(type);
   }

   public static <T> KClass<T> classOf(Class<T> type) {
      return of(type);
   }
}
