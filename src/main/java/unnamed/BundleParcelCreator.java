package unnamed;

import kotlin.collections.EmptySet;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator implements Parcelable.Creator {
    public final ValueCallback bundleDecoder;
    public final ValueCallback arrayFactory;

    public BundleParcelCreator(ValueCallback p, ValueCallback p1) {
        this.bundleDecoder = p;
        this.arrayFactory = p1;
    }

    public Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The class loader comes from EmptySet's class. A missing bundle becomes an empty one, so
        // bundleDecoder never receives null.
        Bundle bundle = parcel.readBundle(EmptySet.class.getClassLoader());
        if (bundle == null) {
            bundle = new Bundle();
        }
        return (Parcelable) this.bundleDecoder.invoke(bundle);
    }

    public Object[] newArray(int i) {
        // arrayFactory must return a Parcelable array, or the cast fails.
        return (Parcelable[]) this.arrayFactory.invoke(i);
    }
}
