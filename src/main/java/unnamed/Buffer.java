package unnamed;

/**
 * Finds text boundaries around an offset (CharacterBreakIterator, TextBoundaryFinder). R8 also
 * merged static helpers into this name.
 */
public abstract class Buffer {
   /** The first boundary after offset. */
   public abstract int following(int offset);

   /** The last boundary before offset. */
   public abstract int preceding(int offset);

   /** value limited to [min, max] (Kotlin's coerceIn). */
   public static float coerceIn(float value, float min, float max) {
      return kotlin.ranges.RangesKt.coerceIn(value, min, max);
   }
}
