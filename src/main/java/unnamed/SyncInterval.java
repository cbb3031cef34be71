package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How often a watch is synced in the background, stored per device as its minute count under
 * garmin_auto_sync_minutes. OFF stops the periodic sync. The code names only OFF and the minute
 * field; the other steps start at WorkManager's 15-minute periodic minimum.
 */
public enum SyncInterval {
   OFF(0),
   MINUTES_15(15),
   MINUTES_30(30),
   HOUR_1(60),
   HOURS_2(120),
   HOURS_4(240);

   public static final List<SyncInterval> entries = Collections.unmodifiableList(Arrays.asList(values()));

   public final int minutes;

   SyncInterval(int minutes) {
      this.minutes = minutes;
   }
}
