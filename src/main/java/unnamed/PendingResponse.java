package unnamed;

/** "PENDING": the watch waits for its wearer to allow this phone. */
public final class PendingResponse extends TextRanges {
   public static final PendingResponse INSTANCE = new PendingResponse();

   private PendingResponse() {
      super(0);
   }

   @Override
   public String toString() {
      return "Pending";
   }
}
