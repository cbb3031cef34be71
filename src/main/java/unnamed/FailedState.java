/*
 * Pairing result for a failure at the bonding step, carrying the bond state as its reason.
 */
package unnamed;

public final class FailedState extends PairingResult {
    public final BondState reason;

    public FailedState(BondState bondState) {
        this.reason = bondState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof FailedState
                   && reason == ((FailedState) other).reason;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // The step is always BONDING, so only the reason varies the hash; equals likewise compares
        // just the reason, by identity.
        return this.reason.hashCode()
               + PairingStep.BONDING.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Failed(step=" + PairingStep.BONDING + ", reason=" + this.reason + ")";
    }
}
