package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The scale_weigh_ins table. A weigh-in is keyed by the scale's own timestamp, the scale profile
 * and the device salt. It is pending while written_millis is null or older than updated_millis.
 * Calls other than latest() block, so callers run them off the main thread.
 */
public interface ScaleDao {
   /** The stored weigh-in with this key, or null. */
   ScaleWeighInEntity find(long scaleTimestamp, int profile, String deviceSalt);

   /** Stores the weigh-in, replacing the one stored under the same key. */
   void upsert(ScaleWeighInEntity weighIn);

   /** Weigh-ins not yet written (or changed since), oldest first. */
   List<ScaleWeighInEntity> pending();

   /** Marks the weigh-in with this key as written at writtenMillis. */
   int updateVersion(long scaleTimestamp, int profile, String deviceSalt, long writtenMillis);

   /** Emits the newest weigh-in (or null), again each time the table changes. */
   Flow<ScaleWeighInEntity> latest();

   /** Removes weigh-ins taken before beforeMillis. */
   int deleteBefore(long beforeMillis);

   /** Removes the newest weigh-in. */
   int deleteLast();
}
