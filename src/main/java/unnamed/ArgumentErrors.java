package unnamed;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Argument checks of the Compose copies, forwarding to Compose's own helper. */
public final class ArgumentErrors {
   private ArgumentErrors() {
   }

   /** Throws IllegalArgumentException with the message. */
   public static void raise(String message) {
      InlineClassHelperKt.throwIllegalArgumentException(message);
   }
}
