/*
 * Wraps a single Day as an action value whose equality, hash and text form all come from that day
 * alone.
 */
package unnamed;

/**
 * An action carrying a day to put.
 */
public final class PutDayAction extends AndroidUtils {

    public final Day day;

    public PutDayAction(Day day) {
        this.day = day;
    }

    @Override
    public boolean equals(Object other) {

        // Two actions are equal when their days are equal; day must be non-null, or equals and
        // hashCode throw a NullPointerException.
        return this == other ||
                other instanceof PutDayAction &&
                        day.equals(((PutDayAction) other).day);
    }

    @Override
    public int hashCode() {
        return day.hashCode();
    }

    @Override
    public String toString() {
        return "PutDay(day=" +
                day +
                ')';
    }
}
