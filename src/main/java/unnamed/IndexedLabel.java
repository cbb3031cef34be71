/*
 * Immutable pair of a label and an integer index, with the label given first to the constructor.
 */
package unnamed;

public final class IndexedLabel {
   public final int index;
   public final String label;

   public IndexedLabel(String label, int index) {
      this.index = index;
      this.label = label;
   }
}
