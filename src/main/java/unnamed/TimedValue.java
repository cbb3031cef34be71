/*
 * Pairs a ValueSource with a timestamp; only the timestamp can be reassigned.
 */
package unnamed;

public final class TimedValue {
   public long timestamp;
   public final ValueSource source;

   public TimedValue(long timestamp, ValueSource source) {
      this.timestamp = timestamp;
      this.source = source;
   }
}
