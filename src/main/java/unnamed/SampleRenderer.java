package unnamed;

import kotlin.Unit;

/**
 * Lays out content with the theme, overlay and time range, using text style 1 for the body and
 * style 9 for labels. When no body is emitted, composer.Q() is called instead.
 */
public final class SampleRenderer implements uz0 {
   public final ChartTheme theme;
   public final uz0 overlay;
   public final long endTime;
   public final long startTime;
   public final uz0 content;

   public SampleRenderer(uz0 content, ChartTheme theme, uz0 overlay, long startTime, long endTime) {
      this.content = content;
      this.theme = theme;
      this.overlay = overlay;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final Object h(Object composerArgument, Object changedArgument) {
      n01 composer = (n01)composerArgument;
      int changed = (Integer)changedArgument;
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         sw3 bodyStyle = RepositoryKt.textStyle(1, composer);
         sw3 labelStyle = RepositoryKt.textStyle(9, composer);
         ComposableWrapper body = new ComposableWrapper(this.content, this.theme, this.overlay, labelStyle, this.startTime, this.endTime);
         na0.d(bw3.a.a(bodyStyle), f22.i0(969655473, body, composer), composer, 56);
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
