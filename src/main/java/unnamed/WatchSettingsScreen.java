/*
 * Renders the watch settings list as a Compose composable lambda. Mode 0 emits a column node and
 * fills it from the settings map, while mode 1 calls WearOsSettingsUi.WatchSettingsList again with
 * the stored arguments. With a null map, the column shows a status message and a button wired to
 * onToggle. Otherwise it shows switch rows whose checked state is read from string values in the
 * map; four of those rows are gated by the "samsung" key, and an error line follows when
 * errorState is set. Each row gets its own SensorSettingHandler over onSync, remembered in
 * composition and rebuilt only when onSync changes.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.Map;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

public final class WatchSettingsScreen implements Function2 {
   /**
    * The five-argument constructor sets 0, which selects rendering. The constructor with the
    * trailing changed argument sets 1, which reaches the default branch.
    */
   public final byte mode;
   public final Map settings;
   public final WatchError errorState;
   public final boolean enabled;
   public final Function0 onToggle;
   public final Function2 onSync;

   /**
    * Builds the rendering lambda; its argument order puts errorState before enabled, the reverse
    * of the other constructor.
    */
   public WatchSettingsScreen(Map settings, WatchError errorState, boolean enabled, Function0 onToggle, Function2 onSync) {
      this.mode = (byte)0;
      this.settings = settings;
      this.errorState = errorState;
      this.enabled = enabled;
      this.onToggle = onToggle;
      this.onSync = onSync;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      switch(mode) {
      case 0: {
         Composer composer = (Composer)var1;
         int changed = (Integer)var2;
         // The low two bits of changed decide skipping. The body is skipped only when they equal 2
         // and the composer allows skipping, so changed 2 with skipping on jumps to
         // skipToGroupEnd, while changed 0 always composes.
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            Modifier columnModifier = CloseableUtils.padding(FillModifiers.maxWidth, 0.0F, 8.0F, 1);
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(RepositoryKt.top, DeviceHelper.VERTICAL_TOP, composer, 0);
            // Long.hashCode folds the 64-bit compound key into the int that is stored on the node
            // below.
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            // Node emission must keep this order: start, then create the node when inserting or
            // reuse it otherwise, then the property updates, with endNode at the end of the block.
            // The composer tracks its position by the order of these calls.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(NodeFactories.layoutNode);
            } else {
               composer.useNode();
            }

            HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, measurePolicy);
            HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, localMap);
            Integer keyHash = compositeKeyHash;
            HealthUtils.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, composer, keyHash);
            HealthUtils.resetValue(composer);
            HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, materialized);
            // Opens the outer content group, which each branch below must close before the node
            // ends.
            composer.startReplaceGroup(-2050088405);
            Map settings = this.settings;
            WatchError error = this.errorState;
            boolean enabled = this.enabled;
            Modifier emptyModifier = Modifier.Companion;
            if (settings == null) {
               composer.startReplaceGroup(-2050193217);
               // Chooses the message from errorState: the unreachable text when an error is
               // present, otherwise the not-read text.
               String message = StringResources_androidKt.stringResource(error != null ? R.string.watch_settings_unreachable
                       : R.string.watch_settings_not_read, composer, 0);
               ProvidableCompositionLocal themeLocal = ThemeHolder.LOCAL_THEME;
               TextStyle style = ((ThemeValues)composer.consume(themeLocal)).typography.getBodyMedium();
               long color = ((ThemeValues)composer.consume(themeLocal)).colors.onSurfaceVariant;
               TextSetter.text(message, CloseableUtils.padding(emptyModifier, 16.0F, 0.0F, 2), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
               Modifier buttonModifier = CloseableUtils.padding(emptyModifier, 8.0F, 0.0F, 2);
               Object buttonContent = CloseableUtils.buttonContent;
               // The button runs onToggle and receives the negation of enabled as its third
               // argument.
               StateFlowFactory.button(this.onToggle, buttonModifier, !enabled, null, null, null, buttonContent, composer, 805306368, 504);
               composer.endReplaceGroup();
               // This second call closes the outer group; the map branch closes it at its end
               // instead.
               composer.endReplaceGroup();
            } else {
               // An empty group gives this branch its own key, so the composer sees a switch
               // between the null and non-null layouts.
               composer.startReplaceGroup(-2049578177);
               composer.endReplaceGroup();
               String powerSaveTitle = StringResources_androidKt.stringResource(R.string.watch_settings_power_save, composer, 0);
               String powerSaveBody = StringResources_androidKt.stringResource(R.string.watch_settings_power_save_body, composer, 0);
               // Power save is on only when hr_day holds the string "600". A missing key yields
               // null and reads as off, as does any other value such as "300".
               boolean powerSave = Intrinsics.areEqual(settings.get("hr_day"), "600");
               // Every switch row gets this same value, so all rows follow enabled together.
               boolean disabled = !enabled;
               PaddingValues rowPadding = WearOsSettingsUi.DEFAULT_PADDING;
               Function2 onSync = this.onSync;
               // changed and rememberedValue each consume a slot in call order, so each row's
               // handler lives in its own slot. Reordering, adding or removing rows shifts these
               // slots.
               boolean syncChanged = composer.changed(onSync);
               Object powerSaveHandler = composer.rememberedValue();
               Object emptyValue = Composer.Companion.getEmpty();
               // Rebuilds the handler when onSync differs from the last composition or nothing is
               // remembered yet. Otherwise the same instance is reused, so the row sees a stable
               // callback.
               if (syncChanged || powerSaveHandler == emptyValue) {
                  // Tags 1 to 6 go to the rows in order: power save, synced, heart rate source,
                  // HRV source, skin and SpO2. Each row's handler carries its own tag.
                  powerSaveHandler = new SensorSettingHandler(onSync, (byte)1);
                  composer.updateRememberedValue(powerSaveHandler);
               }

               SwitchRows.switchRow(powerSaveTitle, powerSave, (ValueCallback)powerSaveHandler, null, powerSaveBody, disabled, rowPadding, composer, 1572864, 8);
               String syncedTitle = StringResources_androidKt.stringResource(R.string.watch_settings_synced, composer, 0);
               String syncedBody = StringResources_androidKt.stringResource(R.string.watch_settings_synced_body, composer, 0);
               // Synced is on only for the exact value "synced" under sleep_hold.
               boolean synced = Intrinsics.areEqual(settings.get("sleep_hold"), "synced");
               boolean syncChanged1 = composer.changed(onSync);
               Object syncedHandler = composer.rememberedValue();
               if (syncChanged1 || syncedHandler == emptyValue) {
                  syncedHandler = new SensorSettingHandler(onSync, (byte)2);
                  composer.updateRememberedValue(syncedHandler);
               }

               SwitchRows.switchRow(syncedTitle, synced, (ValueCallback)syncedHandler, null, syncedBody, disabled, rowPadding, composer, 1572864, 8);
               // The note and the four source and sensor rows appear only when samsung is "1";
               // otherwise an empty group stands in for them.
               if (Intrinsics.areEqual(settings.get("samsung"), "1")) {
                  composer.startReplaceGroup(-2048471818);
                  String samsungNote = StringResources_androidKt.stringResource(R.string.watch_settings_samsung_note, composer, 0);
                  ProvidableCompositionLocal themeLocal = ThemeHolder.LOCAL_THEME;
                  TextStyle noteStyle = ((ThemeValues)composer.consume(themeLocal)).typography.getBodySmall();
                  long noteColor = ((ThemeValues)composer.consume(themeLocal)).colors.onSurfaceVariant;
                  TextSetter.text(samsungNote, LayoutFacades.padding(emptyModifier, 16.0F, 8.0F), noteColor, 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131064);
                  String hrTitle = StringResources_androidKt.stringResource(R.string.watch_settings_hr_samsung, composer, 0);
                  String hrBody = StringResources_androidKt.stringResource(R.string.watch_settings_hr_source_explained, composer, 0);
                  // The heart rate source reads as Samsung only for the value "samsung"; any other
                  // or missing value shows the switch off.
                  boolean hrSamsung = Intrinsics.areEqual(settings.get("hr_source"), "samsung");
                  boolean syncChanged2 = composer.changed(onSync);
                  Object hrHandler = composer.rememberedValue();
                  if (syncChanged2 || hrHandler == emptyValue) {
                     hrHandler = new SensorSettingHandler(onSync, (byte)3);
                     composer.updateRememberedValue(hrHandler);
                  }

                  SwitchRows.switchRow(hrTitle, hrSamsung, (ValueCallback)hrHandler, null, hrBody, disabled, rowPadding, composer, 1572864, 8);
                  String hrvTitle = StringResources_androidKt.stringResource(R.string.watch_settings_hrv_samsung, composer, 0);
                  String hrvBody = StringResources_androidKt.stringResource(R.string.watch_settings_hrv_source_explained, composer, 0);
                  boolean hrvSamsung = Intrinsics.areEqual(settings.get("hrv_source"), "samsung");
                  boolean syncChanged3 = composer.changed(onSync);
                  Object hrvHandler = composer.rememberedValue();
                  if (syncChanged3 || hrvHandler == emptyValue) {
                     hrvHandler = new SensorSettingHandler(onSync, (byte)4);
                     composer.updateRememberedValue(hrvHandler);
                  }

                  SwitchRows.switchRow(hrvTitle, hrvSamsung, (ValueCallback)hrvHandler, null, hrvBody, disabled, rowPadding, composer, 1572864, 8);
                  String skinTitle = StringResources_androidKt.stringResource(R.string.watch_settings_skin, composer, 0);
                  boolean skinOn = Intrinsics.areEqual(settings.get("skin"), "1");
                  // Held in a variable so the SpO2 body below can reuse the same resource.
                  int allowOnWatch = R.string.watch_settings_allow_on_watch;
                  // Ask for permission on the watch while the setting is on but not yet granted there
                  String skinBody = StringResources_androidKt.stringResource(skinOn && !Intrinsics.areEqual(settings.get("skin_granted"), "1")
                          ? R.string.watch_settings_allow_on_watch
                          : R.string.watch_settings_skin_explained, composer, 0);
                  // Repeats the skinOn test, this time for the checked state.
                  boolean skinChecked = Intrinsics.areEqual(settings.get("skin"), "1");
                  boolean syncChanged4 = composer.changed(onSync);
                  Object skinHandler = composer.rememberedValue();
                  if (syncChanged4 || skinHandler == emptyValue) {
                     skinHandler = new SensorSettingHandler(onSync, (byte)5);
                     composer.updateRememberedValue(skinHandler);
                  }

                  SwitchRows.switchRow(skinTitle, skinChecked, (ValueCallback)skinHandler, null, skinBody, disabled, rowPadding, composer, 1572864, 8);
                  String spo2Title = StringResources_androidKt.stringResource(R.string.watch_settings_spo2, composer, 0);
                  // Shows the explanation unless spo2 is "1" and spo2_granted is not "1". For spo2
                  // "1" with spo2_granted "0", the row shows the allow-on-watch text instead.
                  String spo2Body = StringResources_androidKt.stringResource(!Intrinsics.areEqual(settings.get("spo2"), "1") || Intrinsics.areEqual(settings.get("spo2_granted"), "1")
                          ? R.string.watch_settings_spo2_explained : allowOnWatch, composer, 0);
                  boolean spo2Checked = Intrinsics.areEqual(settings.get("spo2"), "1");
                  boolean syncChanged5 = composer.changed(onSync);
                  Object spo2Handler = composer.rememberedValue();
                  if (syncChanged5 || spo2Handler == emptyValue) {
                     spo2Handler = new SensorSettingHandler(onSync, (byte)6);
                     composer.updateRememberedValue(spo2Handler);
                  }

                  SwitchRows.switchRow(spo2Title, spo2Checked, (ValueCallback)spo2Handler, null, spo2Body, disabled, rowPadding, composer, 1572864, 8);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-2045910753);
                  composer.endReplaceGroup();
               }

               // Whenever errorState is set, the error line appears under the rows in the theme's
               // error color, independent of the Samsung section.
               if (error != null) {
                  composer.startReplaceGroup(-2045851791);
                  String unreachable = StringResources_androidKt.stringResource(R.string.watch_settings_unreachable, composer, 0);
                  ProvidableCompositionLocal themeLocal = ThemeHolder.LOCAL_THEME;
                  TextStyle errorStyle = ((ThemeValues)composer.consume(themeLocal)).typography.getBodySmall();
                  long errorColor = ((ThemeValues)composer.consume(themeLocal)).colors.error;
                  TextSetter.text(unreachable, CloseableUtils.padding(emptyModifier, 16.0F, 0.0F, 2), errorColor, 0L, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131064);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-2045547681);
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
            }

            // Closes the column node started by startReusableNode.
            composer.endNode();
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         Composer composer = (Composer)var1;
         // updateChangedFlags(1) supplies the changed argument for WatchSettingsList. The other
         // arguments come from the fields, not from the caller.
         int force = RecomposeScopeImplKt.updateChangedFlags(1);
         WearOsSettingsUi.WatchSettingsList(this.settings, this.enabled, this.errorState, this.onToggle, this.onSync, composer, force);
         return unit;
      }
      }
   }

   /**
    * Builds the mode 1 lambda that calls WatchSettingsList again; here enabled comes before
    * errorState.
    */
   public WatchSettingsScreen(Map settings, boolean enabled, WatchError errorState, Function0 onToggle, Function2 onSync, int changed) {
      this.mode = (byte)1;
      this.settings = settings;
      this.enabled = enabled;
      this.errorState = errorState;
      this.onToggle = onToggle;
      this.onSync = onSync;
   }
}
