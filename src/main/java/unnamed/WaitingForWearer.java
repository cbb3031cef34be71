package unnamed;

/** The watch answered HELLO with PENDING: the wearer has to allow this phone first. */
public final class WaitingForWearer extends CommandResult {
   public static final WaitingForWearer INSTANCE = new WaitingForWearer();

   private WaitingForWearer() {
   }

   @Override
   public String toString() {
      return "WaitingForWearer";
   }
}
