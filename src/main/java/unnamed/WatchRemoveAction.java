package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * The watch detail screen's remove (DispatchLambda2 kind 2, moved here): the watch is removed from
 * the stored devices, its background sync stopped and its interval set to 0, then the screen is
 * left. The argument is the dialog's delete-history choice.
 */
public final class WatchRemoveAction implements Function1 {
   public final ScalesViewModel first;
   public final Function0 onDone;

   public WatchRemoveAction(ScalesViewModel viewModel, Function0 onDone) {
      this.first = viewModel;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke(Object obj) {
                Unit exponentialBackoff = Unit.INSTANCE;
                ScalesViewModel viewModel = (ScalesViewModel) this.first;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String id = viewModel.deviceName;
                BleDeviceRepository bleDeviceRepository = viewModel.healthRepository;
                // Linear search for the first device whose id equals deviceName; match stays null
                // when none does.
                Iterator it = bleDeviceRepository.getDevices().iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!Intrinsics.areEqual(((AccountItem) next).id, id));
                AccountItem match = (AccountItem) next;
                // The lookup runs before removal, so the removed item can still be handed to the
                // job below.
                bleDeviceRepository.removeDevice(id);
                AutoSyncScheduler deviceScanner = viewModel.scanner;
                deviceScanner.getClass();
                deviceScanner.cancel(id);
                // Stores "0" as the auto-sync minutes setting for this id.
                viewModel.stateStore.putSetting(id, "garmin_auto_sync_minutes", String.valueOf(0));
                MutableStateFlow mutableStateFlow = deviceScanner.results;
                // Increment the counter atomically
                while (true) {
                    // Compare-and-set retry: read the count, try to swap in count + 1, and repeat
                    // if another writer changed it in between, so no increment is lost.
                    Object value = mutableStateFlow.getValue();
                    Number n2 = (Number) value;
                    int intValue = n2.intValue();
                    if (mutableStateFlow.compareAndSet(value, Integer.valueOf(intValue + 1))) {
                        break;
                    }
                }
                // The follow-up job the removed watch and booleanValue (delete history) were
                // handed to (AutoSyncDisableJob) has no body in the tree: left out.
                this.onDone.invoke();
                return exponentialBackoff;
   }
}
