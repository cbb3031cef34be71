/*
 * Compose lambda that calls WearOsSettingsUi.BluetoothPermissionContent with the arguments
 * captured at construction. Both switchingField branches make the same call, so its value does not
 * change the outcome.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LambdaAdapter implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Integer count;
    public final Function0 thirdAction;
    public final PermissionStatus key;
    public final BluetoothStatus permissionState;
    public final byte switchingField;
    public final boolean trimmed;

    public LambdaAdapter(final BluetoothStatus contents, final PermissionStatus rhs, final boolean noIncludeQuietTime, final Function0 trimmed, final Function0 nextContent, final Integer otherRect, final Function0 hourMilli, final int invoke, final byte b) {
        this.switchingField = b;
        this.permissionState = contents;
        this.key = rhs;
        this.trimmed = noIncludeQuietTime;
        this.firstAction = trimmed;
        this.secondAction = nextContent;
        this.count = otherRect;
        this.thirdAction = hourMilli;
    }

    /**
     * obj must be the Composer. The second argument is only checked for null and type, and the
     * flags passed on come from updateChangedFlags(1) instead.
     */
    @Override
    public final Object invoke(final Object obj, final Object integer) {
        final Unit unit = Unit.INSTANCE;
        switch (switchingField) {
            case 0: {
                final Composer composer = (Composer) obj;
                ((Integer) integer).getClass();
                final int i = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments follow the field order permissionState, key, trimmed, firstAction,
                // secondAction, count, thirdAction. Swapping two Function0 fields would silently
                // swap which callback each parameter receives.
                WearOsSettingsUi.BluetoothPermissionContent(this.permissionState, this.key, this.trimmed, this.firstAction, this.secondAction, this.count, this.thirdAction, composer, i);
                return unit;
            }
            default: {
                final Composer composer = (Composer) obj;
                ((Integer) integer).getClass();
                final int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                WearOsSettingsUi.BluetoothPermissionContent(this.permissionState, this.key, this.trimmed, this.firstAction, this.secondAction, this.count, this.thirdAction, composer, i2);
                return unit;
            }
        }
    }
}
