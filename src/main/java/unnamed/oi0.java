package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Compose members of this bag: LazyColumn (a) and rememberSaveable (a0). */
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

   /** rememberSaveable(inputs) { init() } with the auto saver (the caller's flags are not passed on: 0 is always safe). */
   public static Object a0(Object[] inputs, Function0<?> init, Composer composer, int changed) {
      return RememberSaveableKt.rememberSaveable(inputs, null, null, init, composer, 0, 6);
   }
}
