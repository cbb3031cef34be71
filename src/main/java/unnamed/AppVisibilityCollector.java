package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * The Garmin companion's collector of the app's visibility (ActionHandler2 kind 3, moved here):
 * each change is handed to the notification relay's link as an AppVisibilityTask.
 */
public final class AppVisibilityCollector implements FlowCollector {
   public final Object target;

   public AppVisibilityCollector(GarminCompanionManager target) {
      this.target = target;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
            // The value must be a non-null Boolean here; unboxing null throws.
            boolean foreground = ((Boolean)value).booleanValue();
            String stateName;
            if (foreground) {
               stateName = "foreground";
            } else {
               stateName = "background";
            }

            // the log message is built here but never written out
            int level = LogTag.level;
            StringBuilder message = new StringBuilder("[GARMIN-COMPANION] app is in the ");
            message.append(stateName);
            int levelAgain = LogTag.level;
            NotificationRelay relay = ((GarminCompanionManager)target).session;
            // With no relay set, the visibility change is dropped rather than queued.
            if (relay != null) {
               CardDefaults.launch(relay.scope, null, null, new AppVisibilityTask(relay, foreground, null, (byte)0), 3);
            }
      return unit;
   }
}
