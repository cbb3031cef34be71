/*
 * Reports the cursor positions just before and just after an offset through CompatUtils text-run
 * measurement with the stored paint. It passes the whole text's length as the bound.
 */
package unnamed;

import android.text.TextPaint;

public final class TextBoundaryFinder extends Buffer {
   public final CharSequence text;
   public final TextPaint paint;

   public TextBoundaryFinder(CharSequence text, TextPaint paint) {
      this.text = text;
      this.paint = paint;
   }

   @Override
   public final int preceding(int offset) {
      CharSequence text = this.text;
      int length = text.length();
      return CompatUtils.measureTextRunCursorBefore(this.paint, text, length, offset);
   }

   @Override
   public final int following(int offset) {
      CharSequence text = this.text;
      int length = text.length();
      return CompatUtils.measureTextRunCursorAfter(this.paint, text, length, offset);
   }
}
