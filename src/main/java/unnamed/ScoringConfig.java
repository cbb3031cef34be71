/*
 * Scoring configuration whose only field is the weights array; every other setting is a fixed
 * constant that appears only in equals, hashCode and toString.
 */
package unnamed;

import java.util.Arrays;

public final class ScoringConfig {
    public final float[] weights;

    public ScoringConfig() {
        float[] defaultWeights = CloseableUtils.maskWeights;
        // Holds the shared CloseableUtils.maskWeights array itself, so changing an element changes
        // it for every ScoringConfig.
        this.weights = defaultWeights;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoringConfig)) {
            return false;
        }
        ScoringConfig other = (ScoringConfig) obj;
        // weights.equals compares array references; each Float.compare compares a constant with
        // itself, so the result rests only on the weights check.
        return this.weights.equals(other.weights) && Float.compare(8.0f, 8.0f) == 0 && Float.compare(10.0f, 10.0f) == 0
                && Float.compare(5.0f, 5.0f) == 0 && Float.compare(2.0f, 2.0f) == 0
                && Float.compare(10.0f, 10.0f) == 0 && Float.compare(0.9f, 0.9f) == 0
                && Float.compare(3.0f, 3.0f) == 0 && Float.compare(1.0f, 1.0f) == 0
                && Float.compare(0.5f, 0.5f) == 0 && Float.compare(0.3f, 0.3f) == 0
                && Float.compare(0.8f, 0.8f) == 0 && Float.compare(0.7f, 0.7f) == 0
                && Float.compare(1.0f, 1.0f) == 0;
    }

    public final int hashCode() {
        // Starts from Arrays.hashCode of the weights, which depends on the contents, then folds
        // the fixed constants in the same order as toString.
        int hash = CodegenHelpers.hashFloat(1.0f,
                CodegenHelpers.hashFloat(0.7f,
                CodegenHelpers.hashFloat(0.8f,
                HashUtil.hashInt(5,
                CodegenHelpers.hashFloat(0.3f,
                CodegenHelpers.hashFloat(0.5f,
                CodegenHelpers.hashFloat(1.0f,
                CodegenHelpers.hashFloat(3.0f,
                CodegenHelpers.hashFloat(0.9f,
                HashUtil.hashInt(5,
                CodegenHelpers.hashFloat(10.0f,
                CodegenHelpers.hashFloat(2.0f,
                CodegenHelpers.hashFloat(5.0f, HashUtil.hashInt(5, CodegenHelpers.hashFloat(10.0f, CodegenHelpers.hashFloat(8.0f, HashUtil.hashInt(4, Arrays.hashCode(this.weights) * 31, 31), 31), 31), 31),
                31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        // Integer.hashCode(3) is 3, so the final hash is the folded value plus 3.
        return Integer.hashCode(3) + hash;
    }

    public final String toString() {
        // Reports the constants as named settings, for example centre=4 and threshold=8.0, next to
        // the actual weights contents.
        return CodegenHelpers.concat("Config(weights=", Arrays.toString(this.weights),
                ", centre=4, threshold=8.0, awakeActivity=10.0, angleWindowMinutes=5, angleStillDeg=5.0, heartRateSigmaShortMinutes=2.0, heartRateSigmaLongMinutes=10.0, heartRateSdHalf=5, heartRateNormPercentile=0.9, heartRateNormFloorBpm=3.0, activityWeight=1.0, heartRateVolatilityWeight=0.5, angleMovingWeight=0.3, microMotionWindowMinutes=5, microMotionDeg=0.8, microMotionWeight=0.7, wakeScore=1.0, websterPasses=3)");
    }
}
