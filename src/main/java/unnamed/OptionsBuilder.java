/*
 * Mutable options holder in which the flags start false and transform starts null. Both raw option
 * ints and sampleSize start at -1.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class OptionsBuilder {
   public boolean isMutable;
   public boolean isRecycled;
   public boolean isFirstRun;
   public boolean isCached;
   public KClass transform;
   public final IntPair rawOptions;
   public int sampleSize;

   public OptionsBuilder() {
      IntPair options = new IntPair();
      options.first = -1;
      options.second = -1;
      this.rawOptions = options;
      this.sampleSize = -1;
   }
}
