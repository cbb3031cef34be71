package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.core.content.ContextCompat;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose members of this bag: i0 remembers a tracked composable lambda, b is AlertDialog. */
public final class f22 {
   private f22() {
   }

   /** The send-point screen's content with no watch to send to (SendPointScreen.kt). */
   public static void r(Function0 onAdd, Composer composer, int changed) {
      SendPointScreenKt.NoWatchContent(onAdd, composer, changed);
   }

   /** The send-point form (SendPointScreen.kt). */
   public static void u(WatchSendPointUiState state, Function1 onSelect, Function1 onName, Function1 onCoordinates, Function0 onSend, Composer composer, int changed) {
      SendPointScreenKt.SendPointForm(state, onSelect, onName, onCoordinates, onSend, composer, changed);
   }

   public static ComposableLambdaImpl i0(int key, Object block, Composer composer) {
      return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }

   /** material3 AlertDialog; the default mask has material3's bits (MaterialFacades.alertDialog). */
   public static void b(Function0<Unit> onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
         Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
         long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed, int defaults) {
      MaterialFacades.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
            containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
   }

   /** ContextCompat.checkSelfPermission(context, permission): 0 when granted. */
   public static int E(Context context, String permission) {
      return ContextCompat.checkSelfPermission(context, permission);
   }

   /** An instant as the watch screens show it (WatchDetailParts.formatInstant). */
   public static String P(java.time.Instant instant) {
      return WatchDetailParts.formatInstant(instant);
   }

   /** Hands a coroutine's uncaught failure to its context's handlers (kotlinx.coroutines' handleCoroutineException). */
   public static void W(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
      kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, throwable);
   }
}
