/*
 * Holds a timestamp, a required weight text, four optional text readings and a weight-only flag as
 * a value object. Equality and hashing cover all seven fields, and nulls in the optional readings
 * are compared and hashed without throwing.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleWeighInDisplay {
    public final Instant time;
    public final String weight;
    public final String heartRate;
    public final String bodyFat;
    public final String leanMass;
    public final String bodyWater;
    public final boolean weightOnly;

    public ScaleWeighInDisplay(Instant time, String weight, String heartRate, String bodyFat, String leanMass, String bodyWater, boolean weightOnly) {
        // getClass serves as a null check: a null time or weight throws NullPointerException
        // before any field is set.
        time.getClass();
        weight.getClass();
        this.time = time;
        this.weight = weight;
        this.heartRate = heartRate;
        this.bodyFat = bodyFat;
        this.leanMass = leanMass;
        this.bodyWater = bodyWater;
        this.weightOnly = weightOnly;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaleWeighInDisplay)) {
            return false;
        }
        ScaleWeighInDisplay otherDisplay = (ScaleWeighInDisplay) other;
        // areEqual is null-safe, so two missing readings match while a missing and a present one
        // do not.
        if (!Intrinsics.areEqual(this.time, otherDisplay.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weight, otherDisplay.weight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heartRate, otherDisplay.heartRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyFat, otherDisplay.bodyFat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leanMass, otherDisplay.leanMass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyWater, otherDisplay.bodyWater)) {
            return false;
        }
        return this.weightOnly == otherDisplay.weightOnly;
    }

    public final int hashCode() {
        // time is non-null by construction, so its hash is taken directly.
        int hashCode = this.time.hashCode();
        int weightHash = HashUtil.mixString(hashCode * 31, 31, this.weight);
        String str = this.heartRate;
        // A missing reading adds 0 before the multiply by 31, the same as an empty string, whose
        // hash is also 0; equals still tells those two apart.
        int hashCode2 = (weightHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.bodyFat;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.leanMass;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.bodyWater;
        // The flag is added last, as 1231 when true or 1237 when false.
        return Boolean.hashCode(this.weightOnly) + ((hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScaleWeighInDisplay(time=");
        sb.append(this.time);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", heartRate=");
        FloatMath.appendTwoFields(sb, this.heartRate, ", bodyFat=", this.bodyFat, ", leanMass=");
        FloatMath.appendTwoFields(sb, this.leanMass, ", bodyWater=", this.bodyWater, ", weightOnly=");
        return FloatMath.closeWithBoolean(sb, this.weightOnly, ")");
    }
}
