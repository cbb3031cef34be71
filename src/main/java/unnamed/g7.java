package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The layout-node setters that Updater.set applies (ComposeUiNode.Companion), and the alignments
 * the rows and columns pass: r a row's default (Top), s the centred row alignment the rows pass as
 * a static argument, u a column's default (Start).
 */
public final class g7 {
   public static final Function2<ComposeUiNode, MeasurePolicy, Unit> H = ComposeUiNode.Companion.getSetMeasurePolicy();
   public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> G = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
   public static final Function2<ComposeUiNode, Integer, Unit> I = ComposeUiNode.Companion.getSetCompositeKeyHash();
   public static final Function2<ComposeUiNode, Modifier, Unit> F = ComposeUiNode.Companion.getSetModifier();
   public static final Alignment.Vertical r = Alignment.Companion.getTop();
   public static final Alignment.Vertical s = Alignment.Companion.getCenterVertically();
   public static final Alignment.Horizontal u = Alignment.Companion.getStart();

   private g7() {
   }
}
