package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How often a watch is synced in the background, stored per device as its minute count under
 * {@code garmin_auto_sync_minutes}; OFF schedules nothing. The shortest is WorkManager's
 * smallest periodic interval.
 */
public enum SyncInterval {
   OFF(0),
   MINUTES_15(15),
   MINUTES_30(30),
   HOUR_1(60),
   HOURS_2(120),
   HOURS_4(240),
   HOURS_8(480),
   HOURS_24(1440);

   public static final EnumEntries<SyncInterval> entries = EnumEntriesKt.enumEntries(values());

   public final int minutes;

   SyncInterval(int minutes) {
      this.minutes = minutes;
   }
}
