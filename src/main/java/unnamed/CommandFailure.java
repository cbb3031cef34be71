package unnamed;

import java.util.Objects;

/** The command failed locally or by the watch's reply; message tells why. */
public final class CommandFailure extends CommandResult {
   public final String message;

   public CommandFailure(String message) {
      this.message = message;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof CommandFailure && Objects.equals(message, ((CommandFailure) o).message);
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(message);
   }

   @Override
   public String toString() {
      return "Failure(message=" + message + ")";
   }
}
