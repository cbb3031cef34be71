package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** Receiver of BundleToRecordConverter case 24: the bound fromBundle that rebuilds OpenLinkRecordingState from its Bundle. */
public final class StatusBundleReader {
   public OpenLinkRecordingState fromBundle(Bundle bundle) {
      // An unknown or missing phase is FAILED; the summary is optional, its lists empty when absent.
      SessionStatus phase = BundleValues.enumOrNull(SessionStatus.values(), bundle.getString("phase"));
      Bundle summary = bundle.getBundle("summary");
      WorkoutSummary workoutSummary = null;
      if (summary != null) {
         List<Integer> zoneSeconds = summary.getIntegerArrayList("zoneSeconds");
         List<Integer> bounds = summary.getIntegerArrayList("zoneLowerBoundsBpm");
         workoutSummary = new WorkoutSummary(zoneSeconds == null ? Collections.emptyList() : zoneSeconds, bounds == null ? Collections.emptyList() : bounds,
               BundleValues.doubleOrNull(summary, "trimp"), BundleValues.intOrNull(summary, "heartRateRecovery1MinBpm"),
               BundleValues.intOrNull(summary, "heartRateRecovery2MinBpm"));
      }
      return new OpenLinkRecordingState(BundleValues.stringOrEmpty(bundle, "sessionId"), BundleValues.stringOrEmpty(bundle, "deviceId"),
            phase == null ? SessionStatus.FAILED : phase, bundle.getString("reason"), bundle.getLong("atMillis", 0L), workoutSummary);
   }
}
