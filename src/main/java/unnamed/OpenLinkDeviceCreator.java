/*
 * Rebuilds an OpenLinkDevice from the one Bundle its parcel carries. Required strings are checked
 * in a fixed order: id, displayName, kind, then integration. Each later key is read only if the
 * earlier ones passed. Enum-named strings become constants by exact, case-sensitive name, and
 * string or integer lists become sets. A failed required check ends in the shared EMPTY device
 * rather than an exception, so callers must tell EMPTY apart from a real device themselves.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/** OpenLinkDevice's CREATOR (TypedParcelCreator kind 15, moved here): the device from its Bundle. */
public final class OpenLinkDeviceCreator implements Parcelable.Creator<OpenLinkDevice> {
    @Override
    public OpenLinkDevice createFromParcel(Parcel parcel) {
        // A null parcel throws NullPointerException here, before anything is read.
        parcel.getClass();
        Parcelable.Creator<OpenLinkDevice> creator = OpenLinkDevice.CREATOR;
        // Read with this class loader; a missing bundle becomes an empty one, which
        // ends in OpenLinkDevice.EMPTY.
        Bundle bundle = parcel.readBundle(OpenLinkDevice.class.getClassLoader());
        if (bundle == null) {
            bundle = new Bundle();
        }
        // id, displayName, kind and integration are all required, and kind and
        // integration must also pass VALIDATOR; if any check fails the result is
        // EMPTY, never null.
        String string = bundle.getString("id");
        if (string != null) {
            String string2 = bundle.getString("displayName");
            if (string2 != null) {
                String string3 = bundle.getString("kind");
                if (string3 != null) {
                    // Validation of kind runs only after id and displayName are both present, so a
                    // bundle missing id never reaches VALIDATOR at all.
                    if (!StringValidators.VALIDATOR.isValid(string3)) {
                        string3 = null;
                    }
                    if (string3 == null) {
                        string3 = null;
                    }
                } else {
                    string3 = null;
                }
                // Integration is read only once kind has survived both the presence check and
                // VALIDATOR; a rejected kind skips straight to EMPTY.
                if (string3 != null) {
                    String string4 = bundle.getString("integration");
                    if (string4 != null) {
                        if (!StringValidators.VALIDATOR.isValid(string4)) {
                            string4 = null;
                        }
                        if (string4 == null) {
                            string4 = null;
                        }
                    } else {
                        string4 = null;
                    }
                    if (string4 != null) {
                        String string5 = bundle.getString("connection");
                        // Matched by exact enum name; an absent or unmatched name
                        // gives UNKNOWN.
                        HealthConnectAvailability healthConnectAvailability = null;
                        if (string5 != null) {
                            // The scan walks values() in declaration order and stops at the first
                            // exact name match. A lowercase "connected" matches no constant, while
                            // "CONNECTED" matches the constant that OpenLinkRegistry writes for a
                            // live link.
                            for (HealthConnectAvailability healthConnectAvailability2 : HealthConnectAvailability.values()) {
                                if (Intrinsics.areEqual(healthConnectAvailability2.name(), string5)) {
                                    healthConnectAvailability = healthConnectAvailability2;
                                    break;
                                }
                            }
                        }
                        // Unlike the required fields, a bad connection value never rejects the
                        // device. For example, "connected" or an absent key both give a device
                        // whose connection is UNKNOWN.
                        HealthConnectAvailability healthConnectAvailability3 = healthConnectAvailability != null ? healthConnectAvailability : HealthConnectAvailability.UNKNOWN;
                        // Optional numbers stay null when absent; the booleans default
                        // to false.
                        Integer intOrNull = BundleValues.intOrNull(bundle, "batteryPercent");
                        Long longOrNull = BundleValues.longOrNull(bundle, "batteryUpdatedAtMillis");
                        Long longOrNull2 = BundleValues.longOrNull(bundle, "lastSyncedAtMillis");
                        boolean z = bundle.getBoolean("syncing", false);
                        boolean z2 = bundle.getBoolean("supportsSync", false);
                        boolean z3 = bundle.getBoolean("supportsRecording", false);
                        ArrayList<String> stringArrayList = bundle.getStringArrayList("liveSampleTypes");
                        // One shared empty list stands in for every absent list key.
                        Iterable emptyList = EmptyList.INSTANCE;
                        // A null list from getStringArrayList means the key was absent or held
                        // another type, and either way the loop below runs zero times.
                        Iterable arrayList = stringArrayList == null ? emptyList : stringArrayList;
                        ArrayList arrayList2 = new ArrayList();
                        // Names that match no constant exactly are dropped without
                        // error, and toSet collapses duplicates: two equal valid names
                        // plus one unknown name give a one-element set.
                        for (String next : (Iterable<String>) arrayList) {
                            ApiSampleType apiSampleType = null;
                            // Each name costs one pass over the enum's constants, so the work
                            // grows with list length times the number of constants.
                            for (ApiSampleType candidate : ApiSampleType.values()) {
                                if (Intrinsics.areEqual(candidate.name(), next)) {
                                    apiSampleType = candidate;
                                    break;
                                }
                            }
                            if (apiSampleType != null) {
                                arrayList2.add(apiSampleType);
                            }
                        }
                        Set setSet = CollectionUtils2.toSet(arrayList2);
                        ArrayList<String> stringArrayList2 = bundle.getStringArrayList("recordingFeatures");
                        Iterable arrayList3 = stringArrayList2 == null ? emptyList : stringArrayList2;
                        ArrayList arrayList4 = new ArrayList();
                        // Same exact-name filter as for liveSampleTypes: an entry such as "gps"
                        // next to a valid constant name leaves only that constant in the resulting
                        // set.
                        for (String next2 : (Iterable<String>) arrayList3) {
                            RecordingFeature recordingFeature = null;
                            for (RecordingFeature candidate : RecordingFeature.values()) {
                                if (Intrinsics.areEqual(candidate.name(), next2)) {
                                    recordingFeature = candidate;
                                    break;
                                }
                            }
                            if (recordingFeature != null) {
                                arrayList4.add(recordingFeature);
                            }
                        }
                        Set setSet2 = CollectionUtils2.toSet(arrayList4);
                        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList("exerciseTypes");
                        // Exercise types are kept as given, with no check against
                        // known values; duplicates collapse.
                        Set setSet3 = CollectionUtils2.toSet(integerArrayList == null ? emptyList : integerArrayList);
                        ArrayList<String> stringArrayList3 = bundle.getStringArrayList("measurements");
                        Iterable arrayList5 = stringArrayList3 != null ? stringArrayList3 : emptyList;
                        ArrayList arrayList6 = new ArrayList();
                        // Measurement names are mapped to WatchSensorType the same way. Unknown
                        // names vanish silently, so an all-unknown list ends as an empty set, not
                        // as a failure.
                        for (String str : (Iterable<String>) arrayList5) {
                            WatchSensorType watchSensorType = null;
                            for (WatchSensorType candidate : WatchSensorType.values()) {
                                if (Intrinsics.areEqual(candidate.name(), str)) {
                                    watchSensorType = candidate;
                                    break;
                                }
                            }
                            if (watchSensorType != null) {
                                arrayList6.add(watchSensorType);
                            }
                        }
                        Set setSet4 = CollectionUtils2.toSet(arrayList6);
                        String string6 = bundle.getString("lastSyncResult");
                        // An absent or unmatched lastSyncResult leaves this null,
                        // unlike connection, which falls back to UNKNOWN.
                        SyncOutcome syncOutcome = null;
                        if (string6 != null) {
                            // Only a name that exactly matches a SyncOutcome constant sets the
                            // result. An absent key skips the loop entirely, and both cases leave
                            // null.
                            for (SyncOutcome candidate : SyncOutcome.values()) {
                                if (Intrinsics.areEqual(candidate.name(), string6)) {
                                    syncOutcome = candidate;
                                    break;
                                }
                            }
                        }
                        // Arguments follow the OpenLinkDevice constructor's parameter order, so a
                        // reordering here would silently swap same-typed values, for example the
                        // three booleans or the two Long timestamps. lastSyncAttemptAtMillis is
                        // read inline, through the same null-when-absent helper as the other
                        // optional longs.
                        return new OpenLinkDevice(string, string2, string3, string4, healthConnectAvailability3, intOrNull, longOrNull, longOrNull2, z, z2, z3, setSet, setSet2, setSet3, setSet4, syncOutcome, BundleValues.longOrNull(bundle, "lastSyncAttemptAtMillis"));
                    }
                }
            }
        }
        // Reached when any required field is missing or fails validation.
        return OpenLinkDevice.EMPTY;
    }

    @Override
    public OpenLinkDevice[] newArray(int size) {
        // The framework fills this array itself; every slot starts as null.
        return new OpenLinkDevice[size];
    }
}
