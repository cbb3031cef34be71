package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static bag: Kotlin's checks (Intrinsics, MapsKt.mapCapacity) and the outlined throws of failed checks. */
public final class Checks {
   private Checks() {
   }

   public static void illegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void checkState(String message) {
      throw new IllegalStateException(message);
   }

   public static void fail(String message) {
      throw new IllegalArgumentException(message);
   }

   public static boolean areEqual(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static void throwUninitialized(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   public static int mapCapacity(int expectedSize) {
      return kotlin.collections.MapsKt.mapCapacity(expectedSize);
   }

   /** A @Provides binding must not return null (Dagger's check). */
   public static <T> T requireProvided(T value) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(value);
   }
}
