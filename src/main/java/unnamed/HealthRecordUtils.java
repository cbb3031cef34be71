package unnamed;

/** Health record helpers. */
public final class HealthRecordUtils {
    private HealthRecordUtils() {
    }

    /**
     * Age-predicted maximum heart rate: 206 - 0.88 x age for women, 208 - 0.7 x age otherwise,
     * rounded and at least 1 (the same estimate MathUtils.maxHeartRate gives).
     */
    public static long calculateMaxHeartRate(int age, Sex sex) {
        double estimate = sex == Sex.FEMALE ? 206.0 - age * 0.88 : 208.0 - age * 0.7;
        return Math.max(1L, Math.round(estimate));
    }
}
