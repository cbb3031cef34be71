package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The send-point screen's body (SetupScreenLambda's kind 3, moved here): with no watch the
 * empty action's content, else the form (the watch, name and coordinates fields and the send
 * status). The fields keep kind 3's layout: arg5 is the empty action, arg1..arg3 the watch, name
 * and coordinates callbacks, arg4 the send action.
 */
public final class SendPointContent implements Function3 {
   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final Object arg5;

   public SendPointContent(WatchSendPointUiState arg0, Function0 arg5, Function1 arg1, Function1 arg2, Function1 arg3, Function0 arg4) {
      this.arg0 = arg0;
      this.arg5 = arg5;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      WatchSendPointUiState watchState = (WatchSendPointUiState) this.arg0;
      Function0 emptyAction = (Function0) this.arg5;
      Function1 callback = (Function1) this.arg1;
      Function1 callback1 = (Function1) this.arg2;
      Function1 callback2 = (Function1) this.arg3;
      Function0 supplier = (Function0) this.arg4;
      Composer composer = (Composer) second;
      int intValue = (Integer) third;
      if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
          // With no watches, only emptyAction's content is shown, and the send-point
          // list and its callbacks go unused.
          if (watchState.watches.isEmpty()) {
              composer.startReplaceGroup(921904247);
              SendPointScreenKt.NoWatchContent(emptyAction, composer, 0);
              composer.endReplaceGroup();
          } else {
              composer.startReplaceGroup(921966526);
              SendPointScreenKt.SendPointForm(watchState, callback, callback1, callback2, supplier, composer, 0);
              composer.endReplaceGroup();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
