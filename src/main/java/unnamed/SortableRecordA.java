package unnamed;

/**
 * An element MultiComparator kind 0 orders by its key (nulls first). Nothing in the tree builds
 * one yet; the record carries just the key its comparator reads.
 */
public final class SortableRecordA {
   public final Comparable key;

   public SortableRecordA(Comparable key) {
      this.key = key;
   }
}
