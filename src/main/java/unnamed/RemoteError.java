/*
 * A CommandResult carrying the error key the watch replied with; equality, hash and text follow
 * that code alone.
 */
package unnamed;

/** The watch answered "ERROR <key>". */
public final class RemoteError extends CommandResult {
   public final ErrorCode error;

   public RemoteError(ErrorCode error) {
      this.error = error;
   }

   @Override
   public boolean equals(Object o) {
      // Codes are compared by reference, so equality needs the very same code object.
      return o instanceof RemoteError && ((RemoteError) o).error == error;
   }

   @Override
   public int hashCode() {
      return error.hashCode();
   }

   @Override
   public String toString() {
      return "RemoteError(error=" + error + ")";
   }
}
