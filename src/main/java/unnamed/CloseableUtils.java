package unnamed;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static bag: Kotlin's equality check (Intrinsics.areEqual) under the several names the callers
 * use, closing with suppression (CloseableKt.closeFinally) and the lateinit failure.
 */
public final class CloseableUtils {
   private CloseableUtils() {
   }

   public static boolean areEqual(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean equal(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean objectsEqual(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean equalsSafe(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean safeEquals(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean equalsNullable(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean matches(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean p(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean isSameKey(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean isSameLocale(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   /** Closes resource; a failure while closing is added to cause, which stays the one thrown. */
   public static void closeFinally(Closeable resource, Throwable cause) {
      kotlin.io.CloseableKt.closeFinally(resource, cause);
   }

   public static void closeSuppressed(Closeable resource, Throwable cause) {
      kotlin.io.CloseableKt.closeFinally(resource, cause);
   }

   public static void throwUninitialized(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   public static void failWith(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }
}
