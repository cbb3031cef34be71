/*
 * Keeps a start edge and an end edge fed by update, with the two inputs swapped when reversed is
 * set.
 */
package unnamed;

public final class EdgeTracker {
   public boolean reversed;
   public int start;
   public int inputStart;
   public int inputEnd;
   public int lastStart;
   public boolean hasValue;
   public int lastEnd;
   public int end;

   /**
    * Integer.MIN_VALUE means no value, and the edge it would set keeps its old value. Reversed
    * example: update(10, MIN_VALUE) sets end to 10 and leaves start unchanged. The raw inputs are
    * stored either way.
    */
   public final void update(int inputStart, int inputEnd) {
      this.inputStart = inputStart;
      this.inputEnd = inputEnd;
      this.hasValue = true;
      if (this.reversed) {
         if (inputEnd != Integer.MIN_VALUE) {
            this.start = inputEnd;
         }

         if (inputStart != Integer.MIN_VALUE) {
            this.end = inputStart;
         }
      } else {
         if (inputStart != Integer.MIN_VALUE) {
            this.start = inputStart;
         }

         if (inputEnd != Integer.MIN_VALUE) {
            this.end = inputEnd;
         }
      }
   }
}
