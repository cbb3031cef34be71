package unnamed;

/**
 * A text alignment boxed as the app passes it (TextAlign's int value); the Text facade (bw3.b)
 * turns it into the library's TextAlign.
 */
public final class TextAlignValue {
   public final int a;

   public TextAlignValue(int value) {
      this.a = value;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof TextAlignValue && ((TextAlignValue) other).a == a;
   }

   @Override
   public int hashCode() {
      return a;
   }
}
