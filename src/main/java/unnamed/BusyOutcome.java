package unnamed;

/** A STREAM start the host drops without an answer (blank id, or another client's id). */
public final class BusyOutcome implements StartOutcome {
   public static final BusyOutcome INSTANCE = new BusyOutcome();

   private BusyOutcome() {
   }

   @Override
   public String toString() {
      return "BusyOutcome";
   }
}
