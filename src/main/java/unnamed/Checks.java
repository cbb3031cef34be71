package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static bag: Kotlin's checks (Intrinsics, MapsKt.mapCapacity) and the outlined throws of failed checks. */
public final class Checks {
   private Checks() {
   }

   public static void illegalState(String message) {
      CoroutineLog.illegalState(message);
   }

   public static void fail(String message) {
      CoroutineLog.fail(message);
   }

   public static boolean areEqual(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean objectsEqual(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static void throwUninitialized(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   public static int mapCapacity(int expectedSize) {
      return CapacityUtils.mapCapacity(expectedSize);
   }

   /** A @Provides binding must not return null (Dagger's check). */
   public static <T> T requireProvided(T value) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(value);
   }
}
