package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose members of this bag: the settings card, material3 Surface and the primary (Button)
 * button. Values always passed as null or 0 stand at their defaults.
 */
public final class FlowUtils {
   private FlowUtils() {
   }

   /** The app's settings card; tone picks its colour (MaterialFacades.settingsCard). Mask bit 0: modifier. */
   public static void SettingsCard(Modifier modifier, long color, ContentTone tone, long contentColor, Object elevation, Object border,
         Function2 content, Composer composer, int changed, int defaults) {
      MaterialFacades.settingsCard((defaults & 1) != 0 ? null : modifier, tone, content, composer);
   }

   /** Surface(modifier) { content() }. Mask bit 0: modifier. */
   public static void surface(Modifier modifier, long color, Object shape, long contentColor, Object elevation, Object border,
         Function2 content, Composer composer, int changed, int defaults) {
      MaterialFacades.surface((defaults & 1) != 0 ? null : modifier, content, composer);
   }

   /** Button(onClick, modifier, enabled) { content() }; mask bits 1 modifier, 2 enabled. */
   public static void primaryButton(Function0<Unit> onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
         Object elevation, Object content, Composer composer, int changed, int defaults) {
      ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, (Function3) content, composer, changed & 0x7E,
            (defaults & 6) | 504);
   }

   /**
    * The mean of the (time, value) pairs whose time lies in one of the intervals (both ends
    * inclusive); null when none does.
    */
   public static Double averageInIntervals(java.util.List<kotlin.Pair> samples, java.util.List<Interval> intervals) {
      double sum = 0.0;
      int count = 0;
      for (kotlin.Pair sample : samples) {
         java.time.Instant time = (java.time.Instant) sample.getFirst();
         for (Interval interval : intervals) {
            if (!time.isBefore(interval.start) && !time.isAfter(interval.end)) {
               sum += ((Number) sample.getSecond()).doubleValue();
               count++;
               break;
            }
         }
      }
      return count == 0 ? null : sum / count;
   }
}
