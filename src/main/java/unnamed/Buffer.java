package unnamed;

/**
 * Finds text boundaries around an offset (CharacterBreakIterator, TextBoundaryFinder).
 */
public abstract class Buffer {
   /** The first boundary after offset. */
   public abstract int following(int offset);

   /** The last boundary before offset. */
   public abstract int preceding(int offset);
}
