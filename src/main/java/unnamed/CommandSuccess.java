package unnamed;

import java.util.Objects;

/** The command was answered; payload is what the reply classifier took from the reply. */
public final class CommandSuccess extends CommandResult {
   public final Object payload;

   public CommandSuccess(Object payload) {
      this.payload = payload;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof CommandSuccess && Objects.equals(payload, ((CommandSuccess) o).payload);
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(payload);
   }

   @Override
   public String toString() {
      return "Success(payload=" + payload + ")";
   }
}
