package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin class references (the `X::class` of Kotlin code) for Java callers. */
public final class ClassRefs {
   private ClassRefs() {
   }

   public static KClass kotlinClass(Class cls) {
      return Reflection.getOrCreateKotlinClass(cls);
   }
}
