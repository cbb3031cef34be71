package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * The Wear OS watch app's status as one device screen shows it: the status entry's run state,
 * texts and time, and whether the link is enabled and active. Immutable; equals compares every
 * field.
 */
public final class RespiratoryOverview {
   public final boolean enabled;
   public final String title;
   public final String subtitle;
   public final AppRunState runState;
   public final Instant updatedAt;
   public final String statusText;
   public final boolean active;

   public RespiratoryOverview(boolean enabled, String title, String subtitle, AppRunState runState, Instant updatedAt, String statusText, boolean active) {
      this.enabled = enabled;
      this.title = title;
      this.subtitle = subtitle;
      this.runState = runState;
      this.updatedAt = updatedAt;
      this.statusText = statusText;
      this.active = active;
   }

   /**
    * The defaults form: a field whose bit (in declaration order, enabled = bit 0) is set in mask
    * takes its default, null or false; the two flags are false here either way.
    */
   public RespiratoryOverview(String title, String subtitle, AppRunState runState, Instant updatedAt, String statusText, int mask) {
      this(false, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : runState,
            (mask & 16) != 0 ? null : updatedAt, (mask & 32) != 0 ? null : statusText, false);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RespiratoryOverview)) {
         return false;
      }
      RespiratoryOverview that = (RespiratoryOverview)other;
      return this.enabled == that.enabled && Objects.equals(this.title, that.title) && Objects.equals(this.subtitle, that.subtitle)
            && this.runState == that.runState && Objects.equals(this.updatedAt, that.updatedAt)
            && Objects.equals(this.statusText, that.statusText) && this.active == that.active;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.enabled, this.title, this.subtitle, this.runState, this.updatedAt, this.statusText, this.active);
   }
}
