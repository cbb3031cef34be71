package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Shared layout modifiers: BASE fills the screen (the watch data screen's loading and empty boxes). */
public final class Spacings {
   public static final Modifier BASE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

   private Spacings() {
   }
}
