/*
 * Lets Java composables run a callback on one lifecycle event.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** LifecycleEventEffect(event, owner) { onEvent() }; a null owner is the LocalLifecycleOwner. */
public final class LifecycleEffects {
   private LifecycleEffects() {
   }

   public static void onEvent(Lifecycle.Event event, LifecycleOwner owner, Function0<Unit> onEvent, Composer composer, int changed) {
      // The changed & 14 mask keeps only the event argument's bits; default mask 2 flags the owner
      // as absent, so the library uses LocalLifecycleOwner.
      LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, changed & 14, owner == null ? 2 : 0);
   }
}
