package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.LinkedHashMap;

/**
 * The Parcelable creators R8 merged under one name, chosen by kind. Kind 1 rebuilds a
 * ParcelableMap in the order its writeToParcel wrote it (the size, then each key and its list);
 * no caller names another kind.
 */
public final class TaggedCreator implements Parcelable.Creator {
   public final byte kind;

   public TaggedCreator(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object createFromParcel(Parcel source) {
      switch (this.kind) {
         case 1:
            int size = source.readInt();
            LinkedHashMap map = new LinkedHashMap(size);
            for (int i = 0; i < size; i++) {
               String key = source.readString();
               map.put(key, source.readValue(TaggedCreator.class.getClassLoader()));
            }
            return new ParcelableMap(map);
         default:
            throw new IllegalStateException("No parcelable of creator kind " + this.kind);
      }
   }

   @Override
   public Object[] newArray(int size) {
      switch (this.kind) {
         case 1:
            return new ParcelableMap[size];
         default:
            throw new IllegalStateException("No parcelable of creator kind " + this.kind);
      }
   }
}
