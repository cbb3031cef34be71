package unnamed;

/** "SINCE start end n": asks for the readings between start and end (epoch millis). */
public final class SinceQuery extends AndroidUtils {
   public final long start;
   public final long end;

   public SinceQuery(long start, long end) {
      this.start = start;
      this.end = end;
   }
}
