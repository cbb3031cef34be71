package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

/**
 * Written as one Bundle holding sessionId, the types as a list of SampleType names, and deviceId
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
        BundleToRecordConverter converter = new BundleToRecordConverter(1, decoder, SessionBundleReader.class, "fromBundle", "fromBundle(Landroid/os/Bundle;)Ltech/obdelix/openlink/OpenLinkLiveSubscription;", 0, (byte) 21);
        OperationDispatcher dispatcher = new OperationDispatcher((byte) 6);
        CREATOR = new BundleParcelCreator(converter, dispatcher);
    }

    /**
     * sessionId and types must be non-null because equals and hashCode dereference them. deviceId
     * may be null.
     */
    public OpenLinkLiveSubscription(String sessionId, Set types, String deviceId) {
        this.sessionId = sessionId;
        this.types = types;
        this.deviceId = deviceId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OpenLinkLiveSubscription)) {
                return false;
            }
            OpenLinkLiveSubscription openLinkLiveSubscription = (OpenLinkLiveSubscription) obj;
            if (!this.sessionId.equals(openLinkLiveSubscription.sessionId) || !this.types.equals(openLinkLiveSubscription.types) || !CloseableUtils.equalsSafe(this.deviceId, openLinkLiveSubscription.deviceId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.sessionId.hashCode() * 31;
        int typesHash = DataClassUtils.hashCollection(this.types, hash, 31);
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
        return DataClassSupport.appendClosing(sb, this.deviceId, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", this.sessionId);

        Iterable typeItems = (Iterable) this.types;
        // The initial capacity is the collection's size when known, otherwise 10.
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(typeItems, 10));
        for (SampleType type : (Iterable<SampleType>) typeItems) {
            // Enum names are written, so renaming a SampleType constant changes what goes into the
            // parcel. Every element must be a SampleType or the loop throws.
            arrayList.add(type.name());
        }
        bundle.putStringArrayList("types", new ArrayList(arrayList));

        String str = this.deviceId;
        // A null deviceId leaves the key out rather than storing null.
        if (str != null) {
            bundle.putString("deviceId", str);
        }
        parcel.writeBundle(bundle);
    }
}
