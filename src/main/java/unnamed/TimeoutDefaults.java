/*
 * Fixed timeouts stored as Kotlin Duration values in their long encoding: 15 seconds as the
 * default, 5 as the short one and 30 as the long one. They are computed once, when the class
 * loads.
 */
package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.Duration;
import kotlin.time.DurationKt;

public final class TimeoutDefaults {
    public static final TimeoutDefaults INSTANCE = new TimeoutDefaults();
    public static final long DEFAULT_TIMEOUT;
    public static final long SHORT_TIMEOUT;
    public static final long LONG_TIMEOUT;

    static {
        Duration.Companion companion = DurationValue.Companion;
        DurationUnit seconds = DurationUnit.SECONDS;
        // toDuration returns the Duration's packed long form rather than milliseconds, so readers
        // must treat these as Duration values and not as raw counts.
        DEFAULT_TIMEOUT = DurationKt.toDuration(15, seconds);
        SHORT_TIMEOUT = DurationKt.toDuration(5, seconds);
        LONG_TIMEOUT = DurationKt.toDuration(30, seconds);
    }
}
