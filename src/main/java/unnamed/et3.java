package unnamed;

/**
 * A text alignment boxed as the app passes it (TextAlign's int value); the Text facade (bw3.b)
 * turns it into the library's TextAlign.
 */
public final class et3 {
   public final int a;

   public et3(int value) {
      this.a = value;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof et3 && ((et3) other).a == a;
   }

   @Override
   public int hashCode() {
      return a;
   }
}
