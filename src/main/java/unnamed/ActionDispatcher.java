/*
 * Turns one stored kind code into one action on the view model: invoking its device store, reading
 * its connection flag, launching one of two coroutines, or reading the cached weather snapshot.
 * Calling invoke again repeats the action, and nothing is remembered between calls.
 */
package unnamed;

import kotlin.Unit;

public final class ActionDispatcher implements FlowSource {
   public final byte kind;
   public final GarminCompanionManager viewModel;

   public ActionDispatcher(GarminCompanionManager viewModel, byte kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      GarminCompanionManager viewModel = this.viewModel;
      switch (kind) {
         case 0:
            return viewModel.deviceStore.invoke();
         case 1:
            return viewModel.isConnected;
         case 2:
            Coroutines.launch(viewModel.connectedSessionScope, null, null, new GarminNotificationCoroutine(viewModel, null, (byte)1), 3);
            return unit;
         case 3:
            RingerController observer = viewModel.presenceObserver;
            Coroutines.launch(observer.scope, null, null, new RingerCoroutine(observer, null, (byte)2), 3);
            return unit;
         // Every kind above 3 reads the cached weather.
         default:
            return WeatherCache.getCachedSnapshot(viewModel.settingsStore);
      }
   }
}
