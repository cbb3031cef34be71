/*
 * Parcelable profile value with final fields: six optional fields are nullable boxes and
 * updatedAtMillis is a primitive. writeToParcel packs the set fields into a single Bundle, and
 * CREATOR rebuilds an instance by giving that Bundle to ProfileBundleReader.fromBundle. equals and
 * hashCode cover all seven fields, and EMPTY is the instance with nothing set and a zero
 * timestamp.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class OpenLinkProfile implements Parcelable {

    public static final Parcelable.Creator<OpenLinkProfile> CREATOR;

    public static final OpenLinkProfile EMPTY;

    public final Integer birthYear;

    /**
     * Compared by reference in equals and written to the Bundle through name().
     */
    public final Sex sex;

    public final Double heightCm;

    public final Double weightKg;

    public final Integer restingHeartRateBpm;

    public final Integer maxHeartRateBpm;

    /**
     * Always written to the Bundle, even when it is 0.
     */
    public final long updatedAtMillis;

    public OpenLinkProfile(Integer birthYear, Sex sex, Double heightCm, Double weightKg, Integer restingHeartRateBpm,
                           Integer maxHeartRateBpm, long updatedAtMillis) {
        this.birthYear = birthYear;
        this.sex = sex;
        this.heightCm = heightCm;
        this.weightKg = weightKg;
        this.restingHeartRateBpm = restingHeartRateBpm;
        this.maxHeartRateBpm = maxHeartRateBpm;
        this.updatedAtMillis = updatedAtMillis;
    }

    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenLinkProfile)) {
            return false;
        }
        OpenLinkProfile openLinkProfile = (OpenLinkProfile) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. For the Double
        // fields that is Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(this.birthYear, openLinkProfile.birthYear)) {
            return false;
        }
        if (this.sex != openLinkProfile.sex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightCm, openLinkProfile.heightCm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weightKg, openLinkProfile.weightKg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restingHeartRateBpm, openLinkProfile.restingHeartRateBpm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxHeartRateBpm, openLinkProfile.maxHeartRateBpm)) {
            return false;
        }
        return this.updatedAtMillis == openLinkProfile.updatedAtMillis;
    }

    public int hashCode() {
        Integer birthYear = this.birthYear;
        // Each field's hash (0 for null) is added and the running sum is multiplied by 31, with
        // int overflow wrapping. The chain ends with Long.hashCode(updatedAtMillis), the two
        // 32-bit halves XORed. An all-null profile with timestamp 0 therefore hashes to 0.
        int result = (birthYear == null ? 0 : birthYear.hashCode()) * 31;
        Sex sex = this.sex;
        int result2 = (result + (sex == null ? 0 : sex.hashCode())) * 31;
        Double heightCm = this.heightCm;
        int result3 = (result2 + (heightCm == null ? 0 : heightCm.hashCode())) * 31;
        Double weightKg = this.weightKg;
        int result4 = (result3 + (weightKg == null ? 0 : weightKg.hashCode())) * 31;
        Integer restingHeartRateBpm = this.restingHeartRateBpm;
        int result5 = (result4 + (restingHeartRateBpm == null ? 0 : restingHeartRateBpm.hashCode())) * 31;
        Integer maxHeartRateBpm = this.maxHeartRateBpm;
        int result6 = (result5 + (maxHeartRateBpm != null ? maxHeartRateBpm.hashCode() : 0)) * 31;
        return Long.hashCode(this.updatedAtMillis) + result6;
    }

    public String toString() {
        return "OpenLinkProfile(birthYear=" + this.birthYear + ", sex=" + this.sex + ", heightCm=" + this.heightCm + ", weightKg=" + this.weightKg + ", restingHeartRateBpm=" + this.restingHeartRateBpm + ", maxHeartRateBpm=" + this.maxHeartRateBpm + ", updatedAtMillis=" + this.updatedAtMillis + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A null field writes no key, so the Bundle carries only the fields that are set; flags is
        // not used.
        Bundle bundle = new Bundle();
        Integer birthYear = this.birthYear;
        if (birthYear != null) {
            bundle.putInt("birthYear", birthYear);
        }
        Sex sex = this.sex;
        if (sex != null) {
            // sex is stored as its name() string, not as an ordinal.
            bundle.putString("sex", sex.name());
        }
        Double heightCm = this.heightCm;
        if (heightCm != null) {
            bundle.putDouble("heightCm", heightCm);
        }
        Double weightKg = this.weightKg;
        if (weightKg != null) {
            bundle.putDouble("weightKg", weightKg);
        }
        Integer restingHeartRateBpm = this.restingHeartRateBpm;
        if (restingHeartRateBpm != null) {
            bundle.putInt("restingHeartRateBpm", restingHeartRateBpm);
        }
        Integer maxHeartRateBpm = this.maxHeartRateBpm;
        if (maxHeartRateBpm != null) {
            bundle.putInt("maxHeartRateBpm", maxHeartRateBpm);
        }
        bundle.putLong("updatedAtMillis", this.updatedAtMillis);
        parcel.writeBundle(bundle);
    }

    static {
        // This one reader is captured by the CREATOR lambda and shared by every call to it.
        ProfileBundleReader openLinkProfileParser = new ProfileBundleReader();
        // Every optional field is null and updatedAtMillis is 0, so by the hashCode chain EMPTY
        // hashes to 0.
        EMPTY = new OpenLinkProfile(null, null, null, null, null, null, 0L);
        // Parcels are read back through ProfileBundleReader.fromBundle, which is the counterpart
        // of the single Bundle written in writeToParcel.
        CREATOR = new BundleParcelCreator((ValueCallback) value -> openLinkProfileParser.fromBundle((Bundle) value), (ValueCallback) size -> new OpenLinkProfile[(Integer) size]);
    }
}
