/*
 * Carries a grant outcome across a Parcel as one Bundle. writeToParcel packs the four fields under
 * fixed keys; CREATOR reads that Bundle back with this class's loader and rebuilds the object
 * through fromBundle, which also accepts a Bundle built elsewhere. Equality and hashing cover all
 * four fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The hello reply and listener code 1: the negotiated protocol version (code), the grant status,
 * the granted scopes and, for a PENDING client, the consent PendingIntent. On the wire it is one
 * Bundle: protocolVersion, trust (status name), grantedCapabilities, consentIntent.
 */
public final class PermissionResult implements Parcelable {
   // Not BundleParcelCreator: the consent PendingIntent must be read with this class's loader.
   public static final Parcelable.Creator<PermissionResult> CREATOR = new Parcelable.Creator<PermissionResult>() {
      @Override
      public PermissionResult createFromParcel(Parcel parcel) {
         Bundle bundle = parcel.readBundle(PermissionResult.class.getClassLoader());
         // A missing Bundle becomes an empty one, so the result is code 0, PENDING, no scopes and
         // no intent instead of a failure.
         return fromBundle(bundle == null ? new Bundle() : bundle);
      }

      @Override
      public PermissionResult[] newArray(int size) {
         return new PermissionResult[size];
      }
   };

   public final int code;
   public final GrantStatus status;
   public final Set scopes;
   public final PendingIntent pendingIntent;

   public PermissionResult(int code, GrantStatus status, Set scopes, PendingIntent pendingIntent) {
      this.code = code;
      this.status = status;
      this.scopes = scopes;
      this.pendingIntent = pendingIntent;
   }

   /** An unknown or missing status reads as PENDING. */
   public static PermissionResult fromBundle(Bundle bundle) {
      GrantStatus status = GrantStatus.PENDING;
      String trust = bundle.getString("trust");
      // Names are matched exactly and case-sensitively, and a null trust never equals a name, so
      // it keeps the PENDING default.
      for (GrantStatus candidate : GrantStatus.values()) {
         if (candidate.name().equals(trust)) {
            status = candidate;
         }
      }
      ArrayList<String> granted = bundle.getStringArrayList("grantedCapabilities");
      // An absent protocolVersion reads as 0. Copying the list into a LinkedHashSet drops repeated
      // scopes and keeps the Bundle's order.
      return new PermissionResult(bundle.getInt("protocolVersion", 0), status, granted == null ? new LinkedHashSet() : new LinkedHashSet(granted),
            (PendingIntent)bundle.getParcelable("consentIntent"));
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Bundle bundle = new Bundle();
      bundle.putInt("protocolVersion", this.code);
      bundle.putString("trust", this.status.name());
      // Needs a non-null scopes set. The list follows the set's iteration order.
      bundle.putStringArrayList("grantedCapabilities", new ArrayList<String>(this.scopes));
      // The key is left out when there is no intent, and getParcelable reads it back as null.
      if (this.pendingIntent != null) {
         bundle.putParcelable("consentIntent", this.pendingIntent);
      }
      parcel.writeBundle(bundle);
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof PermissionResult)) {
         return false;
      }
      PermissionResult that = (PermissionResult)other;
      // Scopes compare as sets, so their order does not matter. pendingIntent may be null on
      // either side.
      return this.code == that.code && this.status == that.status && this.scopes.equals(that.scopes) && java.util.Objects.equals(this.pendingIntent, that.pendingIntent);
   }

   @Override
   public int hashCode() {
      return java.util.Objects.hash(this.code, this.status, this.scopes, this.pendingIntent);
   }

   @Override
   public String toString() {
      return "PermissionResult(code=" + this.code + ", status=" + this.status + ", scopes=" + this.scopes + ", pendingIntent=" + this.pendingIntent + ")";
   }
}
