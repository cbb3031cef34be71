/*
 * One list type with two modes chosen by the constructor: kind 0 exposes a regex match's groups as
 * strings, and kind 1 is a reversed view of another list. Each override switches on kind and
 * otherwise falls back to AbstractList2.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

public final class GroupsOrReversedList extends AbstractList2 {
   public final byte kind;
   public final Object source;

   public GroupsOrReversedList(List source) {
      super(0);
      this.kind = 1;
      this.source = source;
   }

   @Override
   public final int getSize() {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            // Group 0, the whole match, is counted on top of groupCount, so a pattern with two
            // groups gives size 3.
            return ((MatchGroups) source).matcher.groupCount() + 1;
         default:
            return ((List)source).size();
      }
   }

   @Override
   public boolean contains(Object o) {
      switch (this.kind) {
         case 0:
            // Only strings can equal a group, so any other object is rejected before the generic
            // search.
            return !(o instanceof String) ? false : super.contains((String)o);
         default:
            return super.contains(o);
      }
   }

   @Override
   public final Object get(int index) {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0: {
            String s = ((MatchGroups) source).matcher.group(index);
            // A group that took no part in the match reads as the empty string rather than null.
            return s == null ? "" : s;
         }
         default: {
            List list = (List)source;
            if (0 <= index) {
               // Index i maps to lastIndex - i: with three elements, get(0) reads list.get(2) and
               // get(2) reads list.get(0).
               if (index <= CollectionsKt.getLastIndex(this)) {
                  return list.get(CollectionsKt.getLastIndex(this) - index);
               }
            }

            // Out-of-range indices, including any index into an empty list where lastIndex is -1,
            // raise an exception that names the valid range.
            throw new IndexOutOfBoundsException(Messages.startMessage(index, "Element index ", " must be in range [").append(new IntSpan(0, CollectionsKt.getLastIndex(this), 1)).append("].").toString());
         }
      }
   }

   @Override
   public int indexOf(Object o) {
      switch (this.kind) {
         case 0:
            return !(o instanceof String) ? -1 : super.indexOf((String)o);
         default:
            return super.indexOf(o);
      }
   }

   @Override
   public Iterator iterator() {
      switch (this.kind) {
         case 1:
            // Reversed mode iterates with a ReversedIterator starting at position 0; match-group
            // mode uses the inherited iterator.
            return new ReversedIterator(this, 0);
         default:
            return super.iterator();
      }
   }

   @Override
   public int lastIndexOf(Object o) {
      switch (this.kind) {
         case 0:
            return !(o instanceof String) ? -1 : super.lastIndexOf((String)o);
         default:
            return super.lastIndexOf(o);
      }
   }

   @Override
   public ListIterator listIterator() {
      switch (this.kind) {
         case 1:
            return new ReversedIterator(this, 0);
         default:
            return super.listIterator();
      }
   }

   public GroupsOrReversedList(MatchGroups source) {
      super(0);
      this.kind = 0;
      this.source = source;
   }

   @Override
   public ListIterator listIterator(int index) {
      switch (this.kind) {
         case 1:
            return new ReversedIterator(this, index);
         default:
            return super.listIterator(index);
      }
   }
}
