package unnamed;

/** Health record helpers. */
// Open: R8 merged a base class into this name, and IntKey extends it.
public abstract class HealthRecordUtils {
    protected HealthRecordUtils() {
    }

    /**
     * Age-predicted maximum heart rate: 206 - 0.88 x age for women, 208 - 0.7 x age otherwise,
     * rounded and at least 1 (the same estimate MathUtils.maxHeartRate gives).
     */
    public static long calculateMaxHeartRate(int age, Sex sex) {
        double estimate = sex == Sex.FEMALE ? 206.0 - age * 0.88 : 208.0 - age * 0.7;
        return Math.max(1L, Math.round(estimate));
    }

   /** The plugin's missing-field error for a decoded class: seen is the mask of fields read, golden the required ones. */
   public static void throwMissingFields(int seen, int golden, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
      kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, golden, descriptor);
   }
}
