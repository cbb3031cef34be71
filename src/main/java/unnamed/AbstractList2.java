package unnamed;

/**
 * Join to Kotlin's read-only kotlin.collections.AbstractList for GroupsOrReversedList. The int its
 * callers pass selects nothing: the Kotlin base has a single constructor.
 */
public abstract class AbstractList2 extends kotlin.collections.AbstractList {
   protected AbstractList2(int unused) {
      super();
   }
}
