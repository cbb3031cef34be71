package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lays out content with the theme, overlay and time range, using text style 1 for the body and
 * style 9 for labels. When no body is emitted, composer.skipToGroupEnd() is called instead.
 */
public final class SampleRenderer implements Function2 {
   public final ChartTheme theme;
   public final Function2 overlay;
   public final long endTime;
   public final long startTime;
   public final Function2 content;

   public SampleRenderer(Function2 content, ChartTheme theme, Function2 overlay, long startTime, long endTime) {
      this.content = content;
      this.theme = theme;
      this.overlay = overlay;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final Object invoke(Object composerArgument, Object changedArgument) {
      Composer composer = (Composer)composerArgument;
      int changed = (Integer)changedArgument;
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         sw3 bodyStyle = RepositoryKt.textStyle(1, composer);
         sw3 labelStyle = RepositoryKt.textStyle(9, composer);
         ComposableWrapper body = new ComposableWrapper(this.content, this.theme, this.overlay, labelStyle, this.startTime, this.endTime);
         na0.d(bw3.a.a(bodyStyle), f22.i0(969655473, body, composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
