package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** Receiver of BundleToRecordConverter case 22: the bound fromBundle that rebuilds OpenLinkProfile from its Bundle. */
public final class ProfileBundleReader {
   public OpenLinkProfile fromBundle(Bundle bundle) {
      // Absent numbers stay null; an unknown sex stays null.
      return new OpenLinkProfile(BundleValues.intOrNull(bundle, "birthYear"), BundleValues.enumOrNull(Sex.values(), bundle.getString("sex")),
            BundleValues.doubleOrNull(bundle, "heightCm"), BundleValues.doubleOrNull(bundle, "weightKg"),
            BundleValues.intOrNull(bundle, "restingHeartRateBpm"), BundleValues.intOrNull(bundle, "maxHeartRateBpm"), bundle.getLong("updatedAtMillis", 0L));
   }
}
