/*
 * Value describing a live subscription by session id, a set of ApiSampleType values and an
 * optional device id, with value equality. Writing packs all three into one Bundle. CREATOR pairs
 * a converter that builds an instance from a Bundle through SessionBundleReader with a factory for
 * arrays of the requested size.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written as one Bundle holding sessionId, the types as a list of ApiSampleType names, and deviceId
 * only when non-null.
 */
public final class OpenLinkLiveSubscription implements Parcelable {
    public static final Parcelable.Creator<OpenLinkLiveSubscription> CREATOR;
    public final String deviceId;
    public final String sessionId;
    public final Set types;

    static {
        // Parcels are read back through SessionBundleReader.fromBundle.
        SessionBundleReader decoder = new SessionBundleReader();
        ValueCallback converter = value -> decoder.fromBundle((Bundle) value);
        // The requested array size arrives boxed as an Integer.
        ValueCallback dispatcher = size -> new OpenLinkLiveSubscription[(Integer) size];
        CREATOR = new BundleParcelCreator(converter, dispatcher);
    }

    public OpenLinkLiveSubscription(String sessionId, Set types, String deviceId) {
        this.sessionId = sessionId;
        this.types = types;
        this.deviceId = deviceId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // sessionId and types are compared by calling equals on them directly, so both must be
        // non-null. deviceId may be null, and two null ids match.
        if (this != obj) {
            if (!(obj instanceof OpenLinkLiveSubscription)) {
                return false;
            }
            OpenLinkLiveSubscription openLinkLiveSubscription = (OpenLinkLiveSubscription) obj;
            if (!this.sessionId.equals(openLinkLiveSubscription.sessionId) || !this.types.equals(openLinkLiveSubscription.types) || !Intrinsics.areEqual(this.deviceId, openLinkLiveSubscription.deviceId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with deviceId null, the result is (31 * h(sessionId) + h(types)) * 31 + 0, with
        // int overflow wrapping.
        int hash = this.sessionId.hashCode() * 31;
        int typesHash = (hash + this.types.hashCode()) * 31;
        String str = this.deviceId;
        return typesHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenLinkLiveSubscription(sessionId=");
        sb.append(this.sessionId);
        sb.append(", types=");
        sb.append(this.types);
        sb.append(", deviceId=");
        return sb.append(this.deviceId).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException before anything is written if parcel is null.
        parcel.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", this.sessionId);

        Iterable typeItems = (Iterable) this.types;
        // Presized to the set's size; collectionSizeOrDefault falls back to 10 only for an
        // iterable that is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeItems, 10));
        for (ApiSampleType type : (Iterable<ApiSampleType>) typeItems) {
            // Enum names are written, so renaming a ApiSampleType constant changes what goes into the
            // parcel. Every element must be a ApiSampleType or the loop throws.
            arrayList.add(type.name());
        }
        bundle.putStringArrayList("types", new ArrayList(arrayList));

        String str = this.deviceId;
        // A null deviceId leaves the key out of the Bundle instead of storing null.
        if (str != null) {
            bundle.putString("deviceId", str);
        }
        parcel.writeBundle(bundle);
    }
}
