package unnamed;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Bag: Compose UI's precondition throws. */
public final class qq1 {
   private qq1() {
   }

   /** Throws IllegalArgumentException with the message. */
   public static void a(String message) {
      InlineClassHelperKt.throwIllegalArgumentException(message);
   }
}
