/*
 * Immutable snapshot of the Health Connect setup screen: provider availability, granted versus
 * declared permission counts, the missing items, sync and loading flags and an optional error.
 * copy$default builds a changed copy from a bitmask, and equals, hashCode and toString cover all
 * eight fields.
 */
package unnamed;

import java.util.List;

public final class HealthConnectSetupUiState {
    public final ProviderAvailability availability;
    public final ErrorInfo error;
    public final int grantedCount;
    public final boolean isLoading;
    public final int declaredCount;
    public final List missing;
    public final boolean missingExtraAccess;
    public final boolean syncEnabled;

    public HealthConnectSetupUiState(ProviderAvailability availability, int grantedCount, int declaredCount, List missing, boolean missingExtraAccess, boolean syncEnabled, boolean isLoading, ErrorInfo error) {
        // getClass() throws NullPointerException for a null availability or missing list; error
        // may be null.
        availability.getClass();
        missing.getClass();
        this.availability = availability;
        this.grantedCount = grantedCount;
        this.declaredCount = declaredCount;
        this.missing = missing;
        this.missingExtraAccess = missingExtraAccess;
        this.syncEnabled = syncEnabled;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * A set bit keeps the old field and a clear bit takes the argument: 1 is availability, 32
     * syncEnabled, 64 isLoading, 128 error. The counts, missing list and extra-access flag are
     * always copied. Example: mask 129 with syncEnabled true keeps availability and error, sets
     * syncEnabled true and, with bit 64 clear, resets isLoading to false.
     */
    public static HealthConnectSetupUiState copy$default(HealthConnectSetupUiState state, ProviderAvailability availability, boolean syncEnabled, ErrorInfo error, int mask) {
        ProviderAvailability newAvailability = (mask & 1) != 0 ? state.availability : availability;
        int granted = state.grantedCount;
        int declared = state.declaredCount;
        List list = state.missing;
        boolean extraAccess = state.missingExtraAccess;
        boolean newSyncEnabled = (mask & 32) != 0 ? state.syncEnabled : syncEnabled;
        boolean newIsLoading = (mask & 64) != 0 ? state.isLoading : false;
        ErrorInfo newError = (mask & 128) != 0 ? state.error : error;
        state.getClass();
        newAvailability.getClass();
        list.getClass();
        return new HealthConnectSetupUiState(newAvailability, granted, declared, list, extraAccess, newSyncEnabled, newIsLoading, newError);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HealthConnectSetupUiState)) {
            return false;
        }
        HealthConnectSetupUiState healthConnectSetupUiState = (HealthConnectSetupUiState) other;
        // Availability is compared by reference, not with equals.
        if (this.availability != healthConnectSetupUiState.availability) {
            return false;
        }
        if (this.grantedCount != healthConnectSetupUiState.grantedCount) {
            return false;
        }
        // Checks the remaining fields in declaration order and stops at the first mismatch;
        // missing and error go through Utils.areEqual, which is given the nullable error.
        if (this.declaredCount != healthConnectSetupUiState.declaredCount || !Utils.areEqual(this.missing, healthConnectSetupUiState.missing) || this.missingExtraAccess != healthConnectSetupUiState.missingExtraAccess || this.syncEnabled != healthConnectSetupUiState.syncEnabled || this.isLoading != healthConnectSetupUiState.isLoading || !Utils.areEqual(this.error, healthConnectSetupUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31; the nullable error is added last
        // and counts as 0 when absent.
        int base = this.availability.hashCode() * 31;
        int granted = HashUtil.hashInt(this.grantedCount, base, 31);
        int combined = FloatMath.hashBoolean(FloatMath.hashBoolean(FloatMath.hashBoolean(HashUtil.hashValue(HashUtil.hashInt(this.declaredCount, granted, 31), 31, this.missing), 31, this.missingExtraAccess), 31, this.syncEnabled), 31, this.isLoading);
        ErrorInfo error = this.error;
        return combined + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HealthConnectSetupUiState(availability=");
        sb.append(this.availability);
        sb.append(", grantedCount=");
        sb.append(this.grantedCount);
        sb.append(", declaredCount=");
        sb.append(this.declaredCount);
        sb.append(", missing=");
        sb.append(this.missing);
        sb.append(", missingExtraAccess=");
        // Writes missingExtraAccess, the syncEnabled label and value, and then the isLoading
        // label, which the next line completes.
        HashUtil.appendBooleans(sb, this.missingExtraAccess, ", syncEnabled=", this.syncEnabled, ", isLoading=");
        return sb.append(this.isLoading).append(", error=").append(this.error).append(")").toString();
    }
}
