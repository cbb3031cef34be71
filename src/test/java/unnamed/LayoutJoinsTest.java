package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tech.obdelix.openwatch.R;

/**
 * The inlined layout code as the app's Java files spell it (measure policy, locals, key hash,
 * the deactivated-node check, modifier, written through the node setters) lays out real nodes:
 * a column stacks its texts, a row puts them side by side, a box aligns its content.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutJoinsTest {
   /** One layout node, written the way the app's inlined Column/Row/Box code writes it. */
   private static void node(Composer c, MeasurePolicy policy, Modifier modifier, Function2<Composer, Integer, Unit> children) {
      int hash = Long.hashCode(c.getCompoundKeyHash());
      CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
      Modifier materialized = ModifierMaterializer.materialize(c, modifier);
      c.startReusableNode();
      if (c.getInserting()) {
         c.createNode(NodeFactories.layoutNode);
      } else {
         c.useNode();
      }
      NodeUpdater.setIfChanged(DeviceHelperSetters.MEASURE_POLICY, c, policy);
      NodeUpdater.set(SharedKeys.SET_LOCALS, c, locals);
      NodeUpdater.set(new ArrangementRule((byte) 12), c, hash);
      NodeUpdater.setCompositeKeyHashCode(c);
      NodeUpdater.set(new ArrangementRule((byte) 9), c, materialized);
      children.invoke(c, 0);
      c.endNode();
   }

   /** The setters by the kinds DeviceHelper builds them with. */
   private static final class DeviceHelperSetters {
      static final ArrangementRule MEASURE_POLICY = new ArrangementRule((byte) 11);
   }

   private static void text(String s, Composer c) {
      TextSetter.text(s, null, 0L, 0L, 0L, new et3(3), 0L, 0, false, 0, 0, null, c, 0, 0, 131070 & ~(1 << 10));
   }

   @Test
   public void columnRowAndBoxLayOutThroughTheJoins() {
      ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
      String[] title = new String[1];
      Function2<Composer, Integer, Unit> content = (c, changed) -> {
         title[0] = g21.l(c, 1, R.string.app_name, c, false);
         MeasurePolicy column = ColumnPolicies.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), new VerticalBias(-1F), c, 0);
         node(c, column, LayoutFacades.padding(Modifier.Companion, 8F), (c1, ch1) -> {
            text("Top", c1);
            text("Below", c1);
            MeasurePolicy row = w63.a(Arrangement.INSTANCE.getStart(), new HorizontalBias(0F), c1, 48);
            node(c1, row, Modifier.Companion, (c2, ch2) -> {
               text("Left", c2);
               text("Right", c2);
               return Unit.INSTANCE;
            });
            MeasurePolicy box = BoxPolicies.measurePolicy(new AlignmentPoint(1F, 1F), false);
            node(c1, box, LayoutFacades.size(Modifier.Companion, 200F), (c2, ch2) -> {
               text("Corner", c2);
               return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
         });
         return Unit.INSTANCE;
      };
      ComponentActivityKt.setContent(activity, null, content);
      ShadowLooper.idleMainLooper();

      Map<String, SemanticsNode> nodes = new LinkedHashMap<>();
      View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      collect(((ViewRootForTest) ((ViewGroup) root).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
      assertTrue(nodes.keySet().toString(), nodes.keySet().containsAll(java.util.Arrays.asList("Top", "Below", "Left", "Right", "Corner")));
      android.graphics.Rect top = rect(nodes.get("Top")), below = rect(nodes.get("Below"));
      android.graphics.Rect left = rect(nodes.get("Left")), right = rect(nodes.get("Right")), corner = rect(nodes.get("Corner"));
      // The column stacks, starting at its padding; the row goes side by side on one line.
      assertEquals(top.left, below.left);
      assertTrue(below.top >= top.bottom);
      assertTrue(right.left >= left.right);
      assertEquals(left.top, right.top);
      // The box puts its content at the bottom end of its 200 dp square.
      float density = activity.getResources().getDisplayMetrics().density;
      int side = Math.round(200 * density);
      assertEquals(corner.toString(), top.left + side, corner.right, 2);
      assertEquals(corner.toString(), left.bottom + side, corner.bottom, 2);
      assertEquals(activity.getString(R.string.app_name), title[0]);
   }

   @Test
   public void springTakesItsDefaultsByMask() {
      SpringSpec spec = nt1.C(0.0F, 400.0F, null, 1);
      assertEquals(400.0F, spec.getStiffness(), 0F);
      assertEquals(new SpringSpec<Object>().getDampingRatio(), spec.getDampingRatio(), 0F);
      SpringSpec given = nt1.C(0.5F, 200.0F, null, 4);
      assertEquals(0.5F, given.getDampingRatio(), 0F);
   }

   @Test
   public void defaultThemeValuesAreMaterialDefaults() {
      long[] colors = new long[46];
      colors[44] = -1;
      colors[45] = 65535;
      ThemeValues theme = new ThemeValues(ColorPalette.withDefaults(colors),
            new TypographySet(null, null, null, null, null, null, null, null, null, null, null, null, 32767), null, null);
      // The light scheme: dark text on a light surface.
      assertTrue(Long.compareUnsigned(theme.colors.surface, theme.colors.onSurface) > 0);
      assertEquals(new androidx.compose.material3.Typography(), theme.typography);
      colors[0] = 0xFF00FF00L;
      colors[44] = -2;
      try {
         ColorPalette.withDefaults(colors);
         throw new AssertionError("a given colour is refused");
      } catch (IllegalArgumentException expectedRefusal) {
         // no role order for it in this material3
      }
   }

   private static android.graphics.Rect rect(SemanticsNode node) {
      androidx.compose.ui.geometry.Rect b = node.getBoundsInRoot();
      return new android.graphics.Rect(Math.round(b.getLeft()), Math.round(b.getTop()), Math.round(b.getRight()), Math.round(b.getBottom()));
   }

   private static void collect(SemanticsNode node, Map<String, SemanticsNode> out) {
      if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
         for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
            out.put(text.getText(), node);
         }
      }
      for (SemanticsNode child : node.getChildren()) {
         collect(child, out);
      }
   }
}
