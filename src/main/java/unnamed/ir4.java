package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;

import dagger.hilt.android.internal.Contexts;

/** Bag: Compose's start arrangement of a row (a) and Hilt's application lookup (A). */
public final class ir4 {
   public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

   private ir4() {
   }

   /** The Application behind a context, unwrapping context wrappers (Hilt's Contexts). */
   public static Application A(Context context) {
      return Contexts.getApplication(context);
   }
}
