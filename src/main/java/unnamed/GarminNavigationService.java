package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Turn-by-turn on the Garmin watch (ServiceProvider case 74): the start task "garmin navigation"
 * runs start(). It is built with what forwarding needs: the companion link, the paired devices,
 * their per-device settings ("garmin_navigation_on_watch") and the navigation updates.
 */
public final class GarminNavigationService {
   public final Context context;
   public final GarminCompanionManager companionManager;
   public final BleDeviceRepository deviceRepository;
   public final DeviceStateStore settingsStore;
   public final NavigationUpdates updates;
   public final AppScope scope;
   public final AppDispatchers dispatchers;
   /** The last navigation state read by start(); null until the read ends. */
   public final MutableStateFlow<NavigationState> state = StateFlowKt.MutableStateFlow(null);

   public GarminNavigationService(Context context, GarminCompanionManager companionManager, BleDeviceRepository deviceRepository,
         DeviceStateStore settingsStore, NavigationUpdates updates, AppScope scope, AppDispatchers dispatchers) {
      this.context = context;
      this.companionManager = companionManager;
      this.deviceRepository = deviceRepository;
      this.settingsStore = settingsStore;
      this.updates = updates;
      this.scope = scope;
      this.dispatchers = dispatchers;
   }

   /**
    * The start task: one read of the navigation state, on the io dispatcher in the app scope, into
    * state. The code holds no message that carries a navigation state to a Garmin watch (no wire
    * form, no call on the companion link), so nothing is sent to the watch.
    */
   public void start() {
      BuildersKt.launch(this.scope, this.dispatchers.getIo(), CoroutineStart.DEFAULT, (coroutineScope, completion) -> {
         // fetchState may suspend: its result comes back through this continuation, which stores it
         // and then ends the launched block.
         Continuation<NavigationState> into = new Continuation<NavigationState>() {
            @Override
            public CoroutineContext getContext() {
               return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
               if (result instanceof NavigationState) {
                  GarminNavigationService.this.state.setValue((NavigationState)result);
                  completion.resumeWith(Unit.INSTANCE);
               } else {
                  // a failure (the scope cancelled): the launched block ends with it
                  completion.resumeWith(result);
               }
            }
         };
         Object read = this.updates.getReader().fetchState(into);
         if (read == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return read;
         }
         this.state.setValue((NavigationState)read);
         return Unit.INSTANCE;
      });
   }
}
