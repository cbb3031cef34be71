package unnamed;

/** Bag: heart-rate helpers. */
public final class zj0 {
   private zj0() {
   }

   /** Age-predicted maximum heart rate for the sex (HealthRecordUtils.calculateMaxHeartRate). */
   public static long i(int age, Sex sex) {
      return HealthRecordUtils.calculateMaxHeartRate(age, sex);
   }
}
