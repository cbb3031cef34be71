package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static bag: Kotlin's object equality (Intrinsics.areEqual) for Double/Float arguments under the
 * names those callers use, and Compose padding with default masks.
 */
public final class CloseableUtils {
   private CloseableUtils() {
   }

   /**
    * Object equality for the callers whose arguments are Double or Float: there a direct
    * Intrinsics.areEqual call would pick its Double/Float overload (other NaN and -0.0 results).
    */
   public static boolean areEqual(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }

   public static boolean objectsEqual(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean safeEquals(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean equalsNullable(Object a, Object b) {
      return areEqual(a, b);
   }

   // Compose: padding in masked forms (bit n set: the n-th size takes its default, 0 dp).

   public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
      return LayoutFacades.padding(modifier, (defaults & 1) != 0 ? 0F : horizontal, (defaults & 2) != 0 ? 0F : vertical);
   }

   public static Modifier maskWeights(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
      return LayoutFacades.padding(modifier, (defaults & 1) != 0 ? 0F : start, (defaults & 2) != 0 ? 0F : top,
            (defaults & 4) != 0 ? 0F : end, (defaults & 8) != 0 ? 0F : bottom);
   }

   /** PaddingValues(horizontal) with the vertical size at its default (mask bit 1). */
   public static PaddingValues paddingValues(int defaults, float horizontal) {
      return LayoutFacades.paddingValues(horizontal, 0F, horizontal, 0F);
   }

   /**
    * The watch data screen's error line: the message in the theme's error colour and body style
    * (WatchMetricsUi draws it with 16 dp padding in place of the metrics).
    */
   public static void drawIcon(String message, Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      ThemeValues theme = (ThemeValues)composer.consume(ThemeHolder.LOCAL_THEME);
      TextSetter.drawText(message, modifier, theme.colors.error, 0L, 0L, null, 0L, 0, false, 0, 0,
            theme.typography.getBodyMedium(), composer, 0, 0, 131064);
   }

   /** The confirm label of LabelContentLambda's kind 1 (DialogLabels.ok). */
   public static final Object EMPTY_CONTENT = DialogLabels.ok;

   /** The Wear OS settings' read button label (WatchSettingsScreen): the code gives it no text (DialogLabels.reload). */
   public static final Object buttonContent = DialogLabels.reload;

   /** PaddingValues(horizontal, vertical) with the vertical size at its default; mask bit 1 defaults the horizontal size too. */
   public static PaddingValues createPadding(int defaults, float horizontal) {
      float h = (defaults & 1) != 0 ? 0F : horizontal;
      return LayoutFacades.paddingValues(h, 0F, h, 0F);
   }
}
