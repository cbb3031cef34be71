/*
 * Holds the state for one of two composable bodies and picks between them in invoke by kind, which
 * the constructor used fixes. Kind 0 draws the profile intro, an optional synced-from line with
 * relative time, and a surface whose content is a ProfileCardContent. Kind 1 works out selection
 * and progress flags from the profile's kind state and shows a clickable card whose content is a
 * ProfileSyncCardLambda. Each kind reads the shared Object fields back with casts, so a field's
 * type depends on the kind.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function3;

public final class ProfileSyncContent implements Function3 {
    /**
     * 0 for the ProfileData constructor, 1 for the ProfileUiState one; invoke treats every nonzero
     * value like 1.
     */
    public final byte kind;
    public final Object profile;
    public final Object syncState;
    public final Object onSyncClick;
    public final Object onDismiss;
    /**
     * The two constructors fill fields differently: in kind 0 syncState, onSyncClick and onDismiss
     * are MutableStates and navigator, onRetry and colorScheme hold the callback, the fourth
     * MutableState and the WeightFormatter; in kind 1 those last three hold two Function0 values
     * and a Function1.
     */
    public final Object navigator;
    public final Object onRetry;
    public final boolean showHeader;
    public final Object colorScheme;

    public ProfileSyncContent(ProfileData profileData, ValueCallback callback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, WeightFormatter weightFormatter, boolean z) {
        this.kind = 0;
        this.profile = profileData;
        this.syncState = mutableState;
        this.onSyncClick = mutableState2;
        this.onDismiss = mutableState3;
        this.navigator = callback;
        this.onRetry = mutableState4;
        this.showHeader = z;
        this.colorScheme = weightFormatter;
    }

    public ProfileSyncContent(ProfileUiState profileUiState, SyncState syncState, Function0 function0, Function0 function02, boolean z, Function1 function1, Function0 function03, Function0 function04) {
        this.kind = 1;
        this.profile = profileUiState;
        this.syncState = syncState;
        this.onSyncClick = function0;
        this.onDismiss = function02;
        this.showHeader = z;
        this.onRetry = function1;
        this.navigator = function03;
        this.colorScheme = function04;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.colorScheme;
        Object obj5 = this.navigator;
        Object obj6 = this.onRetry;
        Object obj7 = this.onDismiss;
        Object obj8 = this.onSyncClick;
        Object obj9 = this.syncState;
        Object obj10 = this.profile;
        switch (b) {
            case 0:
                ProfileData profileData = (ProfileData) obj10;
                MutableState mutableState = (MutableState) obj9;
                MutableState mutableState2 = (MutableState) obj8;
                MutableState mutableState3 = (MutableState) obj7;
                ValueCallback callback = (ValueCallback) obj5;
                MutableState mutableState4 = (MutableState) obj6;
                WeightFormatter weightFormatter = (WeightFormatter) obj4;
                Scope scope = (Scope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is the changed-flag word; for kind 0 the first argument is a
                // Scope that is only null-checked.
                int i2 = (Integer) obj3;
                scope.getClass();
                // The body is skipped only when bit 4 is set, bit 0 is clear and the composer is
                // skipping: 16 while skipping skips, while 17 or any value without bit 4 draws.
                if ((i2 & 17) != 16 || !composer.getSkipping()) {
                    String profileIntroLabel = StringResources_androidKt.stringResource(R.string.body_profile_intro, composer, 0);
                    ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
                    TextStyle bodyLargeStyle = ((ThemeValues) composer.consume(themeKey)).typography.getBodyLarge();
                    TextSetter.setText(profileIntroLabel, null, ((ThemeValues) composer.consume(themeKey)).colors.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, bodyLargeStyle, composer, 0, 0, 131066);
                    String profileName = profileData.sourceName;
                    if (profileName == null) {
                        // Each branch opens its own replace group with a distinct key so the
                        // composer keeps the two shapes apart; with no source name the group stays
                        // empty and no synced line is drawn.
                        composer.startReplaceGroup(1361434274);
                        composer.endReplaceGroup();
                    } else {
                        String label2;
                        composer.startReplaceGroup(1361434275);
                        // Only an updatedAt above 1000000000000 adds the relative time; any
                        // smaller value, 0 included, shows the name alone.
                        if (profileData.updatedAt > 1000000000000L) {
                            composer.startReplaceGroup(-768268200);
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = profileName;
                            formatArgs[1] = AppHelpers.formatRelativeTime(profileData.updatedAt, 0L, composer, 2);
                            label2 = StringResources_androidKt.stringResource(R.string.body_profile_synced_updated, formatArgs, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-768125879);
                            label2 = StringResources_androidKt.stringResource(R.string.body_profile_synced, new Object[]{profileName}, composer, 0);
                            composer.endReplaceGroup();
                        }
                        TextStyle bodySmallStyle = ((ThemeValues) composer.consume(themeKey)).typography.getBodySmall();
                        TextSetter.setText(label2, null, ((ThemeValues) composer.consume(themeKey)).colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, bodySmallStyle, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    }
                    CloseableUtils.closeWhenDisposed(profileData.details, null, composer, 0, 6);
                    ProfileCardContent cardContent = new ProfileCardContent(
                            profileData, callback, mutableState, mutableState2, mutableState3, mutableState4, weightFormatter, this.showHeader);
                    // rememberComposableLambda under a fixed key lets the same card lambda
                    // instance be reused across recompositions.
                    FlowUtils.surface(ShapeDefaults.BASE_MODIFIER, 0L, null, 0L, null, null,
                            ComposableLambda.rememberComposableLambda(1589376990, cardContent, composer), composer, 12582918, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ProfileUiState profileUiState = (ProfileUiState) obj10;
                SyncState syncState = (SyncState) obj9;
                Function0 onSyncClick = (Function0) obj8;
                Function0 onDismiss = (Function0) obj7;
                Function1 onRetry = (Function1) obj6;
                Function0 navigator = (Function0) obj5;
                Function0 colorScheme = (Function0) obj4;
                SyncOption syncOption2 = (SyncOption) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The option that counts as current is SELECTED when the kind state's index is 1
                // and UNSELECTED otherwise; selected is true when the incoming option is that one,
                // so index 0 with UNSELECTED yields true.
                SyncOption syncOption3 = profileUiState.kind.currentIndex() == 1 ? TimeFormatUtil.SELECTED : TimeFormatUtil.UNSELECTED;
                KindState kindState = profileUiState.kind;
                boolean selected = syncOption2 == syncOption3;
                boolean currentSyncing = kindState.currentIndex() == 1;
                // The picker shows only when the kind state is ready and at index 0; index 1 sets
                // currentSyncing instead.
                boolean showPicker = kindState.isReady() && kindState.currentIndex() == 0;
                Modifier cardShape = ShapeDefaults.backgroundShape(ColorScheme.SURFACE, 256.0f);
                Object rememberedValue = composer2.rememberedValue();
                // The click callback is created once as QueryDispatcher(27) and stored in the
                // composer, so recompositions pass the same instance to clickable.
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new QueryDispatcher((byte) 27);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Modifier clickableShape = ClickableDefaults.clickable(cardShape, false, (ValueCallback) rememberedValue);
                int i3 = 384;
                // The card content is a remembered composable lambda carrying every value computed
                // above, all callbacks and this.showHeader.
                TimeFormatUtil.showCard(clickableShape, 0.39453125f,
                        ComposableLambda.rememberComposableLambda(-99063847, new ProfileSyncCardLambda(syncState, syncOption2, showPicker, profileUiState, currentSyncing, onSyncClick, onDismiss, showHeader, onRetry, selected, navigator, colorScheme), composer2),
                        composer2, i3);
                return unit;
        }
    }
}
