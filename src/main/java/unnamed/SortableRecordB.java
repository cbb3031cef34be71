package unnamed;

/**
 * An element MultiComparator kind 1 orders by its key (nulls first). Nothing in the tree builds
 * one yet; the record carries just the key its comparator reads.
 */
public final class SortableRecordB {
   public final Comparable key;

   public SortableRecordB(Comparable key) {
      this.key = key;
   }
}
