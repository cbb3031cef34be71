/*
 * Composable body for two UI pieces built from a ToggleState2, chosen by the mode byte. Mode 0
 * renders an intro text whose string resource depends on the allowed flag, styled and coloured
 * from the theme. Any other mode renders the ToggleState2 label with horizontal padding. Both
 * branches use the same skipping check before doing any work, and both return the Unit instance.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.res.StringResources_androidKt;

public final class NotificationsIntroLambda implements Function3 {
    public final byte mode;
    public final ToggleState2 content;

    public NotificationsIntroLambda(ToggleState2 notificationWhitelist, byte mode) {
        this.mode = mode;
        this.content = notificationWhitelist;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int textRes;
        byte currentMode = this.mode;
        Object result = UnitObject.INSTANCE;
        boolean shouldRun = false;
        ToggleState2 notificationWhitelist = this.content;
        BaseModifier modifier = Modifier.Companion;
        switch (currentMode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Only a masked value of exactly 16 permits skipping. For example, changed=16 with
                // a skipping composer skips, while changed=17 or changed=0 always runs the body.
                if ((changed & 17) != 16) {
                    shouldRun = true;
                }
                if (shouldRun || !composer.getSkipping()) {
                    // allowed only selects between the two intro strings; the layout and style of
                    // the text stay the same.
                    if (notificationWhitelist.allowed) {
                        textRes = R.string.settings_watch_notifications_apps_intro_allowed;
                    } else {
                        textRes = R.string.settings_watch_notifications_apps_intro;
                    }
                    String text = StringResources_androidKt.stringResource(textRes, composer, 0);
                    ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
                    // Style and colour are both read through LOCAL_THEME via composer.consume, so
                    // the text follows theme changes.
                    TextStyle style = ((ThemeValues) composer.consume(themeKey)).typography.getBodyMedium();
                    long color = ((ThemeValues) composer.consume(themeKey)).colors.onSurface;
                    TextViews.text(text, LayoutFacades.padding(modifier, 16.0F, 8.0F), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if ((changed2 & 17) != 16) {
                    shouldRun = true;
                }
                if (shouldRun || !composer2.getSkipping()) {
                    // Every non-zero mode lands here, so only mode 0 shows the intro text.
                    CloseableUtils.labelText(notificationWhitelist.label, CloseableUtils.paddingHorizontal(modifier, 16.0F), composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return result;
        }
    }
}
