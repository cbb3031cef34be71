package unnamed;

/** A refused start; the caller gets a FAILED state with this reason (unsupported, busy, no_device). */
public final class StartFailure implements StartOutcome {
   public final String reason;

   public StartFailure(String reason) {
      this.reason = reason;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof StartFailure && this.reason.equals(((StartFailure)other).reason);
   }

   @Override
   public int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public String toString() {
      return "StartFailure(reason=" + this.reason + ")";
   }
}
