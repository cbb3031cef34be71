/*
 * Reads the Compose UI node setter functions and the top-start alignment once, when the class
 * loads, and keeps them in static fields. Layout code can then pass them around without reaching
 * through the companions each time.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose members of this bag: the layout-node setters and Alignment.TopStart. */
public final class SharedKeys {
   /**
    * These are the four setters a layout emitter applies to a node: the measure policy, the
    * resolved composition locals, the composite key hash and the modifier.
    */
   public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
   public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
   public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
   public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
   public static final Alignment TOP_START = Alignment.Companion.getTopStart();

   private SharedKeys() {
   }
}
