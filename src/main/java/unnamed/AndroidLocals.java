/*
 * Exposes Compose's LocalContext composition local as a static field, so Java composables can
 * consume the current Android Context through it.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Android composition locals: LOCAL_CONTEXT is LocalContext. */
public final class AndroidLocals {
   public static final ProvidableCompositionLocal<Context> LOCAL_CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();

   private AndroidLocals() {
   }
}
