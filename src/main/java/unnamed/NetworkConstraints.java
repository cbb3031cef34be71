/*
 * Holds the conditions for running work in final fields: a required NetworkType, an optional
 * NetworkRequest wrapped in a NetworkRequestCompat, four boolean device requirements, and
 * content-URI triggers with two delay values. DEFAULT is the no-argument instance, with nothing
 * required and both delays at -1. equals and hashCode cover every field and compare the request
 * unwrapped from its holder rather than the holder itself; toString prints the fields in a fixed
 * order.
 */
package unnamed;

import androidx.work.impl.utils.NetworkRequestCompat;

import kotlin.collections.EmptySet;
import android.net.NetworkRequest;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkConstraints {
    public static final NetworkConstraints DEFAULT = new NetworkConstraints();
    public final long contentTriggerMaxDelayMillis;
    public final long contentTriggerUpdateDelayMillis;
    public final Set contentUriTriggers;
    public final NetworkType networkType;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresStorageNotLow;
    public final NetworkRequestCompat requestHolder;

    /**
     * Copies every field by reference, so the copy shares the same holder and trigger Set as the
     * source; a null source fails at getClass before any field is read.
     */
    public NetworkConstraints(NetworkConstraints other) {
        other.getClass();
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requestHolder = other.requestHolder;
        this.networkType = other.networkType;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class and compares the requests through Intrinsics.areEqual, so two
        // null requests count as equal.
        if (o != null && NetworkConstraints.class.equals(o.getClass())) {
            NetworkConstraints constraints = (NetworkConstraints) o;
            return this.requiresCharging == constraints.requiresCharging && this.requiresDeviceIdle == constraints.requiresDeviceIdle && this.requiresBatteryNotLow == constraints.requiresBatteryNotLow && this.requiresStorageNotLow == constraints.requiresStorageNotLow && this.contentTriggerUpdateDelayMillis == constraints.contentTriggerUpdateDelayMillis && this.contentTriggerMaxDelayMillis == constraints.contentTriggerMaxDelayMillis && Intrinsics.areEqual(getRequest(), constraints.getRequest()) && this.networkType == constraints.networkType && this.contentUriTriggers.equals(constraints.contentUriTriggers);
        }
        return false;
    }

    /**
     * Unwraps the platform NetworkRequest from the holder; the no-argument constructor builds its
     * holder from null.
     */
    public final NetworkRequest getRequest() {
        return this.requestHolder.getNetworkRequest();
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the network type and the four booleans, with each boolean
        // adding 1 or 0.
        int hashCode = ((((((((this.networkType.hashCode() * 31) + (this.requiresCharging ? 1 : 0)) * 31) + (this.requiresDeviceIdle ? 1 : 0)) * 31) + (this.requiresBatteryNotLow ? 1 : 0)) * 31) + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long j = this.contentTriggerUpdateDelayMillis;
        long j2 = this.contentTriggerMaxDelayMillis;
        // Each long is folded to an int as j ^ (j >>> 32); for the default -1 that gives
        // 0xFFFFFFFF00000000, which casts to int 0, so each default delay adds 0.
        int hashCode2 = CommonOps.hashAndScale(this.contentUriTriggers, (((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31, 31);
        NetworkRequest request = getRequest();
        // A null request adds 0, which agrees with equals treating two null requests as equal.
        return hashCode2 + (request != null ? request.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Constraints{requiredNetworkType=");
        sb.append(this.networkType);
        sb.append(", requiresCharging=");
        sb.append(this.requiresCharging);
        sb.append(", requiresDeviceIdle=");
        CommonOps.appendBooleanPair(sb, this.requiresDeviceIdle, ", requiresBatteryNotLow=", this.requiresBatteryNotLow, ", requiresStorageNotLow=");
        sb.append(this.requiresStorageNotLow);
        sb.append(", contentTriggerUpdateDelayMillis=");
        sb.append(this.contentTriggerUpdateDelayMillis);
        // The field order in the text follows the labels passed here: network type, the four
        // booleans, both delays, then the trigger set.
        CommonOps.appendLongBetween(sb, ", contentTriggerMaxDelayMillis=", this.contentTriggerMaxDelayMillis, ", contentUriTriggers=");
        return sb.append(this.contentUriTriggers).append(", }").toString();
    }

    /**
     * Stores the arguments as given, with no null or range checks; -1 is the delay value the
     * default instance uses.
     */
    public NetworkConstraints(NetworkRequestCompat requestHolder, NetworkType networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requestHolder = requestHolder;
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    public NetworkConstraints() {
        this.requestHolder = new NetworkRequestCompat(null);
        this.networkType = NetworkType.NOT_REQUIRED;
        this.requiresCharging = false;
        this.requiresDeviceIdle = false;
        this.requiresBatteryNotLow = false;
        this.requiresStorageNotLow = false;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = EmptySet.INSTANCE;
    }
}
