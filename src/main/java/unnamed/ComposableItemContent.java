package unnamed;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.List;

public final class ComposableItemContent implements Function4 {
   public final List items;
   public final Function2 itemContent;

   public ComposableItemContent(List items, Function2 itemContent) {
      this.items = items;
      this.itemContent = itemContent;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      rx1 scope = (rx1)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Compose change flags for the scope and index parameters
      int dirty;
      // The scope's state is asked of the composer only when the caller passed none in bits 6: 4
      // means changed and 2 means unchanged.
      if ((changed & 6) == 0) {
         if (composer.f(scope)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      // The same for the index, in the 48 bits: 32 means changed and 16 means unchanged.
      if ((changed & 48) == 0) {
         if (composer.d(index)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      // dirty & 147 == 146 means every checked parameter reports unchanged; in that case the else
      // branch runs.
      if (composer.N(dirty & 1, (dirty & 147) != 146)) {
         // index must lie within items, or get throws.
         StatusState item = (StatusState)this.items.get(index);
         composer.W(-337755478);
         Function2 content = this.itemContent;
         boolean argsChanged = composer.f(content) | composer.f(item);
         Object callback = composer.K();
         // The callback is cached across compositions. It is rebuilt only when content or item
         // changed, or when the slot still holds g30.a.
         if (argsChanged || callback == g30.a) {
            callback = new ContentCallback(content, item, (byte)8);
            composer.f0(callback);
         }

         ScreenHelpers.StatusText(item, (Function1)callback, composer, 0);
         composer.p(false);
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
