package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * The layout-node setters Updater.set applies, by kind as DeviceHelper builds them: 9 the modifier,
 * 10 the resolved composition locals, 11 the measure policy, 12 the composite key hash (the order
 * the layout code writes them in: measure policy, locals, key hash, modifier). Each forwards to the
 * library's ComposeUiNode setter.
 */
public final class ArrangementRule implements Function2 {
   public final byte kind;

   public ArrangementRule(byte kind) {
      this.kind = kind;
   }

   /** The library setter this kind stands for. */
   public Function2 setter() {
      switch (kind) {
         case 9:
            return ComposeUiNode.Companion.getSetModifier();
         case 10:
            return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         case 11:
            return ComposeUiNode.Companion.getSetMeasurePolicy();
         case 12:
            return ComposeUiNode.Companion.getSetCompositeKeyHash();
         default:
            throw new IllegalStateException("no node setter of kind " + kind);
      }
   }

   @Override
   public Object invoke(Object node, Object value) {
      return setter().invoke(node, value);
   }
}
