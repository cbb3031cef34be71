package unnamed;

import java.util.Objects;

/** The caller's session with this id already ended; its cached final state is re-sent. */
public final class ExistingSession implements StartOutcome {
   public final OpenLinkRecordingState state;

   public ExistingSession(OpenLinkRecordingState state) {
      this.state = state;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ExistingSession && Objects.equals(this.state, ((ExistingSession)other).state);
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(this.state);
   }

   @Override
   public String toString() {
      return "ExistingSession(state=" + this.state + ")";
   }
}
