package unnamed;

import java.util.List;

/** The garmin_sleep_minutes table. Calls block, so callers run them off the main thread. */
public interface SleepDao {
   /** Stores the minutes; a minute with the same time and device replaces the stored one. */
   void insertAll(List<RecordEntity> minutes);

   /** The minutes of one device in [fromMillis, toMillis), oldest first. */
   List<RecordEntity> range(long fromMillis, long toMillis, String deviceSalt);

   /** Removes every minute before beforeMillis; returns the number of rows removed. */
   int deleteBefore(long beforeMillis);
}
