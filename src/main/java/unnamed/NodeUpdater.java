package unnamed;

import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Updater steps of the inlined layout code (Column, Row, Box): set writes a node property through
 * its setter when inserting or when the value changed; the one-argument step after the key hash
 * applies the check that no update reaches a deactivated layout node (it only logs).
 */
public final class NodeUpdater {
   private NodeUpdater() {
   }

   /** Updater.set(value, op). */
   public static void set(Function2 op, Composer composer, Object value) {
      sr3.m(op, composer, value);
   }

   /** Applies the deactivated-node check to the node being updated. */
   public static void setCompositeKeyHashCode(Composer composer) {
      composer.apply(Unit.INSTANCE, (node, unused) -> {
         if (node instanceof LayoutNode && ((LayoutNode) node).isDeactivated()) {
            Log.e("Compose", "Apply is called on deactivated node " + node);
         }
         return Unit.INSTANCE;
      });
   }

   public static void updateKeyHash(Composer composer) {
      setCompositeKeyHashCode(composer);
   }
}
