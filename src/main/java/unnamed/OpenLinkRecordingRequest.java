/*
 * Parcelable request holding a recording session's id, exercise type, start time in milliseconds,
 * optional device id and SessionMode. It is written to a Parcel as one Bundle of named entries,
 * and CREATOR wraps a callback that passes a Bundle to RecordBundleReader.fromBundle; equals,
 * hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class OpenLinkRecordingRequest implements Parcelable {
    public static final Parcelable.Creator<OpenLinkRecordingRequest> CREATOR;
    public final int exerciseType;
    public final String deviceId;
    public final long startedAtMillis;
    public final String sessionId;
    public final SessionMode mode;

    static {
        // CREATOR pairs a reference to RecordBundleReader.fromBundle with an array
        // maker.
        RecordBundleReader parser = new RecordBundleReader();
        ValueCallback fromBundleRef = value -> parser.fromBundle((Bundle) value);
        ValueCallback arrayMaker = size -> new OpenLinkRecordingRequest[(Integer) size];
        CREATOR = new BundleParcelCreator(fromBundleRef, arrayMaker);
    }

    public OpenLinkRecordingRequest(String str, int exerciseType, long startedAtMillis, String str2, SessionMode recordingMode) {
        this.sessionId = str;
        this.exerciseType = exerciseType;
        this.startedAtMillis = startedAtMillis;
        this.deviceId = str2;
        this.mode = recordingMode;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OpenLinkRecordingRequest))
            return false;
        OpenLinkRecordingRequest openLinkRecordingRequest = (OpenLinkRecordingRequest) other;
        // sessionId is compared with equals directly, so it must be non-null; deviceId may be null
        // on either side.
        return this.sessionId.equals(openLinkRecordingRequest.sessionId) && this.exerciseType == openLinkRecordingRequest.exerciseType && this.startedAtMillis == openLinkRecordingRequest.startedAtMillis && Intrinsics.areEqual(this.deviceId, openLinkRecordingRequest.deviceId) && this.mode == openLinkRecordingRequest.mode;
    }

    @Override
    public final int hashCode() {
        // Fields fold in a fixed order, sessionId, exerciseType, startedAtMillis, then deviceId
        // and mode, with 31 as the multiplier at each step; a null deviceId adds 0.
        int combined = Messages.hashLong(Messages.hashInt(this.exerciseType, this.sessionId.hashCode() * 31, 31), 31, this.startedAtMillis);
        String str = this.deviceId;
        return this.mode.hashCode() + ((combined + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "OpenLinkRecordingRequest(sessionId=" + this.sessionId + ", exerciseType=" + this.exerciseType + ", startedAtMillis=" + this.startedAtMillis + ", deviceId=" + this.deviceId + ", mode=" + this.mode + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException on a null parcel before anything is built; flags are not
        // used.
        parcel.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", this.sessionId);
        bundle.putInt("exerciseType", this.exerciseType);
        bundle.putLong("startedAtMillis", this.startedAtMillis);
        String str = this.deviceId;
        // A null deviceId is left out of the Bundle rather than stored as null.
        if (str != null) {
            bundle.putString("deviceId", str);
        }
        // mode is stored by enum name, so renaming a SessionMode constant changes the stored
        // value.
        bundle.putString("mode", this.mode.name());
        // Everything goes out as a single Bundle, so the reading side must look up the same keys.
        parcel.writeBundle(bundle);
    }
}
