package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static bag: Kotlin's Intrinsics. */
public final class ot1 {
   private ot1() {
   }

   /** areEqual: null-safe equals. */
   public static boolean p(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   /** A SIG Blood Pressure Measurement (see BleMeasurements.parseBloodPressure). */
   public static BloodPressureReading L(byte[] bytes) {
      return BleMeasurements.parseBloodPressure(bytes);
   }
}
