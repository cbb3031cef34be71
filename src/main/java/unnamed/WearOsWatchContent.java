package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The Wear OS watch's screen (WearOsSettingsUi.WatchSettingsScreen) as the watch detail page draws
 * it for a Wear OS watch: its view model comes from the page's entry (whose route names the
 * device), the status card reads the app's syncs, "sync now" and the permission request are the
 * page's.
 */
public final class WearOsWatchContent {
   private WearOsWatchContent() {
   }

   public static void show(AccountItem watch, WatchActions actions, Object content, Composer composer) {
      ConnectionChecker checker = WearOsScreenUiKt.rememberConnectionChecker(composer);
      ComposableLambdaImpl slots = (ComposableLambdaImpl) ComposableLambda.composableLambda(-1140711207, new WearOsSlots(content), composer);
      Function0 sync = actions.sync;
      Function1 request = actions.request;
      Function0 onSync = () -> {
         if (sync != null) {
            sync.invoke();
         }
         return Unit.INSTANCE;
      };
      ValueCallback onClick = value -> {
         if (request != null) {
            request.invoke(value);
         }
         return Unit.INSTANCE;
      };
      WearOsSettingsUi.WatchSettingsScreen(watch, checker, onSync, onClick, null, slots, composer, 0);
   }
}
