package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static bag: kotlinx.coroutines builders (launch, withContext) in the form the callers use, where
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

   public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
      return BuildersKt.withContext(context, block, continuation);
   }
   /** A "lat,lon" pair with decimals, as maps apps share it (also inside links). */
   private static final Pattern SHARED_PAIR = Pattern.compile("(?<![\\d.])(-?\\d{1,2}\\.\\d+)\\s*,\\s*(-?\\d{1,3}\\.\\d+)");
   /** geo: query of the form "lat,lon" or "lat,lon(label)". */
   private static final Pattern QUERY_PAIR = Pattern.compile("\\s*(-?[\\d.]+)\\s*,\\s*(-?[\\d.]+)\\s*(?:\\((.*)\\))?\\s*");

   /**
    * The route an incoming VIEW link (link) or SEND text (text) opens: a WatchSendPoint, or null
    * when there is nothing to open. A geo link ("geo:lat,lon?q=name", "geo:0,0?q=lat,lon(name)")
    * gives its point, or null when its coordinates are invalid or out of range; "geo:0,0?q=place"
    * gives the place name marked unreadable. Shared text gives the first coordinate pair in it, named
    * by its first line without coordinates; text without coordinates opens the screen marked
    * unreadable.
    */
   public static Object parseRoute(String link, String text) {
      if (link != null) {
         if (!link.regionMatches(true, 0, "geo:", 0, 4)) {
            return null;
         }
         String rest = link.substring(4);
         int queryAt = rest.indexOf('?');
         String query = queryAt < 0 ? null : rest.substring(queryAt + 1);
         String path = queryAt < 0 ? rest : rest.substring(0, queryAt);
         int paramsAt = path.indexOf(';');
         String[] parts = (paramsAt < 0 ? path : path.substring(0, paramsAt)).split(",");
         if (parts.length < 2) {
            return null;
         }
         Double lat = coordinate(parts[0], 90.0);
         Double lon = coordinate(parts[1], 180.0);
         if (lat == null || lon == null) {
            return null;
         }
         String name = null;
         if (query != null) {
            for (String param : query.split("&")) {
               if (param.startsWith("q=")) {
                  name = Uri.decode(param.substring(2).replace('+', ' '));
               }
            }
         }
         if (name != null) {
            Matcher pair = QUERY_PAIR.matcher(name);
            if (pair.matches()) {
               lat = coordinate(pair.group(1), 90.0);
               lon = coordinate(pair.group(2), 180.0);
               if (lat == null || lon == null) {
                  return null;
               }
               name = pair.group(3);
            } else if (lat == 0.0 && lon == 0.0) {
               // A search by name: no point to send, the screen shows the name as unreadable.
               return new WatchSendPoint(null, null, null, blankToNull(name), true);
            }
         }
         return new WatchSendPoint(null, lat, lon, blankToNull(name), false);
      }
      if (text == null || text.trim().isEmpty()) {
         return null;
      }
      Matcher pair = SHARED_PAIR.matcher(text);
      while (pair.find()) {
         Double lat = coordinate(pair.group(1), 90.0);
         Double lon = coordinate(pair.group(2), 180.0);
         if (lat != null && lon != null) {
            String name = null;
            for (String line : text.split("\n")) {
               if (!SHARED_PAIR.matcher(line).find() && !line.trim().isEmpty()) {
                  name = line.trim();
                  break;
               }
            }
            return new WatchSendPoint(null, lat, lon, name, false);
         }
      }
      return new WatchSendPoint(null, null, null, null, true);
   }

   /** The number in value when it is finite and within +-limit, else null. */
   private static Double coordinate(String value, double limit) {
      try {
         double parsed = Double.parseDouble(value.trim());
         return Double.isNaN(parsed) || Math.abs(parsed) > limit ? null : parsed;
      } catch (NumberFormatException e) {
         return null;
      }
   }

   private static String blankToNull(String value) {
      return value == null || value.trim().isEmpty() ? null : value.trim();
   }

   /** One float with one decimal, as Compose's geometry types print their coordinates. */
   public static String formatFloat(float value) {
      return androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(value, 1);
   }
}
