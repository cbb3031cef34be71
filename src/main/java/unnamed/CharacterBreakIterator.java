/*
 * Finds grapheme-character boundaries in a text by delegating to the platform's character
 * BreakIterator.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBreakIterator extends Buffer {
   public final BreakIterator breakIterator;

   public CharacterBreakIterator(CharSequence sequence) {
      super();
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      // The iterator holds the string made at construction, so later edits to a mutable sequence
      // go unseen.
      characterInstance.setText(sequence.toString());
      this.breakIterator = characterInstance;
   }

   @Override
   public final int following(int offset) {
      return this.breakIterator.following(offset);
   }

   @Override
   public final int preceding(int offset) {
      return this.breakIterator.preceding(offset);
   }
}
