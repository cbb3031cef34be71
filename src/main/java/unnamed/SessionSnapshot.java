/*
 * Carries one session's batch of live samples across a Parcel as a single Bundle. writeToParcel
 * flattens the sample list into three arrays of equal length that line up by index, with each type
 * stored by its enum constant name. The static CREATOR passes the Bundle it reads to
 * SubscriptionBundleReader.fromBundle to rebuild the snapshot. Equality and hashing use all three
 * fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of live samples for one subscribed session (OpenLink listener code 5). Written as one
 * Bundle: sessionId, deviceId, and the samples as three parallel arrays (types by ApiSampleType
 * name, atMillis, values), the keys BundleToRecordConverter case 20 reads back.
 */
public final class SessionSnapshot implements Parcelable {
   public static final Parcelable.Creator<SessionSnapshot> CREATOR;
   public final String sessionId;
   public final String deviceId;
   public final List<ApiHealthSample> samples;

   static {
      // Built once at class load; the array factory is handed the requested length as a boxed
      // Integer and casts it back.
      SubscriptionBundleReader reader = new SubscriptionBundleReader();
      ValueCallback converter = value -> reader.fromBundle((Bundle)value);
      ValueCallback arrays = size -> new SessionSnapshot[(Integer)size];
      CREATOR = new BundleParcelCreator(converter, arrays);
   }

   public SessionSnapshot(String sessionId, String deviceId, List<ApiHealthSample> samples) {
      this.sessionId = sessionId;
      this.deviceId = deviceId;
      this.samples = samples;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // types grows inside the loop, so after it index i of all three arrays describes sample i;
      // an empty sample list writes three empty arrays.
      ArrayList<String> types = new ArrayList<>();
      long[] atMillis = new long[this.samples.size()];
      double[] values = new double[this.samples.size()];
      for (int i = 0; i < atMillis.length; i++) {
         ApiHealthSample sample = this.samples.get(i);
         types.add(sample.type.name());
         atMillis[i] = sample.timeMillis;
         values[i] = sample.value;
      }
      Bundle bundle = new Bundle();
      bundle.putString("sessionId", this.sessionId);
      bundle.putString("deviceId", this.deviceId);
      bundle.putStringArrayList("types", types);
      bundle.putLongArray("atMillis", atMillis);
      bundle.putDoubleArray("values", values);
      // The whole snapshot is written as this one Bundle, so CREATOR has exactly one Bundle to
      // read back.
      parcel.writeBundle(bundle);
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof SessionSnapshot)) {
         return false;
      }
      SessionSnapshot snapshot = (SessionSnapshot)other;
      // samples is compared element by element through List.equals; all three fields must be
      // non-null here and in hashCode.
      return this.sessionId.equals(snapshot.sessionId) && this.deviceId.equals(snapshot.deviceId) && this.samples.equals(snapshot.samples);
   }

   @Override
   public int hashCode() {
      return (this.sessionId.hashCode() * 31 + this.deviceId.hashCode()) * 31 + this.samples.hashCode();
   }

   @Override
   public String toString() {
      return "SessionSnapshot(sessionId=" + this.sessionId + ", deviceId=" + this.deviceId + ", samples=" + this.samples + ")";
   }
}
