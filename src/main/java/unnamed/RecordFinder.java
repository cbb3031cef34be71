package unnamed;

/**
 * A merged holder of small stateless objects told apart by kind (14 and 15 in TypeTags, 16 in
 * ByteConstants, 20 BackStackManager's lock; SystemJobInfoConverter takes one it never reads).
 * The callers only create and hold them.
 */
public final class RecordFinder {
   public final byte kind;

   public RecordFinder(byte kind) {
      this.kind = kind;
   }
}
