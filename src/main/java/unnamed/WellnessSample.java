/*
 * Immutable value for one stored sample row, compared by all four fields.
 */
package unnamed;

import java.util.Objects;

/**
 * One watch-only metric reading (garmin_wellness_samples table). metric is the metric's key,
 * deviceSalt the salt of the device it came from.
 */
public final class WellnessSample {
   public final String metric;
   public final long timeMillis;
   public final long value;
   public final String deviceSalt;

   public WellnessSample(String metric, long timeMillis, long value, String deviceSalt) {
      this.metric = metric;
      this.timeMillis = timeMillis;
      this.value = value;
      this.deviceSalt = deviceSalt;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof WellnessSample)) {
         return false;
      }
      WellnessSample other = (WellnessSample)obj;
      // Samples are equal only when metric, time, value and device salt all match. This object's
      // metric and deviceSalt must be non-null, because equals is called on them directly.
      return this.metric.equals(other.metric) && this.timeMillis == other.timeMillis && this.value == other.value && this.deviceSalt.equals(other.deviceSalt);
   }

   @Override
   public int hashCode() {
      // Hashes the same four fields that equals compares, so equal samples get equal hashes.
      return Objects.hash(this.metric, this.timeMillis, this.value, this.deviceSalt);
   }

   @Override
   public String toString() {
      return "WellnessSample(metric=" + this.metric + ", timeMillis=" + this.timeMillis + ", value=" + this.value + ", deviceSalt=" + this.deviceSalt + ")";
   }
}
