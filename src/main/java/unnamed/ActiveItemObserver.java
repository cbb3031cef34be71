/*
 * Lifecycle observer that keeps one back stack entry in a shared active list, adding it on
 * ON_START and removing it on ON_STOP. The list is mutated in place, so every add is guarded by a
 * contains check to avoid duplicates.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import java.util.List;

public final class ActiveItemObserver implements LifecycleEventObserver {
   public final boolean retain;
   public final List activeItems;
   public final NavBackStackEntry item;

   public ActiveItemObserver(boolean retain, List activeItems, NavBackStackEntry item) {
      this.retain = retain;
      this.activeItems = activeItems;
      this.item = item;
   }

   // Keeps the item in the active list while started, or always when retained.
   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // The retain check runs on every event, not only ON_START, so any lifecycle callback puts a
      // retained item back.
      if (this.retain && !this.activeItems.contains(this.item)) {
         this.activeItems.add(this.item);
      }

      if (event == Lifecycle.Event.ON_START) {
         if (!this.activeItems.contains(this.item)) {
            this.activeItems.add(this.item);
         }
      }

      // This runs after the retain check, so even a retained item leaves the list on ON_STOP until
      // the next event re-adds it.
      if (event == Lifecycle.Event.ON_STOP) {
         this.activeItems.remove(this.item);
      }

   }
}
