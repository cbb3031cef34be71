package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A finished sync: progress counts what was fetched (by ProgressKey), incomplete names what could
 * not be stored for lack of a permission or setting, and timedOut says the run stopped at its
 * budget with more left on the device.
 */
public final class PartialResult extends ResultBase {
   public final Map progress;
   public final Set incomplete;
   public final boolean timedOut;

   public PartialResult(Map progress, Set incomplete, boolean timedOut) {
      this.progress = progress;
      this.incomplete = incomplete;
      this.timedOut = timedOut;
   }

   /** The device has more to fetch: the run stopped at its budget. */
   public boolean getHasMore() {
      return this.timedOut;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof PartialResult && Objects.equals(((PartialResult)obj).progress, this.progress)
            && Objects.equals(((PartialResult)obj).incomplete, this.incomplete) && ((PartialResult)obj).timedOut == this.timedOut;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.progress, this.incomplete, this.timedOut);
   }

   @Override
   public String toString() {
      return "PartialResult(progress=" + this.progress + ", incomplete=" + this.incomplete + ", timedOut=" + this.timedOut + ")";
   }
}
