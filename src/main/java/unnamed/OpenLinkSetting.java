/*
 * Pairs a list of values with the time they were last updated, in milliseconds;
 * RecordingSessionHost.saveSettings compares updatedAtMillis to choose between two entries for the
 * same key. Two instances are equal only when both fields match.
 */
package unnamed;

import java.util.List;

public final class OpenLinkSetting {
   public final List values;
   public final long updatedAtMillis;

   public OpenLinkSetting(List values, long updatedAtMillis) {
      this.values = values;
      this.updatedAtMillis = updatedAtMillis;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OpenLinkSetting) {
            OpenLinkSetting that = (OpenLinkSetting)other;
            if (this.values.equals(that.values) && this.updatedAtMillis == that.updatedAtMillis) {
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
      int valuesHash = this.values.hashCode();
      long updatedAtMillis = this.updatedAtMillis;
      // Long.hashCode xors the high and low 32 bits, so a small value such as 1 hashes to 1.
      int timeHash = Long.hashCode(updatedAtMillis);
      return valuesHash * 31 + timeHash;
   }

   @Override
   public final String toString() {
      List values = this.values;
      long updatedAtMillis = this.updatedAtMillis;
      return "OpenLinkSetting(values=" + values + ", updatedAtMillis=" + updatedAtMillis + ")";
   }
}
