package unnamed;

import java.util.Set;

/**
 * A watch alarm: its time of day, the days it repeats on (empty: once), whether it is on, its
 * alert mode and option. The two flags and the option are kept as the alarm screens hand them in.
 */
public final class LocalTime2 {
   public final int hour;
   public final int minute;
   public final Set days;
   public final boolean enabled;
   public final Object alertMode;
   public final boolean flag;
   public final Object option;

   public LocalTime2(int hour, int minute, Set days, boolean enabled, Object alertMode, boolean flag, Object option) {
      this.hour = hour;
      this.minute = minute;
      this.days = days;
      this.enabled = enabled;
      this.alertMode = alertMode;
      this.flag = flag;
      this.option = option;
   }

   /** Minutes since midnight: the order alarms are listed in (MultiComparator kind 2). */
   public int toInt() {
      return this.hour * 60 + this.minute;
   }
}
