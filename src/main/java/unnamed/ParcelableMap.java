/*
 * Wraps a map from string keys to lists so it can be written to a Parcel: the entry count comes
 * first, then each key followed by its list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ParcelableMap implements Parcelable {

  public final Map map;

  public static final Parcelable.Creator<ParcelableMap> CREATOR = new TaggedCreator((byte) 1);

  public ParcelableMap(Map map) {
    this.map = map;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    Map map = this.map;
    // The count comes first so that a reader knows how many key and list pairs follow.
    parcel.writeInt(map.size());
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      String str = (String) entry.getKey();
      List list = (List) entry.getValue();
      parcel.writeString(str);
      parcel.writeValue(list);
    }
  }
}
