package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The Configuration composition local (LocalConfiguration). */
public final class ConfigurationLocals {
   public static final ProvidableCompositionLocal<Configuration> CONFIGURATION = AndroidCompositionLocals_androidKt.getLocalConfiguration();

   private ConfigurationLocals() {
   }
}
