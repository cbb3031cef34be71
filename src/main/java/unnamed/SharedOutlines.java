package unnamed;

/** A data class's hash step on a long field (SelectionHandleInfo's position). */
public final class SharedOutlines {
   private SharedOutlines() {
   }

   /** (acc + the long's hash) * factor. */
   public static int hashLong(int acc, int factor, long v) {
      return HashUtil.combine(acc, factor, v);
   }
}
