package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Compose members of this bag: LazyColumn (a). */
public final class oi0 {
   private oi0() {
   }

   /**
    * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement) { content }.
    * The app's mask (490) leaves modifier (bit 0), contentPadding (2) and the arrangement (4) to
    * the caller; the state, alignment, fling behaviour and scroll flag keep LazyColumn's defaults.
    */
   public static void a(int changed, int defaults, LazyListState state, Object horizontalAlignment, Arrangement.Vertical verticalArrangement,
         Object flingBehavior, Function1 content, Composer composer, Object overscrollEffect, Modifier modifier, PaddingValues contentPadding,
         boolean reverseLayout) {
      int mask = 2 | 32 | 64 | 128 | (defaults & (1 | 4 | 8 | 16));
      LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, null, null, false, content, composer,
            changed, mask);
   }
}
