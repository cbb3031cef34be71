/*
 * Holds sleep estimator settings in which only two floats vary, chosen by a bit mask in the
 * constructor. The remaining settings exist only as constants written inside equals, hashCode and
 * toString.
 */
package unnamed;

/**
 * Sleep estimator settings. Only the LIDS weight and activity scale vary between
 * instances; the other settings are fixed and appear in {@link #toString()}.
 */
public final class SleepEstimatorConfig {
    public final float lidsWeight;
    public final float lidsActivityScale;

    /**
     * Bit 1 of noArgBits sets lidsWeight to 0.0 instead of 0.3, and bit 2 sets lidsActivityScale
     * to 1.0 instead of 0.2; other bits are ignored. For example 3 gives 0.0 and 1.0, and 0 gives
     * 0.3 and 0.2.
     */
    public SleepEstimatorConfig(int noArgBits) {
        float defaultLidsWeight = (noArgBits & 1) != 0 ? 0.0F : 0.3F;
        float defaultActivityScale = (noArgBits & 2) != 0 ? 1.0F : 0.2F;
        this.lidsWeight = defaultLidsWeight;
        this.lidsActivityScale = defaultActivityScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SleepEstimatorConfig) {
                SleepEstimatorConfig o = (SleepEstimatorConfig) other;
                // Every constant-to-constant comparison holds, so two configs are equal exactly
                // when both fields match under Float.compare, which treats NaN as equal to NaN and
                // 0.0 as different from -0.0.
                if (Float.compare(10.0F, 10.0F) == 0 && Float.compare(8.0F, 8.0F) == 0 && Float.compare(2.0F, 2.0F) == 0 && Float.compare(0.5F, 0.5F) == 0 && Float.compare(0.6F, 0.6F) == 0 && Float.compare(0.4F, 0.4F) == 0 && Float.compare(0.5F, 0.5F) == 0 && Float.compare(-1.0F, -1.0F) == 0 && Float.compare(-0.6F, -0.6F) == 0 && Float.compare(1.2F, 1.2F) == 0 && Float.compare(0.6F, 0.6F) == 0 && Float.compare(0.6F, 0.6F) == 0 && Float.compare(0.1F, 0.1F) == 0 && Float.compare(0.25F, 0.25F) == 0 && Float.compare(0.15F, 0.15F) == 0 && Float.compare(0.3F, 0.3F) == 0 && Float.compare(0.1F, 0.1F) == 0 && Float.compare(this.lidsWeight, o.lidsWeight) == 0 && Float.compare(this.lidsActivityScale, o.lidsActivityScale) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // fixed depends only on constants, so it is the same for every instance; the two fields
        // are folded in last, keeping hashCode consistent with equals, which also depends only on
        // them.
        int fixed = g21.b(8,
                io2.a(0.1F,
                io2.a(0.3F,
                io2.a(0.15F,
                io2.a(0.25F,
                io2.a(0.1F,
                g21.b(2,
                g21.b(5,
                io2.a(0.6F,
                io2.a(0.6F,
                io2.a(1.2F,
                io2.a(-0.6F,
                io2.a(-1.0F,
                io2.a(0.5F,
                io2.a(0.4F,
                io2.a(0.6F,
                io2.a(0.5F,
                io2.a(2.0F,
                g21.b(10,
                g21.b(60,
                g21.b(3,
                g21.b(2,
                g21.b(3,
                g21.b(45,
                g21.b(2,
                g21.b(150,
                g21.b(180,
                g21.b(10,
                g21.b(10,
                g21.b(45,
                io2.a(8.0F, Float.hashCode(10.0F) * 31, 31),
                31), 31), 31), 31), 31), 31), 31), 31), 31), 31),
                31), 31), 31), 31), 31), 31), 31), 31), 31), 31),
                31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        return Float.hashCode(this.lidsActivityScale) + io2.a(this.lidsWeight, fixed, 31);
    }

    @Override
    public final String toString() {
        // The fixed settings are written as literals, so changing one means editing equals,
        // hashCode and this string together.
        return "SleepEstimatorConfig(awakeActivity=10.0, sleepThreshold=8.0, maxBreakMinutes=45, onsetRunMinutes=10, endRunMinutes=10, minWindowMinutes=180, minSleepMinutes=150, heartRateSmoothHalf=2, baselineHalf=45, deviationHalf=3, movementHalf=2, wakeRunMinutes=3, remLatencyMinutes=60, postWakeLightMinutes=10, deviationScale=2.0, variabilityWeight=0.5, deepMovementPenalty=0.6, remMovementPenalty=0.4, deepPriorStart=0.5, deepPriorSlope=-1.0, remPriorStart=-0.6, remPriorSlope=1.2, deepThreshold=0.6, remThreshold=0.6, minSegmentMinutes=5, bridgeMinutes=2, deepShareMin=0.1, deepShareMax=0.25, remShareMin=0.15, remShareMax=0.3, adaptStep=0.1, adaptMaxIterations=8, lidsWeight=" + this.lidsWeight + ", lidsActivityScale=" + this.lidsActivityScale + ")";
    }
}
