/*
 * Constants for timed checkpoint intervals, plus a helper that picks the heart rate sample nearest
 * an instant. PRESET_INTERVALS lists six durations from 30 seconds to 5 minutes. INTERVAL_RANGES
 * gives each preset a tolerance: 3 seconds for 30 seconds and 5 seconds for the others.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.time.Duration;
import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.ArraysKt;

public abstract class TimeIntervals {
    public static final List PRESET_INTERVALS = ArraysKt.asList(new Duration[]{Duration.ofSeconds(30), Duration.ofMinutes(1), Duration.ofMinutes(2), Duration.ofMinutes(3), Duration.ofMinutes(4), Duration.ofMinutes(5)});
    public static final Duration DEFAULT_INTERVAL = Duration.ofMinutes(1);
    // The checkpoint a clean recovery comparison needs a reading at.
    public static final Duration REFERENCE_INTERVAL = DEFAULT_INTERVAL;
    /**
     * Keys match PRESET_INTERVALS exactly, so a lookup with any other duration returns null.
     */
    public static final Map INTERVAL_RANGES = MapsKt.mapOf(new Pair[]{new Pair(Duration.ofSeconds(30), Duration.ofSeconds(3)), new Pair(Duration.ofMinutes(1), Duration.ofSeconds(5)), new Pair(Duration.ofMinutes(2), Duration.ofSeconds(5)), new Pair(Duration.ofMinutes(3), Duration.ofSeconds(5)), new Pair(Duration.ofMinutes(4), Duration.ofSeconds(5)), new Pair(Duration.ofMinutes(5), Duration.ofSeconds(5))});
    public static final Duration SHORT_INTERVAL = Duration.ofSeconds(10);
    public static final Duration MEDIUM_INTERVAL = Duration.ofSeconds(15);
    public static final Duration LONG_INTERVAL = Duration.ofSeconds(60);

    // Returns the sample closest to the instant that lies within the given tolerance, or null.
    public static final HeartRateSample2 findNearest(List list, Instant instant, Duration duration) {
        HeartRateSample2 sample = null;
        Iterator it = list.iterator();
        Duration duration2 = null;
        while (it.hasNext()) {
            HeartRateSample2 sample2 = (HeartRateSample2) it.next();
            // Distance is taken as an absolute value, so samples before and after the instant
            // count the same.
            Duration abs = Duration.between(instant, sample2.time).abs();
            // A sample qualifies when its distance is at most the tolerance. Ties keep the earlier
            // sample in list order, because replacing needs a strictly smaller distance. Example:
            // with samples 4 s after and 4 s before and a tolerance of 5 s, the first is returned;
            // with 3 s neither qualifies.
            if (abs.compareTo(duration) <= 0 && (duration2 == null || abs.compareTo(duration2) < 0)) {
                sample = sample2;
                duration2 = abs;
            }
        }
        // Null when the list is empty or no sample lies within the tolerance.
        return sample;
    }
}
