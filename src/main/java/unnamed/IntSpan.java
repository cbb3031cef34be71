package unnamed;

/**
 * Join to kotlin.ranges.IntProgression (first, last, step), through ks1. GroupsOrReversedList
 * prints one in a message and KindComparator reads first and last, which this keeps as fields.
 */
public class IntSpan extends ks1 {
   public final int first;
   public final int last;

   public IntSpan(int first, int last, int step) {
      super(first, last, step);
      this.first = this.h;
      this.last = this.i;
   }
}
