/*
 * Saves a view's checked flag along with its parent state. The flag is written as one byte after
 * the superclass data and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator((byte) 3);
    public boolean checked;

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeByte((byte)(this.checked ? 1 : 0));
    }

    public CheckableSavedState(final Parcel parcel) {
        super(parcel);
        // Any byte other than zero restores as checked.
        this.checked = parcel.readByte() != 0;
    }

    public CheckableSavedState(final Parcelable superState) {
        super(superState);
    }
}
