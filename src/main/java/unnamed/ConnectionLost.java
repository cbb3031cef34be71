package unnamed;

/** The link dropped (end of stream or an I/O error) before the command was settled. */
public final class ConnectionLost extends CommandResult {
   public static final ConnectionLost INSTANCE = new ConnectionLost();

   private ConnectionLost() {
   }

   @Override
   public String toString() {
      return "ConnectionLost";
   }
}
