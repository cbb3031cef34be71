package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.time.Instant;
import java.util.Map;

/**
 * ActionHandler2's default kind, moved out: collects WatchPreferences.linkState (the watch app's
 * status per device id, as the last status check found it) into the device screen's record.
 */
public final class WatchStatusCollector implements FlowCollector {
   public final RespiratoryViewModel viewModel;

   public WatchStatusCollector(RespiratoryViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Map entries = (Map)value;
      RespiratoryViewModel viewModel = this.viewModel;
      // Only the entry under this view model's deviceId counts; a missing key means no
      // update.
      StatusEntry entry = (StatusEntry)entries.get(viewModel.deviceId);
      if (entry != null) {
         MutableStateFlow stateFlow = viewModel.uiState;

         Object current;
         RespiratoryUiState updated;
         // Compare-and-set loop: rebuild from the latest state until no other writer changed
         // it in between. The body can run more than once, so it must stay free of side
         // effects.
         do {
            current = stateFlow.getValue();
            RespiratoryUiState state = (RespiratoryUiState)current;
            RespiratoryOverview record = state.record;
            AppRunState runState = entry.runState;
            String statusText = entry.statusText;
            // A null statusText keeps the previous text; every other field from the entry
            // replaces the old one.
            if (statusText == null) {
               statusText = record.statusText;
            }

            boolean active = entry.active;
            Instant updatedAt = entry.updatedAt;
            boolean enabled = record.enabled;
            String title = record.title;
            String subtitle = record.subtitle;
            // Null check: an entry without a runState throws here, before the state is
            // touched.
            runState.getClass();
            // Mask 1022 sets bits 1 to 9 and leaves bit 0 clear, so only record is replaced
            // and the other nine fields keep their current values.
            updated = RespiratoryUiState.copy(
               state, new RespiratoryOverview(enabled, title, subtitle, runState, updatedAt, statusText, active), false, null, false, false, null, false, null, null, null, 1022
            );
         } while (!stateFlow.compareAndSet(current, updated));
      }

      return Unit.INSTANCE;
   }
}
