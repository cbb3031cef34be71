package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** Receiver of BundleToRecordConverter case 19: the bound fromBundle that rebuilds OpenLinkHello from its Bundle. */
public final class HelloBundleReader {
   public OpenLinkHello fromBundle(Bundle bundle) {
      // Missing values: version 0, appVersion "", no capabilities.
      return new OpenLinkHello(bundle.getInt("protocolVersion", 0), BundleValues.stringOrEmpty(bundle, "appVersion"),
            new LinkedHashSet<>(BundleValues.strings(bundle, "requestedCapabilities")));
   }
}
