package unnamed;

import kotlin.Unit;

public final class DispatchAction implements SuspendFunction2 {
    public final AccountItem $ownerState;
    public final boolean $closeOnMissing;
    public final Supplier2 $onDrop;
    public final Modifier2 $stringsResource;
    public final byte variant;

    public DispatchAction(final AccountItem $ownerState, final boolean $closeOnMissing, final Supplier2 $onDrop, final Modifier2 $stringsResource, final int mask, final byte variant) {
        this.variant = variant;
        this.$ownerState = $ownerState;
        this.$closeOnMissing = $closeOnMissing;
        this.$onDrop = $onDrop;
        this.$stringsResource = $stringsResource;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final ComposeContext composer = (ComposeContext) o;
                final int changed = DurationFactory.updateChangedFlags(1);
                ComposeHelper.accountCard(this.$ownerState, this.$closeOnMissing, this.$onDrop, this.$stringsResource, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                final ComposeContext composer = (ComposeContext) o;
                final int changed = DurationFactory.updateChangedFlags(1);
                AccountComposables.accountEntry(this.$ownerState, this.$closeOnMissing, this.$onDrop, this.$stringsResource, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
