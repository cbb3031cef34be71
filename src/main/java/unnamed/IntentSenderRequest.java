/*
 * Parcelable holder of an IntentSender, an Intent and two int flag words. writeToParcel emits them
 * in a fixed order, and whatever reads the parcel back must use that same order.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable
{
    public static final Creator<IntentSenderRequest> CREATOR;
    public final IntentSender sender;
    public final Intent intent;
    public final int flagValues;
    public final int flagMask;
    
    static {
        // Parcelable requires a static CREATOR field; this one is a TypedParcelCreator constructed
        // with byte 13.
        CREATOR = (Creator<IntentSenderRequest>)new TypedParcelCreator((byte)13);
    }
    
    public IntentSenderRequest(final IntentSender sender, final Intent intent, final int flagValues, final int flagMask) {
        this.sender = sender;
        this.intent = intent;
        this.flagValues = flagValues;
        this.flagMask = flagMask;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // getClass acts as a null check, so a null parcel fails before anything is written.
        parcel.getClass();
        parcel.writeParcelable(this.sender, n);
        parcel.writeParcelable(this.intent, n);
        parcel.writeInt(this.flagValues);
        parcel.writeInt(this.flagMask);
    }
}
