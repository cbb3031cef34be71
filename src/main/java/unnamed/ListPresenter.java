/*
 * Presenter whose submitList calls ensureAttached, then casts its view to ListScreen and hands it
 * the list.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPresenter extends BasePresenter {
   public final void submitList(ArrayList workouts) {
      this.ensureAttached();
      ((ListScreen)this.view).showItems(workouts);
   }

   public ListPresenter(xf1 defaultInstance) {
      super(defaultInstance);
   }
}
