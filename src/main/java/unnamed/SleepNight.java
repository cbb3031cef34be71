/*
 * Value object for one night of sleep: the session, its wear window, bed start and end instants,
 * worn and not-worn minute counts, and a map of not-worn reasons. equals and hashCode cover all
 * seven fields, and toString prints the short label "Night".
 */
package unnamed;

import java.time.Instant;
import java.util.Map;

public final class SleepNight {
    public final Instant bedTime;
    public final Instant bedTimeEnd;
    public final SleepInput session;
    public final Map notWornReasons;
    public final int notWornMinutes;
    public final WearWindow wearWindow;
    public final int wornMinutes;

    public SleepNight(SleepInput session, WearWindow wearWindow, Instant bedTime, Instant bedTimeEnd, int wornMinutes, int notWornMinutes, Map notWornReasons) {
        // Only the reasons map is null-checked; a null session, window or instant passes here but
        // makes equals and hashCode throw NullPointerException.
        notWornReasons.getClass();
        this.session = session;
        this.wearWindow = wearWindow;
        this.bedTime = bedTime;
        this.bedTimeEnd = bedTimeEnd;
        this.wornMinutes = wornMinutes;
        this.notWornMinutes = notWornMinutes;
        this.notWornReasons = notWornReasons;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SleepNight) {
            SleepNight sleepNight = (SleepNight) other;
            // Fields are compared in declaration order and the first mismatch ends the check; the
            // reasons map is compared by value through Objects.equals.
            if (this.session.equals(sleepNight.session) && this.wearWindow.equals(sleepNight.wearWindow) && this.bedTime.equals(sleepNight.bedTime) && this.bedTimeEnd.equals(sleepNight.bedTimeEnd) && this.wornMinutes == sleepNight.wornMinutes && this.notWornMinutes == sleepNight.notWornMinutes && java.util.Objects.equals(this.notWornReasons, sleepNight.notWornReasons)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from session and window with multiplier 31, folds in both instants and the two
        // minute counts, and adds the map's hash last.
        return this.notWornReasons.hashCode() + HashUtil.hashInt(this.notWornMinutes, HashUtil.hashInt(this.wornMinutes, FloatMath.hashObject(this.bedTimeEnd, FloatMath.hashObject(this.bedTime, (this.wearWindow.hashCode() + (this.session.hashCode() * 31)) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The label reads "Night" and the window is printed as "window", so log text does not
        // match the field names.
        StringBuilder sb = new StringBuilder("Night(session=");
        sb.append(this.session);
        sb.append(", window=");
        sb.append(this.wearWindow);
        sb.append(", bedTime=");
        sb.append(this.bedTime);
        sb.append(", bedTimeEnd=");
        sb.append(this.bedTimeEnd);
        sb.append(", wornMinutes=");
        HashUtil.appendInts(sb, this.wornMinutes, ", notWornMinutes=", this.notWornMinutes, ", notWornReasons=");
        return sb.append(this.notWornReasons).append(")").toString();
    }
}
