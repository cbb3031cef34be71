package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null check as the files call it: the value back once it is not null. */
public final class NullChecks {
   private NullChecks() {
   }

   /** The value itself; a null throws NullPointerException (Kotlin's checkNotNull). */
   public static Object checkNotNull(Object value) {
      Intrinsics.checkNotNull(value);
      return value;
   }
}
