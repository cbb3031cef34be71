package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Java-facing Compose facades (Text, Scaffold, the settings card and switch row, padding,
 * the theme local) compose real Material content inside the app theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeFacadesTest {
   @Test
   public void facadesComposeMaterialContent() {
      ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
      ComponentActivity activity = controller.get();
      MutableState<Boolean> checked = hj0.M(Boolean.FALSE);
      Function3<Object, Composer, Integer, Unit> body = (padding, c, changed) -> {
         ThemeValues theme = (ThemeValues) c.consume(ThemeHolder.LOCAL_THEME);
         TextSetter.text("Intro", CloseableUtils.padding(Modifier.Companion, 16F, 8F), theme.colors.onSurfaceVariant, 0L, 0L, null, 0L, 0,
               false, 0, 0, theme.typography.getBodySmall(), c, 0, 0, 131064);
         FlowUtils.SettingsCard(null, 0L, ContentTone.Neutral, 0L, null, null, (Function2) (c2, ch2) -> {
            bw3.b("Card text", null, 0L, 0L, 0L, 3, 0L, 0, false, 0, 0, null, (Composer) c2, 0, 0, 262142 & ~(1 << 10));
            return Unit.INSTANCE;
         }, c, 12585984, 119);
         nh3.b("Sync", checked.getValue(), value -> {
            checked.setValue(value);
            return Unit.INSTANCE;
         }, gj3.a, "Sync body", false, c, 3072, 32);
         return Unit.INSTANCE;
      };
      Function2<Composer, Integer, Unit> content = (c, changed) -> {
         SurfaceHost.show(null, true, (Function2) (c1, ch1) -> {
            qk0.b(null, null, null, null, null, 0, 0L, 0L, null,
                  ComposableLambdaKt.rememberComposableLambda(1, true, body, (Composer) c1, 54), (Composer) c1, 0);
            return Unit.INSTANCE;
         }, c, 0, 1);
         return Unit.INSTANCE;
      };
      ComponentActivityKt.setContent(activity, null, content);
      ShadowLooper.idleMainLooper();

      List<String> texts = texts(activity);
      assertTrue(texts.toString(), texts.contains("Intro"));
      assertTrue(texts.toString(), texts.contains("Card text"));
      assertTrue(texts.toString(), texts.contains("Sync"));
      assertTrue(texts.toString(), texts.contains("Sync body"));
   }

   private static List<String> texts(ComponentActivity activity) {
      List<String> out = new ArrayList<>();
      View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      ViewRootForTest owner = (ViewRootForTest) ((ViewGroup) root).getChildAt(0);
      collect(owner.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
      return out;
   }

   private static void collect(SemanticsNode node, List<String> out) {
      if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
         for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
            out.add(text.getText());
         }
      }
      for (SemanticsNode child : node.getChildren()) {
         collect(child, out);
      }
   }
}
