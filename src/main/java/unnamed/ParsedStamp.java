package unnamed;

/** A steps line as read: the minute's steps and its start (epoch millis). */
public final class ParsedStamp {
   public final int steps;
   public final long epochMillis;

   public ParsedStamp(int steps, long epochMillis) {
      this.steps = steps;
      this.epochMillis = epochMillis;
   }
}
