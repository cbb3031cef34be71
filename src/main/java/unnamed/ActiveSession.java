package unnamed;

import java.util.Objects;

/** The caller already runs this RECORD session; its last state (null before the first) is re-sent. */
public final class ActiveSession implements StartOutcome {
   public final OpenLinkRecordingState state;

   public ActiveSession(OpenLinkRecordingState state) {
      this.state = state;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ActiveSession && Objects.equals(this.state, ((ActiveSession)other).state);
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(this.state);
   }

   @Override
   public String toString() {
      return "ActiveSession(state=" + this.state + ")";
   }
}
