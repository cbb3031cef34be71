package unnamed;

import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;

/**
 * List iterator of GroupsOrReversedList's reversed view (kind 1): forwards to the iterator of
 * Kotlin's read-only reversed view of the same source list, starting at index.
 */
public final class ReversedIterator implements ListIterator {
   private final ListIterator delegate;

   public ReversedIterator(GroupsOrReversedList owner, int index) {
      this.delegate = CollectionsKt.asReversed((List) owner.source).listIterator(index);
   }

   @Override
   public boolean hasNext() {
      return delegate.hasNext();
   }

   @Override
   public Object next() {
      return delegate.next();
   }

   @Override
   public boolean hasPrevious() {
      return delegate.hasPrevious();
   }

   @Override
   public Object previous() {
      return delegate.previous();
   }

   @Override
   public int nextIndex() {
      return delegate.nextIndex();
   }

   @Override
   public int previousIndex() {
      return delegate.previousIndex();
   }

   @Override
   public void remove() {
      delegate.remove();
   }

   @Override
   public void set(Object element) {
      delegate.set(element);
   }

   @Override
   public void add(Object element) {
      delegate.add(element);
   }
}
