package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings notice a client gets on listener code 7 after its settings write was taken: the
 * host's time of the change. Written, like every OpenLink parcelable, as one Bundle (atMillis).
 */
public final class OpenLinkAck implements Parcelable {
   /** Read back, like every OpenLink parcelable, through BundleParcelCreator (a missing Bundle reads as empty). */
   public static final Parcelable.Creator<OpenLinkAck> CREATOR = new BundleParcelCreator(
         value -> new OpenLinkAck(((Bundle)value).getLong("atMillis", 0L)), size -> new OpenLinkAck[(Integer)size]);

   public final long atMillis;

   public OpenLinkAck(long atMillis) {
      this.atMillis = atMillis;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Bundle bundle = new Bundle();
      bundle.putLong("atMillis", this.atMillis);
      parcel.writeBundle(bundle);
   }
}
