/*
 * Serializes Duration values as ISO-8601 text such as "PT1H30M" and parses that text back.
 * serialize splits the absolute raw value into hours, minutes, seconds and nanoseconds and writes
 * only the parts needed, and deserialize wraps the parsed raw value in a new TimeUtils.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class DurationIsoSerializer implements KSerializer {
    public static final DurationIsoSerializer INSTANCE = new DurationIsoSerializer();
    public static final px2 descriptor = new px2("kotlin.time.Duration", nx2.k);

    @Override
    public final void serialize(he2 encoder, Object value) {
        long rawValue = ((TimeUtils) value).rawValue;
        TimeUtilsCompanion companion = TimeUtils.Companion;
        StringBuilder builder = new StringBuilder();
        if (rawValue < 0L) {
            builder.append('-');
        }
        builder.append("PT");
        long absolute;
        // Negative durations are negated here and marked by the leading '-', so every component
        // below is non-negative.
        if (rawValue < 0L) {
            absolute = TimeUtils.negate(rawValue);
        } else {
            absolute = rawValue;
        }
        long hours = TimeUtils.toLong(absolute, TimeUnitKind.HOURS);
        boolean infinite = TimeUtils.isInfinite(absolute);
        int minutes;
        if (infinite) {
            minutes = 0;
        } else {
            // Infinite values get zero minutes and seconds; their hours are replaced further down.
            minutes = (int) (TimeUtils.toLong(absolute, TimeUnitKind.MINUTES) % 60L);
        }
        int seconds;
        if (TimeUtils.isInfinite(absolute)) {
            seconds = 0;
        } else {
            seconds = (int) (TimeUtils.toLong(absolute, TimeUnitKind.SECONDS) % 60L);
        }
        int nanos = TimeUtils.nanosComponent(absolute);
        if (TimeUtils.isInfinite(rawValue)) {
            hours = 9999999999999L;
        }
        boolean hasHours = hours != 0L;
        boolean hasSeconds = seconds != 0 || nanos != 0;
        // Minutes are also printed when hours and seconds are both present, so 1 hour 5 seconds
        // gives "PT1H0M5S" rather than "PT1H5S".
        boolean hasMinutes = minutes != 0 || hasSeconds && hasHours;
        if (hasHours) {
            builder.append(hours);
            builder.append('H');
        }
        if (hasMinutes) {
            builder.append(minutes);
            builder.append('M');
        }
        // Seconds appear when nonzero or as the only part of a zero duration. Example: 90 minutes
        // gives hours 1, minutes 30, seconds and nanos 0, so "PT1H30M".
        if (hasSeconds || !hasHours && !hasMinutes) {
            TimeUtils.appendFractional(builder, seconds, nanos, 9, "S", true);
        }
        encoder.p(builder.toString());
    }

    @Override
    public final Object deserialize(NavEntryState decoder) {
        TimeUtilsCompanion companion = TimeUtils.Companion;
        String string = (String) decoder.readValue();
        long parsed;
        try {
            parsed = DurationFactory.parseIsoDuration(string);
            // An INVALID result raises IllegalStateException, which the catch below does not
            // intercept, so it reaches the caller unwrapped.
            if (TimeUtils.rawEquals(parsed, TimeUtils.INVALID)) {
                throw new IllegalStateException("invariant failed");
            }
        } catch (IllegalArgumentException e) {
            // Parse failures are rethrown with the offending string in the message and the
            // original exception as cause.
            throw new IllegalArgumentException(FloatMath.concat("Invalid ISO duration string format: '", string, "'."), e);
        }
        return new TimeUtils(parsed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
