package unnamed;

import kotlin.ranges.IntProgression;

/** Kotlin's IntProgression (first..last step), with first and last as the fields h and i. */
public class ks1 extends IntProgression {
   public final int h;
   public final int i;

   public ks1(int first, int last, int step) {
      super(first, last, step);
      this.h = getFirst();
      this.i = getLast();
   }
}
