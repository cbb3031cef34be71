package unnamed;

/**
 * A merged tag class: each instance carries only its kind byte. The callers use the instances as
 * plain objects (BackStackManager's lock, the kind constants of ByteConstants and TypeTags); no
 * caller reads more than that.
 */
public final class RecordFinder {
   public final byte kind;

   public RecordFinder(byte kind) {
      this.kind = kind;
   }
}
