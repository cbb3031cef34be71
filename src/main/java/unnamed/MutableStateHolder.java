/*
 * Keeps two MutableStates that both start at initial. setValue changes only valueState, so
 * getSnapshotValue keeps returning initial. The byte 2 is passed up to StateHolderBase.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class MutableStateHolder extends StateHolderBase {
   public final MutableState valueState;
   public final MutableState defaultState;

   public MutableStateHolder(Object initial) {
      super((byte)2);
      this.valueState = Utils.createMutableState(initial);
      this.defaultState = Utils.createMutableState(initial);
   }

   @Override
   public final Object getValue() {
      return this.valueState.getValue();
   }

   @Override
   public final Object getSnapshotValue() {
      return this.defaultState.getValue();
   }

   @Override
   public final void setValue(Object value) {
      this.valueState.setValue(value);
   }
}
