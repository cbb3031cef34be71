/*
 * Composes the setup column when invoked as a composable lambda with its scope, the Composer and
 * the changed flags. It shows an intro text in the theme's bodyMedium style and onSurfaceVariant
 * colour, a status block built from the state and the retry, settings and secondary callbacks, and
 * a switch row bound to syncEnabled and the toggle callback. A continue button follows only when
 * an action was given.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function3;

/**
 * The Health Connect setup card's column body (the intro, the status card, the sync switch and
 * the continue button), composed by SyncContent and by SetupScreenLambda's kind 1. The body's
 * lines are kind 1's, moved here as they were; the fields keep kind 1's layout (the button's
 * action is arg5).
 */
public final class SyncContentBody implements Function3 {
   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final Object arg5;

   /** A null onAction leaves the continue button out. */
   public SyncContentBody(HealthConnectSetupUiState state, Function1 onToggle, Function0 onAction, Function0 onRetry,
         Function0 onOpenSettings, Function0 onSecondaryAction) {
      this.arg0 = state;
      this.arg1 = onToggle;
      // onAction goes into arg5, so arg2 to arg4 hold retry, settings and the secondary action in
      // that order; invoke reads them back by the same mapping.
      this.arg5 = onAction;
      this.arg2 = onRetry;
      this.arg3 = onOpenSettings;
      this.arg4 = onSecondaryAction;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Unit unit = Unit.INSTANCE;
      Object arg0 = this.arg0;
      Object arg1 = this.arg1;
      Object arg2 = this.arg2;
      Object arg3 = this.arg3;
      Object arg4 = this.arg4;
      Object arg5 = this.arg5;
                HealthConnectSetupUiState uiState = (HealthConnectSetupUiState) arg0;
                Function1 callback = (Function1) arg1;
                Function0 onClick = (Function0) arg5;
                Function0 supplier1 = (Function0) arg2;
                Function0 supplier2 = (Function0) arg3;
                Function0 supplier3 = (Function0) arg4;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // The body is skipped only when changed & 0x11 equals 16 and the composer is
                // skipping. For example, 16 while skipping skips, and 17 or 0 always composes.
                if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                    String intro = StringResources_androidKt.stringResource(R.string.hc_setup_intro, composer, 0);
                    ProvidableCompositionLocal themeLocal = ThemeHolder.LOCAL_THEME;
                    // The style and the colour below both come from the ThemeValues provided
                    // through LOCAL_THEME.
                    TextStyle introStyle = ((ThemeValues) composer.consume(themeLocal)).typography.getBodyMedium();
                    bw3.b(intro, null, ((ThemeValues) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0,
                            introStyle, composer, 0, 0, 131066);
                    // This one full-width modifier is shared by the status block, the switch row
                    // and the button.
                    Modifier kr0Var = LayoutFacades.FILL_MAX_WIDTH;
                    h9.g(kr0Var, 0L, null, 0L, null, null,
                            f22.i0(-1774379795, new rj(uiState, supplier1, supplier2, supplier3, (byte) 2), composer),
                            composer, 12582918, 126);
                    String q = StringResources_androidKt.stringResource(R.string.hc_setup_sync_title, composer, 0);
                    String q2 = StringResources_androidKt.stringResource(R.string.hc_setup_sync_body, composer, 0);
                    // The switch shows uiState.syncEnabled and only reports a flip to the toggle
                    // callback, so what it shows changes only with a new uiState.
                    SettingRows.SwitchRow(q, uiState.syncEnabled, callback, kr0Var, q2, false, composer, 3072, 32);
                    if (onClick != null) {
                        // Each branch opens and closes a replace group with its own key, so the
                        // composer tells the with-button and without-button layouts apart when
                        // onAction switches between null and non-null.
                        composer.startReplaceGroup(-1121382316);
                        // The button is enabled only while availability is AVAILABLE; any other
                        // availability shows it disabled.
                        h9.f(onClick, kr0Var, uiState.availability == ProviderAvailability.AVAILABLE, null, null,
                                null, SetupButtonContents.forward, composer, 100663344, 248);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1121097550);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
   }
}
