/*
 * Holds a list of heart-rate samples together with a zone offset in seconds, and builds equality,
 * hash and text from both fields. The constructor assigns both fields first and then rejects an
 * empty list: it passes a message to Logger.e and throws, so construction only succeeds with at
 * least one sample.
 */
package unnamed;

import java.util.List;

public final class HeartRateSamples {
   public final List samples;
   public final int zoneOffsetSeconds;

   public HeartRateSamples(int zoneOffsetSeconds, List samples) {
      this.samples = samples;
      this.zoneOffsetSeconds = zoneOffsetSeconds;
      if (samples.isEmpty()) {
         String message = "a run has a sample";
         Logger.e(message);
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HeartRateSamples) {
            HeartRateSamples that = (HeartRateSamples)other;
            if (this.samples.equals(that.samples) && this.zoneOffsetSeconds == that.zoneOffsetSeconds) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int samplesHash = this.samples.hashCode();
      int offsetHash = Integer.hashCode(this.zoneOffsetSeconds);
      // Integer.hashCode returns the int itself, so samplesHash 5 with offset 3600 gives 5 * 31 +
      // 3600 = 3755.
      return samplesHash * 31 + offsetHash;
   }

   @Override
   public final String toString() {
      List samples = this.samples;
      int zoneOffsetSeconds = this.zoneOffsetSeconds;
      return "HeartRateSamples(samples=" + samples + ", zoneOffsetSeconds=" + zoneOffsetSeconds + ")";
   }
}
