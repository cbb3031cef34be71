package unnamed;

import java.util.List;

public final class ActiveItemObserver implements p02 {
   public final boolean retain;
   public final List activeItems;
   public final ObservedItem item;

   public ActiveItemObserver(boolean retain, List activeItems, ObservedItem item) {
      this.retain = retain;
      this.activeItems = activeItems;
      this.item = item;
   }

   // Keeps the item in the active list while started, or always when retained.
   @Override
   public final void k(r02 owner, j02 event) {
      // A retained item is added back on every event, so the ON_STOP removal below lasts only
      // until the next event.
      if (this.retain && !this.activeItems.contains(this.item)) {
         this.activeItems.add(this.item);
      }

      if (event == j02.ON_START) {
         // The contains check keeps the list free of duplicates.
         if (!this.activeItems.contains(this.item)) {
            this.activeItems.add(this.item);
         }
      }

      if (event == j02.ON_STOP) {
         this.activeItems.remove(this.item);
      }

   }
}
