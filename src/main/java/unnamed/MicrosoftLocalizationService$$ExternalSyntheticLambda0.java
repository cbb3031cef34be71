package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * The click of LabelContentLambda's confirm buttons (kinds 0, 2 and 3 alike): hands the dialog's
 * current value to the callback.
 */
public final class MicrosoftLocalizationService$$ExternalSyntheticLambda0 implements Function0 {
   public final Function1 callback;
   public final State state;
   public final byte kind;

   public MicrosoftLocalizationService$$ExternalSyntheticLambda0(Function1 callback, State state, byte kind) {
      this.callback = callback;
      this.state = state;
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return this.callback.invoke(this.state.getValue());
   }
}
