package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** Receiver of BundleToRecordConverter case 23: the bound fromBundle that rebuilds OpenLinkRecordingRequest from its Bundle. */
public final class RecordBundleReader {
   public OpenLinkRecordingRequest fromBundle(Bundle bundle) {
      // An unknown or missing mode is STREAM; deviceId stays null when absent.
      SessionMode mode = BundleValues.enumOrNull(SessionMode.values(), bundle.getString("mode"));
      return new OpenLinkRecordingRequest(BundleValues.stringOrEmpty(bundle, "sessionId"), bundle.getInt("exerciseType", 0), bundle.getLong("startedAtMillis", 0L),
            bundle.getString("deviceId"), mode == null ? SessionMode.STREAM : mode);
   }
}
