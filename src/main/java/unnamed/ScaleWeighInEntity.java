/*
 * Immutable record of one weigh-in, with value-based equality, hashing and text over all ten
 * fields. equals checks the three leading primitives first and returns at the first field that
 * differs. Nullable measurements are compared null-safely and add 0 to the hash when absent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleWeighInEntity {
   public final long scaleTimestamp;
   public final int profile;
   public final long timeMillis;
   public final Double weightKg;
   public final Integer heartRateBpm;
   public final Double impedanceLowOhm;
   public final Double impedanceHighOhm;
   public final long updatedMillis;
   public final Long writtenMillis;
   public final String deviceSalt;

   public ScaleWeighInEntity(long scaleTimestamp, int profile, long timeMillis, Double weightKg, Integer heartRateBpm, Double impedanceLowOhm, Double impedanceHighOhm, long updatedMillis, Long writtenMillis, String deviceSalt) {
      super();
      this.scaleTimestamp = scaleTimestamp;
      this.profile = profile;
      this.timeMillis = timeMillis;
      this.weightKg = weightKg;
      this.heartRateBpm = heartRateBpm;
      this.impedanceLowOhm = impedanceLowOhm;
      this.impedanceHighOhm = impedanceHighOhm;
      this.updatedMillis = updatedMillis;
      this.writtenMillis = writtenMillis;
      this.deviceSalt = deviceSalt;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ScaleWeighInEntity)) {
         return false;
      } else {
         ScaleWeighInEntity other = (ScaleWeighInEntity)obj;
         if (this.scaleTimestamp != other.scaleTimestamp) {
            return false;
         } else if (this.profile != other.profile) {
            return false;
         } else if (this.timeMillis != other.timeMillis) {
            return false;
         } else if (!CloseableUtils.areEqual(this.weightKg, other.weightKg)) {
            return false;
         } else if (!Intrinsics.areEqual(this.heartRateBpm, other.heartRateBpm)) {
            return false;
         } else if (!CloseableUtils.areEqual(this.impedanceLowOhm, other.impedanceLowOhm)) {
            return false;
         } else if (!CloseableUtils.areEqual(this.impedanceHighOhm, other.impedanceHighOhm)) {
            return false;
         } else if (this.updatedMillis != other.updatedMillis) {
            return false;
         } else if (!Intrinsics.areEqual(this.writtenMillis, other.writtenMillis)) {
            return false;
         } else {
            // equals accepts a null deviceSalt, but hashCode calls deviceSalt.hashCode directly
            // and so needs it non-null.
            return Intrinsics.areEqual(this.deviceSalt, other.deviceSalt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each step adds a field's hash and multiplies by 31, and the last field, deviceSalt, is
      // added unmultiplied; HashUtil combines in the profile and the long timestamps.
      int result = Long.hashCode(this.scaleTimestamp) * 31;
      int profile = this.profile;
      result = HashUtil.mixLong(HashUtil.mixInt(profile, result, 31), 31, this.timeMillis);
      Double weight = this.weightKg;
      // Holds the 0 that a null writtenMillis contributes to the hash.
      int empty = 0;
      int part;
      if (weight == null) {
         part = 0;
      } else {
         part = weight.hashCode();
      }

      // A null field still advances the chain; with all four measurements null, each step is
      // simply (result + 0) * 31.
      result = (result + part) * 31;
      Integer heartRate = this.heartRateBpm;
      if (heartRate == null) {
         part = 0;
      } else {
         part = heartRate.hashCode();
      }

      result = (result + part) * 31;
      Double impedance = this.impedanceLowOhm;
      if (impedance == null) {
         part = 0;
      } else {
         part = impedance.hashCode();
      }

      result = (result + part) * 31;
      impedance = this.impedanceHighOhm;
      if (impedance == null) {
         part = 0;
      } else {
         part = impedance.hashCode();
      }

      result = HashUtil.mixLong((result + part) * 31, 31, this.updatedMillis);
      Long written = this.writtenMillis;
      part = empty;
      if (written != null) {
         part = written.hashCode();
      }

      return (result + part) * 31 + this.deviceSalt.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ScaleWeighInEntity(scaleTimestamp=");
      builder.append(this.scaleTimestamp);
      builder.append(", profile=");
      builder.append(this.profile);
      // The call receives the timeMillis label and value and the weightKg label, and the chain
      // below continues with the weight value itself.
      HashUtil.appendLongField(builder, ", timeMillis=", this.timeMillis, ", weightKg=");
      // Null fields print as the text null through StringBuilder.append.
      return builder.append(this.weightKg).append(", heartRateBpm=").append(this.heartRateBpm).append(", impedanceLowOhm=").append(this.impedanceLowOhm).append(", impedanceHighOhm=").append(this.impedanceHighOhm).append(", updatedMillis=").append(this.updatedMillis).append(", writtenMillis=").append(this.writtenMillis).append(", deviceSalt=").append(this.deviceSalt).append(")").toString();
   }
}
