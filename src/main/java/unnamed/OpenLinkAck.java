package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings notice a client gets on listener code 7 after its settings write was taken: the
 * host's time of the change. Written, like every OpenLink parcelable, as one Bundle (atMillis).
 */
public final class OpenLinkAck implements Parcelable {
   public static final Parcelable.Creator<OpenLinkAck> CREATOR = new Parcelable.Creator<OpenLinkAck>() {
      @Override
      public OpenLinkAck createFromParcel(Parcel parcel) {
         Bundle bundle = parcel.readBundle(OpenLinkAck.class.getClassLoader());
         return new OpenLinkAck(bundle == null ? 0L : bundle.getLong("atMillis", 0L));
      }

      @Override
      public OpenLinkAck[] newArray(int size) {
         return new OpenLinkAck[size];
      }
   };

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
