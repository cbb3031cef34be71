/*
 * Wraps a view in a frame layout and keeps the same view as its CollapsibleActionView.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionFrame extends FrameLayout implements CollapsibleHost {
   public final CollapsibleActionView actionView;

   public CollapsibleActionFrame(View view) {
      super(view.getContext());
      // A view that is not a CollapsibleActionView throws ClassCastException here, before addView
      // runs.
      this.actionView = (CollapsibleActionView)view;
      this.addView(view);
   }
}
