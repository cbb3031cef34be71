package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Receiver of BundleToRecordConverter case 20: the bound fromBundle that rebuilds SessionSnapshot from its Bundle. */
public final class SubscriptionBundleReader {
   public SessionSnapshot fromBundle(Bundle bundle) {
      List<String> types = BundleValues.strings(bundle, "types");
      long[] atMillis = bundle.getLongArray("atMillis");
      double[] values = bundle.getDoubleArray("values");
      if (atMillis == null) {
         atMillis = new long[0];
      }
      if (values == null) {
         values = new double[0];
      }
      // only indices present in all three arrays are read; an unknown type name skips its index
      int count = Math.min(types.size(), Math.min(atMillis.length, values.length));
      ArrayList<ApiHealthSample> samples = new ArrayList<>();
      for (int i = 0; i < count; i++) {
         ApiSampleType type = BundleValues.enumOrNull(ApiSampleType.values(), types.get(i));
         if (type != null) {
            samples.add(new ApiHealthSample(type, atMillis[i], values[i]));
         }
      }
      return new SessionSnapshot(BundleValues.stringOrEmpty(bundle, "sessionId"), BundleValues.stringOrEmpty(bundle, "deviceId"), samples);
   }
}
