/*
 * Immutable pairing of a long reading with the Instant it was taken; equals, hashCode and toString
 * all use both fields.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class WatchMetricReading {
    public final long value;
    public final Instant time;

    public WatchMetricReading(long value, Instant time) {
        // Calling getClass on a null time throws NullPointerException here, so time is never null
        // afterward.
        time.getClass();
        this.value = value;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchMetricReading)) {
            return false;
        }
        WatchMetricReading watchMetricReading = (WatchMetricReading) obj;
        if (this.value != watchMetricReading.value) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, watchMetricReading.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is time's hash plus 31 times the value's hash, consistent with equals.
        return this.time.hashCode() + (Long.hashCode(this.value) * 31);
    }

    @Override
    public final String toString() {
        return "WatchMetricReading(value=" + this.value + ", time=" + this.time + ")";
    }
}
