package unnamed;

/** A live heart-rate line from the watch: the beats per minute and their time (epoch millis). */
public final class ParsedTimestamp {
   public final int bpm;
   public final long epochMillis;

   public ParsedTimestamp(int bpm, long epochMillis) {
      this.bpm = bpm;
      this.epochMillis = epochMillis;
   }
}
