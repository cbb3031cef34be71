/*
 * Emits a health settings column in call order: two title-and-body rows, three switch rows, four
 * more title-and-body rows, then three small texts for version, publisher and about. The switch
 * values, the notification-access flag and the version string all come from syncSettings. Each row
 * gets its callback from a matching Function0 or Function1 field. Strings come from Android
 * resources and colors and typography from ThemeHolder.LOCAL_THEME. Nothing is emitted when the
 * changed flags allow skipping and the composer is skipping.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HealthConnectSettingsContent implements Function3 {
    /**
     * Each of the six Function0 fields is the third argument of one TextSetter.w row, matched to
     * the row by its title string.
     */
    public final Function0 bodyProfileIcon;
    public final Function0 connectedAppsIcon;
    public final Function0 healthConnectIcon;
    public final Function0 healthDataIcon;
    public final Function0 notificationAccessIcon;
    public final Function0 privacyPolicyIcon;
    /**
     * Supplies the three switch values, whether notification access is granted, and the version
     * text placed in the about string.
     */
    public final HealthSettingsState syncSettings;
    public final Function1 syncSwitchState;
    public final Function1 respiratoryRateState;
    public final Function1 sleepBesideOthersState;

    /**
     * Parameter order differs from field declaration order, so callers must follow this list: the
     * health connect callback first, the sync settings third, and the privacy policy callback
     * last.
     */
    public HealthConnectSettingsContent(Function0 healthConnectIcon, Function0 bodyProfileIcon, HealthSettingsState syncSettings, Function1 syncSwitchState, Function1 respiratoryRateState, Function1 sleepBesideOthersState, Function0 connectedAppsIcon, Function0 notificationAccessIcon, Function0 healthDataIcon, Function0 privacyPolicyIcon) {
        this.healthConnectIcon = healthConnectIcon;
        this.bodyProfileIcon = bodyProfileIcon;
        this.syncSettings = syncSettings;
        this.syncSwitchState = syncSwitchState;
        this.respiratoryRateState = respiratoryRateState;
        this.sleepBesideOthersState = sleepBesideOthersState;
        this.connectedAppsIcon = connectedAppsIcon;
        this.notificationAccessIcon = notificationAccessIcon;
        this.healthDataIcon = healthDataIcon;
        this.privacyPolicyIcon = privacyPolicyIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Dereferences scope so a null scope throws immediately; scope is not otherwise used.
        scope.getClass();
        // Skipping needs bit 4 set and bit 0 clear, so the masked value must be 16, and the
        // composer must be skipping. For example, flags 16 with skipping skips, while 17 or 0
        // still emits every row.
        if (!((intValue & 17) != 16 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // The calls run in display order inside the column, so reordering them reorders the
            // rows on screen.
            TextSetter.w(StringResources_androidKt.stringResource(R.string.home_health_connect, composer, 0), StringResources_androidKt.stringResource(R.string.home_health_connect_body, composer, 0), this.healthConnectIcon, composer, 0);
            TextSetter.w(StringResources_androidKt.stringResource(R.string.body_profile_title, composer, 0), StringResources_androidKt.stringResource(R.string.body_profile_settings_body, composer, 0), this.bodyProfileIcon, composer, 0);
            // The three switch rows read the sync, respiratory-rate and sleep switches, each paired with its own state
            // holder. Keep each field with its matching state.
            SettingRows.SwitchRow(StringResources_androidKt.stringResource(R.string.hc_setup_sync_title, composer, 0), this.syncSettings.syncEnabled, this.syncSwitchState, LayoutFacades.FILL_MAX_WIDTH, StringResources_androidKt.stringResource(R.string.hc_setup_sync_body, composer, 0), false, composer, 3072, 32);
            SettingRows.SwitchRow(StringResources_androidKt.stringResource(R.string.settings_respiratory_rate_title, composer, 0), this.syncSettings.writeRespiratoryRate, this.respiratoryRateState, LayoutFacades.FILL_MAX_WIDTH, StringResources_androidKt.stringResource(R.string.settings_respiratory_rate_body, composer, 0), false, composer, 3072, 32);
            SettingRows.SwitchRow(StringResources_androidKt.stringResource(R.string.settings_sleep_beside_others_title, composer, 0), this.syncSettings.writeSleepBesideOthers, this.sleepBesideOthersState, LayoutFacades.FILL_MAX_WIDTH, StringResources_androidKt.stringResource(R.string.settings_sleep_beside_others_body, composer, 0), false, composer, 3072, 32);
            // Every title-and-body row passes 0 as its last argument, unlike the switch rows,
            // which pass 3072 and 32.
            TextSetter.w(StringResources_androidKt.stringResource(R.string.connected_apps_title, composer, 0), StringResources_androidKt.stringResource(R.string.connected_apps_settings_body, composer, 0), this.connectedAppsIcon, composer, 0);
            // The body text switches to the granted string when notification access is granted.
            TextSetter.w(StringResources_androidKt.stringResource(R.string.settings_notification_access_title, composer, 0), StringResources_androidKt.stringResource(this.syncSettings.notificationAccessGranted ? R.string.settings_notification_access_granted : R.string.settings_notification_access_body, composer, 0), this.notificationAccessIcon, composer, 0);
            TextSetter.w(StringResources_androidKt.stringResource(R.string.health_data_title, composer, 0), StringResources_androidKt.stringResource(R.string.health_data_open_body, composer, 0), this.healthDataIcon, composer, 0);
            TextSetter.w(StringResources_androidKt.stringResource(R.string.privacy_policy_title, composer, 0), StringResources_androidKt.stringResource(R.string.settings_privacy_policy_body, composer, 0), this.privacyPolicyIcon, composer, 0);
            // The version fills the placeholder. The last argument here is 131064,
            // which is 2 less than the 131066 in the rows below, and this row passes a modifier
            // where they pass null.
            bw3.b(StringResources_androidKt.stringResource(R.string.settings_about_version, new Object[]{this.syncSettings.version}, composer, 0), CloseableUtils.maskWeights(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), ((ThemeValues) composer.consume(ThemeHolder.LOCAL_THEME)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ThemeHolder.LOCAL_THEME)).typography.getBodySmall(), composer, 0, 0, 131064);
            // The publisher and about texts repeat the version text's theme color and bodySmall
            // style, reading LOCAL_THEME again for each argument.
            bw3.b(StringResources_androidKt.stringResource(R.string.settings_app_publisher, composer, 0), null, ((ThemeValues) composer.consume(ThemeHolder.LOCAL_THEME)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ThemeHolder.LOCAL_THEME)).typography.getBodySmall(), composer, 0, 0, 131066);
            bw3.b(StringResources_androidKt.stringResource(R.string.settings_about_body, composer, 0), null, ((ThemeValues) composer.consume(ThemeHolder.LOCAL_THEME)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ThemeHolder.LOCAL_THEME)).typography.getBodySmall(), composer, 0, 0, 131066);
        }
        // Unit.INSTANCE is returned whether or not any rows were emitted.
        return Unit.INSTANCE;
    }
}
