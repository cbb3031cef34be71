package unnamed;

import java.time.Duration;

/**
 * MiscUtils.formatDuration, moved here (MiscUtils cannot compile whole yet); the watch data
 * screen's rows call it under this name. Examples: 90 min gives "1h 30m", 120 min gives "2h",
 * 5 min gives "5 min" and 45 s gives "45s". Leftover seconds are dropped once the duration
 * reaches a minute. A negative duration prints as seconds, e.g. -90 s gives "-90s".
 */
public final class DurationText {
    private DurationText() {
    }

    public static final String format(Duration duration) {
        long minutes = duration.toMinutes();
        if (minutes >= 60) {
            long hours = minutes / 60;
            long restMinutes = minutes % 60;
            return restMinutes == 0 ? hours + "h" : hours + "h " + restMinutes + "m";
        }
        if (minutes > 0) {
            return minutes + " min";
        }
        return duration.getSeconds() + "s";
    }
}
