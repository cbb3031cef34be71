/*
 * An immutable value holding one typed reading with its time and value. Equality and hashing cover
 * all three fields, so equal samples collapse in sets and maps.
 */
package unnamed;

/** One live reading as OpenLink sends it: its type, when it was taken and its value. */
public final class ApiHealthSample {
   public final ApiSampleType type;
   public final long timeMillis;
   public final double value;

   public ApiHealthSample(ApiSampleType type, long timeMillis, double value) {
      this.type = type;
      this.timeMillis = timeMillis;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof ApiHealthSample)) {
         return false;
      }
      ApiHealthSample sample = (ApiHealthSample)other;
      // Double.compare makes NaN equal NaN and keeps 0.0 and -0.0 apart, which agrees with
      // Double.hashCode below.
      return this.type == sample.type && this.timeMillis == sample.timeMillis && Double.compare(this.value, sample.value) == 0;
   }

   @Override
   public int hashCode() {
      // A null type throws here.
      return (this.type.hashCode() * 31 + Long.hashCode(this.timeMillis)) * 31 + Double.hashCode(this.value);
   }

   @Override
   public String toString() {
      return "ApiHealthSample(type=" + this.type + ", timeMillis=" + this.timeMillis + ", value=" + this.value + ")";
   }
}
