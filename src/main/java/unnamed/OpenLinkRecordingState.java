/*
 * Holds one recording session state that can cross processes as a Parcelable: writeToParcel
 * flattens every field, including a nested workout summary, into a single Bundle, and CREATOR
 * rebuilds instances from that Bundle through StatusBundleReader. equals, hashCode and toString
 * cover all six fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OpenLinkRecordingState implements Parcelable {
    public static final Parcelable.Creator<OpenLinkRecordingState> CREATOR;
    public final long atMillis;
    public final String deviceId;
    public final SessionStatus phase;
    public final String reason;
    public final String sessionId;
    public final WorkoutSummary summary;

    static {
        // Reading goes through the parceler, so for a round trip its Bundle keys must agree with
        // the ones writeToParcel writes.
        StatusBundleReader parceler = new StatusBundleReader();
        ValueCallback fromBundle = value -> parceler.fromBundle((Bundle) value);
        // Array factory for Parcelable.Creator.newArray; the size arrives boxed and is cast to
        // Integer.
        ValueCallback arrayFactory = size -> new OpenLinkRecordingState[(Integer) size];
        CREATOR = new BundleParcelCreator(fromBundle, arrayFactory);
    }

    public OpenLinkRecordingState(String str, String str2, SessionStatus sessionStatus, String str3, long j, WorkoutSummary workoutSummary) {
        this.sessionId = str;
        this.deviceId = str2;
        this.phase = sessionStatus;
        this.reason = str3;
        this.atMillis = j;
        this.summary = workoutSummary;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenLinkRecordingState)) {
            return false;
        }
        OpenLinkRecordingState openLinkRecordingState = (OpenLinkRecordingState) obj;
        // phase is compared by identity, atMillis by value and the other fields null-tolerantly.
        if (!Intrinsics.areEqual(this.sessionId, openLinkRecordingState.sessionId) || !Intrinsics.areEqual(this.deviceId, openLinkRecordingState.deviceId) || this.phase != openLinkRecordingState.phase || !Intrinsics.areEqual(this.reason, openLinkRecordingState.reason) || this.atMillis != openLinkRecordingState.atMillis || !Intrinsics.areEqual(this.summary, openLinkRecordingState.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // sessionId and phase are hashed directly and must be non-null; reason and summary may be
        // null and count as 0.
        int hashCode = this.sessionId.hashCode();
        int d = HashUtil.combineString(hashCode * 31, 31, this.deviceId);
        int hashCode2 = this.phase.hashCode();
        int i = (d + hashCode2) * 31;
        String str = this.reason;
        int i2 = 0;
        if (str != null) {
            i2 = str.hashCode();
        }
        int c = HashUtil.combineLong((i + i2) * 31, 31, this.atMillis);
        WorkoutSummary workoutSummary = this.summary;
        int i3 = 0;
        if (workoutSummary != null) {
            i3 = workoutSummary.hashCode();
        }
        return c + i3;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OpenLinkRecordingState(sessionId=");
        builder.append(this.sessionId);
        builder.append(", deviceId=");
        builder.append(this.deviceId);
        builder.append(", phase=");
        builder.append(this.phase);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", atMillis=");
        builder.append(this.atMillis);
        builder.append(", summary=");
        builder.append(this.summary);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", this.sessionId);
        bundle.putString("deviceId", this.deviceId);
        // Stored as the enum constant's name string.
        bundle.putString("phase", this.phase.name());
        String str = this.reason;
        // A null reason is left out of the Bundle rather than written, so a reader finds the key
        // absent.
        if (str != null) {
            bundle.putString("reason", str);
        }
        bundle.putLong("atMillis", this.atMillis);
        WorkoutSummary workoutSummary = this.summary;
        if (workoutSummary != null) {
            Bundle bundle2 = new Bundle();
            // Each list is copied into a new ArrayList because putIntegerArrayList takes an
            // ArrayList; the elements must be Integers.
            bundle2.putIntegerArrayList("zoneSeconds", new ArrayList(workoutSummary.zoneSeconds));
            bundle2.putIntegerArrayList("zoneLowerBoundsBpm", new ArrayList(workoutSummary.zoneLowerBoundsBpm));
            Double d = workoutSummary.trimp;
            // Optional summary values are written only when present.
            if (d != null) {
                bundle2.putDouble("trimp", d.doubleValue());
            }
            Integer num = workoutSummary.firstMetric;
            if (num != null) {
                bundle2.putInt("", num.intValue());
            }
            Integer num2 = workoutSummary.secondMetric;
            if (num2 != null) {
                bundle2.putInt("", num2.intValue());
            }
            // The summary goes in as its own Bundle under a separate key and is absent when
            // summary is null.
            bundle.putBundle("summary", bundle2);
        }
        // The whole state is written as one Bundle, matching the Bundle-based CREATOR.
        parcel.writeBundle(bundle);
    }
}
