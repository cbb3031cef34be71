package unnamed;

import java.util.List;

/** The garmin_wellness_samples table. Calls block, so callers run them off the main thread. */
public interface WellnessDao {
   /** Stores the samples; a sample with the same metric, time and device replaces the stored one. */
   void insertAll(List<WellnessSample> samples);

   /** The samples of one metric and device in [fromMillis, toMillis), oldest first. */
   List<WellnessSample> range(String metric, long fromMillis, long toMillis, String deviceSalt);

   /** The newest sample of one metric and device, or null when there is none. */
   WellnessSample latest(String metric, String deviceSalt);
}
