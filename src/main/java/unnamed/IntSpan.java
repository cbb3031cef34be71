package unnamed;

import kotlin.ranges.IntProgression;

/**
 * Join to kotlin.ranges.IntProgression (first, last, step). GroupsOrReversedList prints one in a
 * message and KindComparator reads first and last, which this keeps as fields.
 */
public class IntSpan extends IntProgression {
   public final int first;
   public final int last;

   public IntSpan(int first, int last, int step) {
      super(first, last, step);
      this.first = getFirst();
      this.last = getLast();
   }
}
