package unnamed;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Android composition locals: b is LocalContext. */
public final class j9 {
   public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();

   private j9() {
   }
}
