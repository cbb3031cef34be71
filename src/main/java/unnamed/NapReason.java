package unnamed;

/**
 * Structured explanation of how a single nap was detected.
 *
 * @property nap The nap this reason belongs to.
 * @property wakingLevel Waking heart rate level used.
 * @property requiredDrop Drop below the waking level required to count.
 * @property daytime Whether the nap fell in the daytime.
 * @property medianHeartRate The nap's median heart rate, when sampled.
 * @property sleepShare Share of the nap classified as asleep.
 * @property meanMovement Mean movement during the nap.
 * @property onsetLookbackMinutes Minutes looked back for the onset check.
 */
public final class NapReason {

    public final Nap nap;

    public final float wakingLevel;

    public final float requiredDrop;

    public final boolean daytime;

    public final Float medianHeartRate;

    public final float sleepShare;

    public final float meanMovement;

    public final int onsetLookbackMinutes;

    /**
     * The nap must be non-null, because equals and hashCode dereference it. medianHeartRate is
     * null when no heart rate was sampled.
     */
    public NapReason(
            Nap nap,
            float wakingLevel,
            float requiredDrop,
            boolean daytime,
            Float medianHeartRate,
            float sleepShare,
            float meanMovement,
            int onsetLookbackMinutes
    ) {
        this.nap = nap;
        this.wakingLevel = wakingLevel;
        this.requiredDrop = requiredDrop;
        this.daytime = daytime;
        this.medianHeartRate = medianHeartRate;
        this.sleepShare = sleepShare;
        this.meanMovement = meanMovement;
        this.onsetLookbackMinutes = onsetLookbackMinutes;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. A
        // null median equals only another null median.
        return other instanceof NapReason
                && nap.equals(((NapReason) other).nap)
                && Float.compare(wakingLevel, ((NapReason) other).wakingLevel) == 0
                && Float.compare(requiredDrop, ((NapReason) other).requiredDrop) == 0
                && daytime == ((NapReason) other).daytime
                && CloseableUtils.safeEquals(medianHeartRate, ((NapReason) other).medianHeartRate)
                && Float.compare(sleepShare, ((NapReason) other).sleepShare) == 0
                && Float.compare(meanMovement, ((NapReason) other).meanMovement) == 0
                && onsetLookbackMinutes == ((NapReason) other).onsetLookbackMinutes;
    }

    @Override
    public int hashCode() {

        // The hash starts from nap.value, while equals uses nap.equals. Naps that are equal must
        // therefore have values with equal hashes, and value must be non-null.
        int result = nap.value.hashCode() * 31;

        result = FloatMath.combineFloat(wakingLevel, result, 31);
        result = FloatMath.combineFloat(requiredDrop, result, 31);

        result = FloatMath.combineBoolean(result, 31, daytime);

        // A missing median contributes 0 before the multiply.
        result = (result + (medianHeartRate == null ? 0 : medianHeartRate.hashCode())) * 31;

        result = FloatMath.combineFloat(sleepShare, result, 31);
        result = FloatMath.combineFloat(meanMovement, result, 31);

        // The last field is added without a further multiply by 31.
        return Integer.hashCode(onsetLookbackMinutes) + result;
    }

    @Override
    public String toString() {
        return "NapReason(nap=" +
                nap +
                ", wakingLevel=" +
                wakingLevel +
                ", requiredDrop=" +
                requiredDrop +
                ", daytime=" +
                daytime +
                ", medianHeartRate=" +
                medianHeartRate +
                ", sleepShare=" +
                sleepShare +
                ", meanMovement=" +
                meanMovement +
                ", onsetLookbackMinutes=" +
                onsetLookbackMinutes +
                ')';
    }
}
