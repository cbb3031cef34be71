/*
 * A context element whose instances are all equal, share one fixed hash and print the same text,
 * so any two are interchangeable. Its static key is one shared WorkSpecMigration built from the
 * byte 14.
 */
package unnamed;

public final class CoroutineName extends ContextElement {
   public static final WorkSpecMigration key = new WorkSpecMigration((byte)14);

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other instanceof CoroutineName) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A constant hash keeps hashCode consistent with equals, which treats every instance alike.
      return 1115242006;
   }

   @Override
   public String toString() {
      return "CoroutineName(Room Invalidation Tracker Refresh)";
   }

   public CoroutineName(Measurer contextKey) {
      super(contextKey);
   }
}
