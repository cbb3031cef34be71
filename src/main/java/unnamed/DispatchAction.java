/*
 * Captures the arguments for one of two account composables and replays them when invoked with a
 * Composer, so the same content can be composed again with the same inputs.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchAction implements Function2 {
    public final AccountItem $ownerState;
    public final boolean $closeOnMissing;
    public final Function0 $onDrop;
    public final Modifier $stringsResource;
    public final byte variant;

    public DispatchAction(final AccountItem $ownerState, final boolean $closeOnMissing, final Function0 $onDrop, final Modifier $stringsResource, final int mask, final byte variant) {
        this.variant = variant;
        this.$ownerState = $ownerState;
        this.$closeOnMissing = $closeOnMissing;
        this.$onDrop = $onDrop;
        this.$stringsResource = $stringsResource;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Variant 0 composes ComposeHelper.accountCard and any other value composes
        // AccountComposables.accountEntry. The first argument must be a Composer, and both paths
        // pass changed flags computed from 1 by updateChangedFlags.
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer) o;
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelper.accountCard(this.$ownerState, this.$closeOnMissing, this.$onDrop, this.$stringsResource, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o;
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountComposables.accountEntry(this.$ownerState, this.$closeOnMissing, this.$onDrop, this.$stringsResource, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
