package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.Duration;

public final class TimeoutDefaults {
    public static final TimeoutDefaults INSTANCE = new TimeoutDefaults();
    /**
     * Built once at class load: 15 seconds for the default, 5 for the short and 30 for the long
     * timeout.
     */
    public static final long DEFAULT_TIMEOUT;
    public static final long SHORT_TIMEOUT;
    public static final long LONG_TIMEOUT;

    static {
        Duration.Companion companion = DurationValue.Companion;
        DurationUnit seconds = DurationUnit.SECONDS;
        DEFAULT_TIMEOUT = DurationFactory.toDuration(15, seconds);
        SHORT_TIMEOUT = DurationFactory.toDuration(5, seconds);
        LONG_TIMEOUT = DurationFactory.toDuration(30, seconds);
    }
}
