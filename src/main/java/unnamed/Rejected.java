/*
 * A CommandResult holding the reason the watch gave for refusing HELLO; equality, hash and text
 * all follow that reason alone.
 */
package unnamed;

/** The watch answered HELLO with "UNAUTHORIZED <key>". */
public final class Rejected extends CommandResult {
   public final UnauthorizedReason reason;

   public Rejected(UnauthorizedReason reason) {
      this.reason = reason;
   }

   @Override
   public boolean equals(Object o) {
      // Reasons are compared by reference, so equality needs the very same reason object.
      return o instanceof Rejected && ((Rejected) o).reason == reason;
   }

   @Override
   public int hashCode() {
      return reason.hashCode();
   }

   @Override
   public String toString() {
      return "Rejected(reason=" + reason + ")";
   }
}
