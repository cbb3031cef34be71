package unnamed;

/** The start is taken: the host hands the request to the recorder. */
public final class StartAccepted implements StartOutcome {
   public static final StartAccepted INSTANCE = new StartAccepted();

   private StartAccepted() {
   }

   @Override
   public String toString() {
      return "StartAccepted";
   }
}
