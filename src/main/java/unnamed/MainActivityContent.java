/*
 * One Function2 class serves three nested composable bodies, chosen by variant. Variant 0 tracks
 * dark mode, launches a system-bars effect keyed on it, and shows a surface whose content is
 * variant 1. Variant 1 remembers a PackageState, builds a color scheme from it, and applies a
 * theme whose content is variant 2. Variant 2 renders onboarding with the activity's weight
 * formatter, its current intent route and two remembered click callbacks. Each nested lambda
 * carries the same activity and arg down.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tech.obdelix.openwatch.MainActivity;

public final class MainActivityContent implements Function2 {
    public final byte variant;
    public final MainActivity activity;
    public final Object arg;

    public MainActivityContent(MainActivity mainActivity, Object obj, byte i) {
        this.variant = i;
        this.activity = mainActivity;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Object obj3 = this.arg;
        Unit unit = Unit.INSTANCE;
        Object r = Composer.Companion.getEmpty();
        MainActivity activity = this.activity;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = MainActivity.defaultFlag;
                // Low two bits of the changed flags equal to 2 mean no inputs changed; if the
                // composer can also skip, the whole group is skipped.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // uiMode masked with UI_MODE_NIGHT_MASK (48) and compared with
                    // UI_MODE_NIGHT_YES (32), so this is true in dark mode.
                    boolean z2 = (((Configuration) composer.consume(ConfigurationLocals.CONFIGURATION)).uiMode & 48) == 32;
                    Boolean valueOf = Boolean.valueOf(z2);
                    // The non-short-circuit | runs both changed checks on every pass, so the
                    // composer records both. The effect is rebuilt when either the activity
                    // instance or the dark flag changes.
                    boolean h = composer.changedInstance(activity) | composer.changed(z2);
                    Object K = composer.rememberedValue();
                    // The composer's Empty marker means nothing was remembered yet, as on the
                    // first composition.
                    if (h || K == r) {
                        K = new SystemBarsEffect(activity, z2, null);
                        composer.updateRememberedValue(K);
                    }
                    // Keyed on the dark-mode flag, so the effect restarts whenever that flag
                    // flips.
                    ConversionUtils.launchEffect((Function2) K, composer, valueOf);
                    SurfaceHost.show(null, true, LambdaFactory.composableLambda(-1668175129, new MainActivityContent(activity, obj3, (byte) 1), composer), composer, 432, 1);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = MainActivity.defaultFlag;
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    Object K2 = composer2.rememberedValue();
                    // Created once with no keys, so the same PackageState survives every
                    // recomposition.
                    if (K2 == r) {
                        K2 = new PackageState();
                        composer2.updateRememberedValue(K2);
                    }
                    ComposeHelper.withTheme(ColorScheme2.INSTANCE.from((PackageState) K2), LambdaFactory.composableLambda(1050209831, new MainActivityContent(activity, obj3, (byte) 2), composer2), composer2, 56);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i3 = MainActivity.defaultFlag;
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    WeightFormatter formatter = activity.weightFormatter;
                    // weightFormatter must be set before this composes; otherwise an
                    // uninitialized-property error is thrown.
                    if (formatter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("weightFormatter");
                        throw null;
                    }
                    Object value = activity.intentRoute.getValue();
                    boolean h2 = composer3.changedInstance(activity);
                    Object K3 = composer3.rememberedValue();
                    if (h2 || K3 == r) {
                        // Each callback is rebuilt only when the activity instance changes, so
                        // onboarding otherwise receives the same lambdas.
                        K3 = new ClickLambda(activity, (byte) 0);
                        composer3.updateRememberedValue(K3);
                    }
                    Function0 sVar = (Function0) K3;
                    boolean h3 = composer3.changedInstance(activity);
                    Object K4 = composer3.rememberedValue();
                    if (h3 || K4 == r) {
                        K4 = new ClickLambda(activity, (byte) 1);
                        composer3.updateRememberedValue(K4);
                    }
                    OnboardingScreenKt.OnboardingContent(formatter, obj3, value, sVar, (Function0) K4, null, composer3, 8);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        // Every branch, skipped or not, returns Unit.
        return unit;
    }
}
