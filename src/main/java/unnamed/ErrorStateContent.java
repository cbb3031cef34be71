package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function2;

/**
 * Renders the text field. Colors come from the error state, and the field is given a minimum size
 * of 280 by 56.
 */
public final class ErrorStateContent implements Function2 {

   public final Modifier modifier;
   public final Function2 leadingIcon;
   public final boolean isError;
   public final FieldColors colors;
   public final String message;
   public final ValueCallback onRetry;
   public final boolean flagN;
   public final boolean flagO;
   public final TextStyle shape;
   public final InputOptions elevation;
   public final InputActions border;
   public final boolean isEnabled;
   public final int style;
   public final boolean centered;
   public final Logger textStyle;
   public final EventChannelHolder tint;
   public final Function2 actionIcon;
   public final Function2 secondaryIcon;
   public final JobFactory padding;

   public ErrorStateContent(
      Modifier modifier,
      Function2 leadingIcon,
      boolean isError,
      FieldColors colors,
      String message,
      ValueCallback onRetry,
      boolean flagN,
      boolean flagO,
      TextStyle shape,
      InputOptions elevation,
      InputActions border,
      boolean isEnabled,
      int style,
      int centered,
      Logger textStyle,
      EventChannelHolder tint,
      Function2 actionIcon,
      Function2 secondaryIcon,
      JobFactory padding
   ) {
      this.modifier = modifier;
      this.leadingIcon = leadingIcon;
      this.isError = isError;
      this.colors = colors;
      this.message = message;
      this.onRetry = onRetry;
      this.flagN = flagN;
      this.flagO = flagO;
      this.shape = shape;
      this.elevation = elevation;
      this.border = border;
      this.isEnabled = isEnabled;
      this.style = style;
      // Any non-zero value means centered; it is passed on again as 1 or 0.
      this.centered = centered != 0;
      this.textStyle = textStyle;
      this.tint = tint;
      this.actionIcon = actionIcon;
      this.secondaryIcon = secondaryIcon;
      this.padding = padding;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The body runs only when the composer says it must; the second argument is false only when
      // the low two bits of changed are exactly 2.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         Modifier base = Modifier.Companion;
         Function2 leadingIcon = this.leadingIcon;
         if (leadingIcon != null) {
            // Both branches open and close a group with distinct keys, so the composer keeps the
            // two layouts apart.
            composer.startReplaceGroup(-2119688641);
            Object cached = composer.rememberedValue();
            // The callbacks object is created once and then reused from the composer's cache.
            if (cached == CacheSentinel.EMPTY) {
               cached = new ModifierCallbacks((byte) 14);
               composer.updateRememberedValue(cached);
            }
            Modifier decorated = ModifierExtensions.decorate(base, true, (ValueCallback) cached);
            long fontSize = ((ThemeValues) composer.consume(ThemeLocals.CURRENT)).text.body.span.size;
            long defaultSize = TextUnits.fromDouble(16.0);
            // Falls back to the default size unless the theme size is in sp.
            long size = (0xff00000000L & fontSize) != 4294967296L ? defaultSize : fontSize;
            // The second padding value is half the resolved text size in pixels, e.g. 32 px gives
            // 16 px.
            base = CloseableUtils.withPadding(decorated, 0.0F, ((PixelDensity) composer.consume(UiLocals.DENSITY)).unitToPx(size) / 2.0F + 0.0F, 0.0F, 0.0F, 13);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2119398202);
            composer.endReplaceGroup();
         }
         Modifier combined = this.modifier.combine(base);
         String errorDescription = StringResources.load(R.string.default_error_message, composer);
         boolean isError = this.isError;
         // In error state the field also carries default_error_message as its description; both
         // cases get the same minimum size.
         Modifier fieldModifier = SizeModifiers.minSize(isError ? ModifierExtensions.decorate(combined, false, new DescriptionSetter(errorDescription, (byte) 9)) : combined, 280.0F, 56.0F);
         FieldColors colors = this.colors;
         // Both the brush and the decoration take their colors from the same colors object.
         long color = isError ? colors.errorColor : colors.color;
         ColorBrush brush = new ColorBrush(color);
         String message = this.message;
         boolean flagN = this.flagN;
         boolean isEnabled = this.isEnabled;
         Logger textStyle = this.textStyle;
         EventChannelHolder tint = this.tint;
         Function2 actionIcon = this.actionIcon;
         Function2 secondaryIcon = this.secondaryIcon;
         JobFactory padding = this.padding;
         ComposableBlock decoration = Composables.rememberLambda(-1189274459, new FieldDecoration(message, flagN, isEnabled, textStyle, tint, isError, leadingIcon, actionIcon, secondaryIcon, colors, padding), composer);
         // centered goes back to the int form the renderer expects.
         TextFields.render(message, this.onRetry, fieldModifier, flagN, this.flagO, this.shape, this.elevation, this.border, isEnabled, this.style, this.centered ? 1 : 0, textStyle, null, tint, brush, decoration, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
