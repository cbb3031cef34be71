/*
 * Parcelable handshake value holding a protocol version, an app version string and a set of
 * requested capabilities. Writing packs all three into a Bundle under fixed keys and writes that
 * Bundle to the parcel. CREATOR casts the value it receives to Bundle and passes it to
 * HelloBundleReader.fromBundle, and it sizes arrays with a plain OpenLinkHello array factory.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class OpenLinkHello implements Parcelable {
    public static final Parcelable.Creator<OpenLinkHello> CREATOR;
    public final String appVersion;
    public final int protocolVersion;
    public final Set requestedCapabilities;

    static {
        HelloBundleReader reader = new HelloBundleReader();
        ValueCallback re1 = value -> reader.fromBundle((Bundle) value);
        ValueCallback some = size -> new OpenLinkHello[(Integer) size];
        CREATOR = new BundleParcelCreator(re1, some);
    }
    public OpenLinkHello(int i, String str, Set set) {
        // Throws NullPointerException on a null capability set; appVersion is not checked here.
        set.getClass();
        this.protocolVersion = i;
        this.appVersion = str;
        this.requestedCapabilities = set;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenLinkHello) {
                OpenLinkHello openLinkHello = (OpenLinkHello)obj;
                // Sets compare by contents, so capability order does not matter, and areEqual also
                // copes with null.
                if (this.protocolVersion == openLinkHello.protocolVersion && this.appVersion.equals(openLinkHello.appVersion) && Intrinsics.areEqual(requestedCapabilities, openLinkHello.requestedCapabilities)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.requestedCapabilities.hashCode() + (HashUtil.hashString(Integer.hashCode(this.protocolVersion) * 31, 31, this.appVersion));
    }

    @Override
    public final String toString() {
        final int protocolVersion = this.protocolVersion;
        final String appVersion = this.appVersion;
        final Set<String> requestedCapabilities = this.requestedCapabilities;
        final StringBuilder sb = new StringBuilder();
        sb.append("OpenLinkHello(protocolVersion=");
        sb.append(protocolVersion);
        sb.append(", appVersion=");
        sb.append(appVersion);
        sb.append(", requestedCapabilities=");
        sb.append(requestedCapabilities);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        final Bundle bundle = new Bundle();
        // Any reader of this parcel has to look up these same key names, so renaming one here
        // breaks reading.
        bundle.putInt("protocolVersion", this.protocolVersion);
        bundle.putString("appVersion", this.appVersion);
        // The set is copied into an ArrayList because Bundle stores string lists, not sets. The
        // list order follows the set's iteration order.
        bundle.putStringArrayList("requestedCapabilities", new ArrayList<String>(this.requestedCapabilities));
        parcel.writeBundle(bundle);
    }
}
