package unnamed;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * ActionHandler2's kind 7, moved here: each add-scale form state is written to the view model's
 * saved state under the keys AddScalesViewModel restores the form from.
 */
public final class ModelCollector implements FlowCollector<Object> {
   public final Object target;
   public final int kind;

   public ModelCollector(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      Object target = this.target;
      switch (this.kind) {
         case 7:
            FormState scalesState = (FormState)value;
            SavedStateHandle scalesHandle = ((AddScalesViewModel)target).appState;
            scalesHandle.set("scales_permissions_gate", scalesState.showPermissionsGate);
            scalesHandle.set("scales_add_flow", scalesState.showAddFlow);
            String step;
            // Without a found scale the saved step is always "FIND", whatever step holds.
            if (scalesState.scanTarget == null) {
               step = "FIND";
            } else {
               step = scalesState.step.name();
            }

            scalesHandle.set("scales_add_step", step);
            scalesHandle.set("scales_add_name", scalesState.displayInput);
            break;
         default:
            throw new AssertionError(this.kind);
      }
      return Unit.INSTANCE;
   }
}
