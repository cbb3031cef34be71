/*
 * Immutable record of one linked device: identity, connection state, battery, sync status,
 * capability flags, and the sets of sample types, recording features, exercise types and
 * measurements it supports. The full constructor null-checks the required fields. The masked
 * constructor fills defaults for the middle fields and always leaves the last five empty or null.
 * equals, hashCode and toString all cover the same seventeen fields in declaration order.
 * writeToParcel packs them into a single Bundle keyed by name, with enums stored as their names
 * and an absent key standing for a null value.
 */
package unnamed;

import kotlin.collections.EmptySet;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class OpenLinkDevice implements Parcelable {
    /**
     * Parcelable factory Android uses to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<OpenLinkDevice> CREATOR = new OpenLinkDeviceCreator();
    /**
     * Blank device built through the masked constructor. 131056 has every bit from 16 through 2048
     * set, so connection becomes UNKNOWN despite the null argument. Battery and sync timestamps
     * become null, all three flags false and liveSampleTypes empty.
     */
    public static final OpenLinkDevice EMPTY = new OpenLinkDevice("", "", "WATCH", "GARMIN", null, null, null, null, false, false, false, null, 131056);
    /**
     * Non-null, checked in the constructor, and parcelled under the key id.
     */
    public final String deviceId;
    public final String displayName;
    /**
     * kind and integration are free-form strings that the constructor does not null-check.
     */
    public final String kind;
    public final String integration;
    /**
     * Never null: the full constructor null-checks it, and the masked one substitutes UNKNOWN when
     * bit 16 is set.
     */
    public final HealthConnectAvailability connection;
    /**
     * May be null; writeToParcel then omits the batteryPercent key, and it does the same for every
     * other nullable field.
     */
    public final Integer batteryPercent;
    public final Long batteryUpdatedAtMillis;
    public final Long lastSyncedAtMillis;
    public final boolean syncing;
    public final boolean supportsSync;
    public final boolean supportsRecording;
    /**
     * Elements are ApiSampleType values, as the cast in writeToParcel requires; this is the only
     * set the constructor null-checks.
     */
    public final Set liveSampleTypes;
    /**
     * Elements are RecordingFeature values.
     */
    public final Set recordingFeatures;
    /**
     * Integer exercise codes, copied straight into an Integer list when parcelled.
     */
    public final Set exerciseTypes;
    /**
     * Elements are WatchSensorType values.
     */
    public final Set measurements;
    /**
     * May be null; equals compares it by reference, so each value must be a shared constant.
     */
    public final SyncOutcome lastSyncResult;
    public final Long lastSyncAttemptAtMillis;

    public OpenLinkDevice(String id, String displayName, String kind, String integration, HealthConnectAvailability connection, Integer batteryPercent, Long batteryUpdatedAtMillis, Long lastSyncedAtMillis, boolean syncing, boolean supportsSync, boolean supportsRecording, Set liveSampleTypes, Set recordingFeatures, Set exerciseTypes, Set measurements, SyncOutcome lastSyncResult, Long lastSyncAttemptAtMillis) {
        // getClass() serves as a null check: a null id, displayName, connection or liveSampleTypes
        // throws NullPointerException before any field is set.
        id.getClass();
        displayName.getClass();
        connection.getClass();
        liveSampleTypes.getClass();
        this.deviceId = id;
        this.displayName = displayName;
        this.kind = kind;
        this.integration = integration;
        this.connection = connection;
        this.batteryPercent = batteryPercent;
        this.batteryUpdatedAtMillis = batteryUpdatedAtMillis;
        this.lastSyncedAtMillis = lastSyncedAtMillis;
        this.syncing = syncing;
        this.supportsSync = supportsSync;
        this.supportsRecording = supportsRecording;
        this.liveSampleTypes = liveSampleTypes;
        this.recordingFeatures = recordingFeatures;
        this.exerciseTypes = exerciseTypes;
        this.measurements = measurements;
        this.lastSyncResult = lastSyncResult;
        this.lastSyncAttemptAtMillis = lastSyncAttemptAtMillis;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public OpenLinkDevice(String id, String displayName, String kind, String integration, HealthConnectAvailability connection, Integer batteryPercent, Long batteryUpdatedAtMillis, Long lastSyncedAtMillis, boolean syncing, boolean supportsSync, boolean supportsRecording, Set liveSampleTypes, int defaults) {
        // The last five fields ignore the mask: recordingFeatures, exerciseTypes and measurements
        // are always empty, and lastSyncResult and lastSyncAttemptAtMillis are always null.
        // Example: defaults = 48 (16 + 32) forces connection to UNKNOWN and batteryPercent to null
        // and keeps the other arguments.
        this(id, displayName, kind, integration, (defaults & 16) != 0 ? HealthConnectAvailability.UNKNOWN : connection, (defaults & 32) != 0 ? null : batteryPercent, (defaults & 64) != 0 ? null : batteryUpdatedAtMillis, (defaults & 128) != 0 ? null : lastSyncedAtMillis, (defaults & 256) != 0 ? false : syncing, (defaults & 512) != 0 ? false : supportsSync, (defaults & 1024) != 0 ? false : supportsRecording, (defaults & 2048) != 0 ? EmptySet.INSTANCE : liveSampleTypes, EmptySet.INSTANCE, EmptySet.INSTANCE, EmptySet.INSTANCE, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        // An identity shortcut comes first, then a field-by-field comparison. areEqual treats two
        // nulls as equal, and the sets compare by content through Set.equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenLinkDevice)) {
            return false;
        }
        OpenLinkDevice openLinkDevice = (OpenLinkDevice) obj;
        if (!Intrinsics.areEqual(this.deviceId, openLinkDevice.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, openLinkDevice.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, openLinkDevice.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.integration, openLinkDevice.integration)) {
            return false;
        }
        // Enum fields compare by reference.
        if (this.connection != openLinkDevice.connection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryPercent, openLinkDevice.batteryPercent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryUpdatedAtMillis, openLinkDevice.batteryUpdatedAtMillis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastSyncedAtMillis, openLinkDevice.lastSyncedAtMillis)) {
            return false;
        }
        if (this.syncing != openLinkDevice.syncing) {
            return false;
        }
        if (this.supportsSync != openLinkDevice.supportsSync) {
            return false;
        }
        if (this.supportsRecording != openLinkDevice.supportsRecording) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveSampleTypes, openLinkDevice.liveSampleTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recordingFeatures, openLinkDevice.recordingFeatures)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exerciseTypes, openLinkDevice.exerciseTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.measurements, openLinkDevice.measurements)) {
            return false;
        }
        if (this.lastSyncResult != openLinkDevice.lastSyncResult) {
            return false;
        }
        return Intrinsics.areEqual(this.lastSyncAttemptAtMillis, openLinkDevice.lastSyncAttemptAtMillis);
    }

    @Override
    public final int hashCode() {
        // 31-based polynomial over the same fields equals compares, so equal devices hash alike.
        // deviceId is non-null, so it is hashed directly.
        int hash = this.deviceId.hashCode();
        int combined = HashUtil.combine(HashUtil.combine(HashUtil.combine(hash * 31, 31, this.displayName), 31, this.kind), 31, this.integration);
        // connection is non-null by the constructor check, so its hashCode is called without a
        // guard.
        int result = (this.connection.hashCode() + combined) * 31;
        Integer batteryPercent = this.batteryPercent;
        // Each nullable field adds 0 when null, before the next multiply by 31.
        result = (result + (batteryPercent == null ? 0 : batteryPercent.hashCode())) * 31;
        Long batteryUpdatedAtMillis = this.batteryUpdatedAtMillis;
        result = (result + (batteryUpdatedAtMillis == null ? 0 : batteryUpdatedAtMillis.hashCode())) * 31;
        Long lastSyncedAtMillis = this.lastSyncedAtMillis;
        int iCombine = FloatMath.combineBoolean(FloatMath.combineBoolean(FloatMath.combineBoolean((result + (lastSyncedAtMillis == null ? 0 : lastSyncedAtMillis.hashCode())) * 31, 31, this.syncing), 31, this.supportsSync), 31, this.supportsRecording);
        SyncOutcome syncOutcome = this.lastSyncResult;
        // The four sets are folded from the innermost call outward, liveSampleTypes through
        // measurements, which keeps declaration order.
        int withOutcome = (HashUtil.combineCollection(this.measurements, HashUtil.combineCollection(this.exerciseTypes, HashUtil.combineCollection(this.recordingFeatures, HashUtil.combineCollection(this.liveSampleTypes, iCombine, 31), 31), 31), 31) + (syncOutcome == null ? 0 : syncOutcome.hashCode())) * 31;
        Long lastSyncAttemptAtMillis = this.lastSyncAttemptAtMillis;
        return withOutcome + (lastSyncAttemptAtMillis != null ? lastSyncAttemptAtMillis.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output label is id=, after the constructor parameter rather than the field name
        // deviceId.
        StringBuilder builder = FloatMath.startBuilder("OpenLinkDevice(id=", this.deviceId, ", displayName=", this.displayName, ", kind=");
        FloatMath.appendStringFields(builder, this.kind, ", integration=", this.integration, ", connection=");
        builder.append(this.connection);
        builder.append(", batteryPercent=");
        builder.append(this.batteryPercent);
        builder.append(", batteryUpdatedAtMillis=");
        builder.append(this.batteryUpdatedAtMillis);
        builder.append(", lastSyncedAtMillis=");
        builder.append(this.lastSyncedAtMillis);
        builder.append(", syncing=");
        HashUtil.appendBooleans(builder, this.syncing, ", supportsSync=", this.supportsSync, ", supportsRecording=");
        builder.append(this.supportsRecording);
        builder.append(", liveSampleTypes=");
        builder.append(this.liveSampleTypes);
        builder.append(", recordingFeatures=");
        builder.append(this.recordingFeatures);
        builder.append(", exerciseTypes=");
        builder.append(this.exerciseTypes);
        builder.append(", measurements=");
        builder.append(this.measurements);
        builder.append(", lastSyncResult=");
        builder.append(this.lastSyncResult);
        builder.append(", lastSyncAttemptAtMillis=");
        builder.append(this.lastSyncAttemptAtMillis);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Every field goes into one Bundle, so values are found by key rather than by write order.
        Bundle bundle = new Bundle();
        bundle.putString("id", this.deviceId);
        bundle.putString("displayName", this.displayName);
        bundle.putString("kind", this.kind);
        bundle.putString("integration", this.integration);
        // Enums are stored by name(), so renaming a constant changes the parcelled value.
        bundle.putString("connection", this.connection.name());
        Integer num = this.batteryPercent;
        // Nullable fields are written only when present; a missing key is how null is recorded.
        if (num != null) {
            bundle.putInt("batteryPercent", num.intValue());
        }
        Long batteryUpdatedAt = this.batteryUpdatedAtMillis;
        if (batteryUpdatedAt != null) {
            bundle.putLong("batteryUpdatedAtMillis", batteryUpdatedAt.longValue());
        }
        Long lastSyncedAt = this.lastSyncedAtMillis;
        if (lastSyncedAt != null) {
            bundle.putLong("lastSyncedAtMillis", lastSyncedAt.longValue());
        }
        // Booleans are always written, false included.
        bundle.putBoolean("syncing", this.syncing);
        bundle.putBoolean("supportsSync", this.supportsSync);
        bundle.putBoolean("supportsRecording", this.supportsRecording);
        Iterable sampleTypes = this.liveSampleTypes;
        // Each enum set becomes an ArrayList of constant names in the set's iteration order.
        ArrayList sampleTypeNames = new ArrayList(IterableUtils.sizeOrDefault(sampleTypes, 10));
        Iterator sampleTypeIterator = sampleTypes.iterator();
        while (sampleTypeIterator.hasNext()) {
            sampleTypeNames.add(((ApiSampleType) sampleTypeIterator.next()).name());
        }
        bundle.putStringArrayList("liveSampleTypes", new ArrayList<>(sampleTypeNames));
        Iterable features = this.recordingFeatures;
        ArrayList featureNames = new ArrayList(IterableUtils.sizeOrDefault(features, 10));
        Iterator featureIterator = features.iterator();
        while (featureIterator.hasNext()) {
            featureNames.add(((RecordingFeature) featureIterator.next()).name());
        }
        bundle.putStringArrayList("recordingFeatures", new ArrayList<>(featureNames));
        Set set = this.exerciseTypes;
        // The set is copied as-is, so its elements must be Integer for putIntegerArrayList.
        bundle.putIntegerArrayList("exerciseTypes", new ArrayList<>((Collection) set));
        Iterable sensors = this.measurements;
        ArrayList measurementNames = new ArrayList(IterableUtils.sizeOrDefault(sensors, 10));
        Iterator sensorIterator = sensors.iterator();
        while (sensorIterator.hasNext()) {
            measurementNames.add(((WatchSensorType) sensorIterator.next()).name());
        }
        bundle.putStringArrayList("measurements", new ArrayList<>(measurementNames));
        SyncOutcome syncOutcome = this.lastSyncResult;
        if (syncOutcome != null) {
            bundle.putString("lastSyncResult", syncOutcome.name());
        }
        Long lastSyncAttemptAt = this.lastSyncAttemptAtMillis;
        if (lastSyncAttemptAt != null) {
            bundle.putLong("lastSyncAttemptAtMillis", lastSyncAttemptAt.longValue());
        }
        // The Bundle is the parcel's only content and is written once every key is in place.
        parcel.writeBundle(bundle);
    }
}
