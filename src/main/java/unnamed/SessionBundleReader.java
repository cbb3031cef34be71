package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** Receiver of BundleToRecordConverter case 21: the bound fromBundle that rebuilds OpenLinkLiveSubscription from its Bundle. */
public final class SessionBundleReader {
   public OpenLinkLiveSubscription fromBundle(Bundle bundle) {
      // Unknown type names are dropped; repeats collapse.
      LinkedHashSet<ApiSampleType> types = new LinkedHashSet<>();
      for (String name : BundleValues.strings(bundle, "types")) {
         ApiSampleType type = BundleValues.enumOrNull(ApiSampleType.values(), name);
         if (type != null) {
            types.add(type);
         }
      }
      return new OpenLinkLiveSubscription(BundleValues.stringOrEmpty(bundle, "sessionId"), types, bundle.getString("deviceId"));
   }
}
