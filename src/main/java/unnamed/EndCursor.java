package unnamed;

/** A reply's END line with its cursor (LineReplyHandler's default mode): the count, the cursor and the END flag. */
public final class EndCursor {
   public final int lineCount;
   public final String cursor;
   public final boolean detail;

   public EndCursor(int lineCount, String cursor, boolean detail) {
      this.lineCount = lineCount;
      this.cursor = cursor;
      this.detail = detail;
   }
}
