/*
 * Runs the handler against the draw scope first, then draws the node's own content over whatever
 * the handler drew.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class DelegatingListener extends BaseView implements ContentNode {
   public ValueCallback handler;

   @Override
   public final void onEvent(ContentDrawScope scope) {
      this.handler.invoke(scope);
      scope.drawContent();
   }
}
