package unnamed;

/**
 * The value DefaultLocalProvider kind 5 builds new on each call, starting at index 0. No code in the
 * tree reads it, so it keeps only its index.
 */
public final class IndexState {
   public final int index;

   public IndexState(int index) {
      this.index = index;
   }
}
