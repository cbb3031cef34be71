package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose effects, a scope's child context, a dialog label and the permission card. */
public final class ConversionUtils {
   private ConversionUtils() {
   }

   /** LaunchedEffect(key) { block() }. */
   public static void launchEffect(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer, Object key) {
      EffectsKt.LaunchedEffect(key, block, composer, 0);
   }

   /** The scope's context with the given element (a dispatcher) in place of its own. */
   public static CoroutineContext childContext(CoroutineScope scope, CoroutineContext element) {
      return scope.getCoroutineContext().plus(element);
   }

   /** The confirm label of LabelContentLambda's kind 0 (DialogLabels.ok). */
   public static final Object DEFAULT_LAMBDA = DialogLabels.ok;

   /** LaunchedEffect(request) { block() }: reruns when the pending permission request changes. */
   public static void permissionEffect(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer, Object request) {
      EffectsKt.LaunchedEffect(request, block, composer, 0);
   }

   /** LaunchedEffect(active, lastSync) { block() }: reruns when either key changes. */
   public static void statusEffect(Object active, Object lastSync, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer) {
      EffectsKt.LaunchedEffect(active, lastSync, block, composer, 0);
   }

   /** A card naming a missing permission with the grant action; mask bit 8: the modifier takes its default. */
   public static void permissionCard(String title, String message, Function0<Unit> onGrant, Modifier modifier, Composer composer, int changed, int defaults) {
      WearOsScreenUiKt.permissionCard(title, message, onGrant, (defaults & 8) != 0 ? null : modifier, composer);
   }
}
