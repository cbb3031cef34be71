package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

/**
 * Compose's draw node under the name the code uses: the node's draw pass reaches onEvent with the
 * content draw scope.
 */
public interface ContentNode extends DrawModifierNode {
   void onEvent(ContentDrawScope scope);

   @Override
   default void draw(ContentDrawScope scope) {
      onEvent(scope);
   }
}
