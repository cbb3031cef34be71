package unnamed;

import java.util.Iterator;

import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

/**
 * Iterator of a FilteredIterable: kotlin's FilteringSequence over its source, yielding the items
 * whose predicate result equals the iterable's flag.
 */
public final class FilteredIterator implements Iterator {
   private final Iterator items;

   public FilteredIterator(FilteredIterable iterable) {
      IterableSource source = iterable.source;
      Sequence sequence = source::iterator;
      this.items = new FilteringSequence(sequence, iterable.distinct, iterable.transform).iterator();
   }

   @Override
   public boolean hasNext() {
      return items.hasNext();
   }

   @Override
   public Object next() {
      return items.next();
   }
}
