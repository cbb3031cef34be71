package unnamed;

/** "END <count> <0|1>": closes a reply of count lines; detail is the trailing flag (1 = set). */
public final class EndMessage {
   public final int lineCount;
   public final boolean detail;

   public EndMessage(int lineCount, boolean detail) {
      this.lineCount = lineCount;
      this.detail = detail;
   }
}
