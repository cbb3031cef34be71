package unnamed;

import androidx.compose.runtime.ComposerKt;

/** Compose runtime's error helpers. */
public final class ComposeErrors {
   private ComposeErrors() {
   }

   /** Throws the runtime's IllegalStateException for an internal error; never returns. */
   public static Void report(String message) {
      return ComposerKt.composeRuntimeError(message);
   }
}
