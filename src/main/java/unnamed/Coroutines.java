package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static bag: kotlinx.coroutines builders (launch) in the form the callers use, where
 * a null context or start stands for the default, as in the outlined calls with a mask.
 */
public final class Coroutines {
   private Coroutines() {
   }

   /** The home page's icons, drawn once (HomeSectionsContent): the Health Connect card's and the settings card's. */
   public static androidx.compose.ui.graphics.vector.ImageVector healthConnectIcon;
   public static androidx.compose.ui.graphics.vector.ImageVector settingsIcon;

   public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
      return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, start == null ? CoroutineStart.DEFAULT : start, block);
   }
   /**
    * The route an incoming VIEW link (link) or SEND text (text) opens: a WatchSendPoint, or null
    * when there is nothing to open. Both are read by the location parser (CssColorParser): a link
    * it can't read opens nothing; shared text it can't read opens the screen marked unreadable.
    */
   public static Object parseRoute(String link, String text) {
      String shared = link != null ? link : text;
      if (shared == null || shared.trim().isEmpty()) {
         return null;
      }
      ParsedLocation location = CssColorParser.parseCssColor(shared);
      if (location == null) {
         return link != null ? null : new WatchSendPoint(null, null, null, null, true);
      }
      return new WatchSendPoint(null, location.latitude, location.longitude, location.label, false);
   }

   /** One float with one decimal, as Compose's geometry types print their coordinates. */
   public static String formatFloat(float value) {
      return androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(value, 1);
   }
}
