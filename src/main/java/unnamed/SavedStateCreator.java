package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creators R8 merged under one name, chosen by kind. Kind 3 rebuilds a
 * CheckableSavedState with its checked flag; no caller names another kind.
 */
public final class SavedStateCreator implements Parcelable.Creator {
   public final byte kind;

   public SavedStateCreator(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object createFromParcel(Parcel source) {
      switch (this.kind) {
         case 3:
            // The checked byte follows the superclass state, as writeToParcel writes it.
            CheckableSavedState state = new CheckableSavedState(source);
            state.checked = source.readByte() != 0;
            return state;
         default:
            throw new IllegalStateException("No saved state of creator kind " + this.kind);
      }
   }

   @Override
   public Object[] newArray(int size) {
      switch (this.kind) {
         case 3:
            return new CheckableSavedState[size];
         default:
            throw new IllegalStateException("No saved state of creator kind " + this.kind);
      }
   }
}
