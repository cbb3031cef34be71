/*
 * Routes each emitted flow value to one of several targets, with the branch chosen by the kind
 * byte fixed at construction. emit casts the stored target to the type that kind expects, then
 * either acts on it directly or hands the value to a new collector wrapped around it. The direct
 * actions include starting stylus handwriting, updating a state flow, adjusting a counter and
 * writing saved-state entries. Every branch except kind 1 finishes by returning Unit. Kind 1
 * stores the value and then throws AbortFlowException, which stops the flow after its first item.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.os.Build;
import android.view.View;

import androidx.health.connect.client.records.Record;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionHandler2 implements FlowCollector {
   /**
    * Kinds 0 to 11 each have their own case, and any other value falls to the default branch.
    * target must have the runtime type that case casts to, or emit throws ClassCastException.
    */
   public final byte kind;
   public final Object target;

   public ActionHandler2(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch (this.kind) {
         case 0:
            // The stylus handwriting call is guarded to API 34 and above. On older devices kind 0
            // does nothing and still returns Unit.
            if (Build.VERSION.SDK_INT >= 34) {
               ((DispatchHolder)target).getInputMethodManager().startStylusHandwriting((View)((DispatchHolder)target).view);
            }
            break;
         case 1:
            ((Ref.ObjectRef)target).value = value;
            // The value is written into the ref before the throw, so it stays readable after
            // collection is aborted.
            throw new AbortFlowException(this);
         case 2:
            ((ListObserver)target).onUpdate();
            break;
         case 3:
            new AppVisibilityCollector((GarminCompanionManager)target).emit(value, continuation);
            break;
         case 4:
            ((DeferredJob)target).complete(null);
            break;
         case 5:
            // The value must be a List of Record, and each record goes to the sink in list order.
            // An empty list sends nothing.
            Iterator records = ((List)value).iterator();

            while (records.hasNext()) {
               ((RecordSink)target).accept((Record)records.next());
            }
            break;
         case 6:
            float scale = ((Number)value).floatValue();
            ((AnimatorDurationScale)target).scaleState.h(scale);
            break;
         case 7:
            new ModelCollector(target, 7).emit(value, continuation);
            break;
         case 8:
            Event event = (Event)value;
            ParcelableIntState counter = (ParcelableIntState)target;
            // Start events add one and stop or destroy events subtract one, while any other event
            // leaves the counter as it is. For example, ActivityStarted, ServiceStarted,
            // ActivityStopped gives 0+1+1-1 = 1. There is no floor, so more stops than starts make
            // the count negative.
            if (!(event instanceof ActivityStarted) && !(event instanceof ServiceStarted)) {
               if (event instanceof ActivityStopped || event instanceof ServiceStopped || event instanceof ActivityDestroyed) {
                  counter.set(counter.get() - 1);
               }
            } else {
               counter.set(counter.get() + 1);
            }
            break;
         case 9:
            SendPointDraft draft = (SendPointDraft)value;
            SavedStateHandle sendPointHandle = ((WatchSendPointViewModel)target).savedStateHandle;
            // Each of the three fields of the draft is stored under its own key.
            sendPointHandle.set("send_point_device", draft.deviceId);
            sendPointHandle.set("send_point_name", draft.name);
            sendPointHandle.set("send_point_coordinates", draft.coordinates);
            break;
         case 10:
            WatchesUiState watchesState = (WatchesUiState)value;
            SavedStateHandle watchesHandle = ((WatchesViewModel)target).savedStateHandle;
            watchesHandle.set("watches_permissions_gate", watchesState.showPermissionsGate);
            // Only the enum constant names are kept, added in the iteration order of
            // pendingSpecialPermissions.
            ArrayList pendingNames = new ArrayList(pz.d0(watchesState.pendingSpecialPermissions, 10));
            Iterator pending = watchesState.pendingSpecialPermissions.iterator();

            while (pending.hasNext()) {
               SpecialPermission permission = (SpecialPermission)pending.next();
               pendingNames.add(permission.name());
            }

            // A new ArrayList copy is stored rather than the list built above.
            watchesHandle.set("watches_pending_specials", new ArrayList(pendingNames));
            watchesHandle.set("watches_add_flow", watchesState.showAddFlow);
            watchesHandle.set("watches_add_name", watchesState.addDisplayName);
            break;
         case 11:
            ((MutableStateFlow)target).update(value);
            break;
         default:
            // The Wear OS status entries (WatchStatusCollector).
            new WatchStatusCollector((RespiratoryViewModel)target).emit(value, continuation);
      }

      return unit;
   }
}
