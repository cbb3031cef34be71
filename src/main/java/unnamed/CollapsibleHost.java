package unnamed;

import androidx.appcompat.view.CollapsibleActionView;

/**
 * appcompat's CollapsibleActionView as CollapsibleActionFrame implements it: expanding or
 * collapsing the frame expands or collapses the framework action view it wraps.
 */
public interface CollapsibleHost extends CollapsibleActionView {
   @Override
   default void onActionViewExpanded() {
      ((CollapsibleActionFrame) this).actionView.onActionViewExpanded();
   }

   @Override
   default void onActionViewCollapsed() {
      ((CollapsibleActionFrame) this).actionView.onActionViewCollapsed();
   }
}
