/*
 * Keeps notification records first-in first-out in an ArrayDeque and mirrors its count in the
 * public size field. addLast, removeFirst, clear and the iterator's remove each refresh that field
 * after changing the deque, so reading the field gives the same value as size(). Writing the field
 * changes what size() reports without touching the deque.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Captured notification records in arrival order, with a public {@code size} as the listener's
 * eviction loop reads it.
 */
public final class RecordDeque extends AbstractCollection<NotificationRecord> {
   private final ArrayDeque<NotificationRecord> items = new ArrayDeque<>();
   public int size;

   @Override
   public int size() {
      return size;
   }

   @Override
   public Iterator<NotificationRecord> iterator() {
      Iterator<NotificationRecord> it = items.iterator();
      return new Iterator<NotificationRecord>() {
         @Override
         public boolean hasNext() {
            return it.hasNext();
         }

         @Override
         public NotificationRecord next() {
            return it.next();
         }

         @Override
         public void remove() {
            it.remove();
            size = items.size();
         }
      };
   }

   @Override
   public boolean add(NotificationRecord record) {
      addLast(record);
      return true;
   }

   public void addLast(NotificationRecord record) {
      items.addLast(record);
      size = items.size();
   }

   /**
    * On an empty deque, ArrayDeque.removeFirst throws NoSuchElementException and size is left as
    * it was.
    */
   public NotificationRecord removeFirst() {
      NotificationRecord first = items.removeFirst();
      size = items.size();
      return first;
   }

   @Override
   public void clear() {
      items.clear();
      size = 0;
   }
}
