/*
 * Immutable value holding an instant and two durations. It compares field by field, combines the
 * field hashes with a multiplier of 31 and prints each field in its string form.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class FitSleepDemand
{
    public final Instant time;
    public final Duration normal;
    public final Duration demand;
    
    public FitSleepDemand(final Instant time, final Duration normal, final Duration demand) {
        this.time = time;
        this.normal = normal;
        this.demand = demand;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FitSleepDemand)) {
            return false;
        }
        final FitSleepDemand fitSleepDemand = (FitSleepDemand)o;
        // Intrinsics.areEqual compares without failing on null, so two instances whose matching
        // fields are both null are equal.
        return Intrinsics.areEqual(this.time, fitSleepDemand.time) && Intrinsics.areEqual(this.normal, fitSleepDemand.normal) && Intrinsics.areEqual(this.demand, fitSleepDemand.demand);
    }
    
    @Override
    public final int hashCode() {
        final Instant time = this.time;
        // This variable also serves as the contribution for demand, which stays 0 when demand is
        // null.
        int hashCode = 0;
        int hashCode2;
        if (time == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = time.hashCode();
        }
        final Duration normal = this.normal;
        int hashCode3;
        if (normal == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = normal.hashCode();
        }
        final Duration demand = this.demand;
        if (demand != null) {
            hashCode = demand.hashCode();
        }
        // Standard fold with a multiplier of 31: field hashes 1, 2 and 3 give (1*31+2)*31+3 = 964.
        return (hashCode2 * 31 + hashCode3) * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        return "FitSleepDemand(time=" + this.time + ", normal=" + this.normal + ", demand=" + this.demand + ")";
    }
}
