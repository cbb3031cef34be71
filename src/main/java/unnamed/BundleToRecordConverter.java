/*
 * Turns one input value into a domain object and picks the conversion by the recordType byte fixed
 * at construction. Codes 0 through 18 read the input as a Number and pass it to
 * MassFactory.create. Codes 27, 28 and any code not listed do the same with
 * QuantityFactory.create. Codes 19 through 26 read the input as a Bundle and rebuild a hello,
 * snapshot, live subscription, profile, recording request, recording state, settings or hello
 * reply object from its keys. The receiver inherited from FunctionReference is cast to the reader
 * or factory type that goes with the code, so the code and the receiver must match or a
 * ClassCastException follows.
 */
package unnamed;

import kotlin.ranges.IntRange;

import kotlin.Pair;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BundleToRecordConverter extends FunctionReference implements ValueCallback {
    /**
     * Branch selector for invoke; it also fixes which receiver type and which input type, Number
     * or Bundle, a call must supply.
     */
    private final byte recordType;

    /**
     * The first six arguments go unchanged to FunctionReference, and only recordType is kept here.
     */
    public BundleToRecordConverter(final int n, final Object o, final Class clazz, final String s, final String s2, final int n2, final byte recordType) {
        super(n, o, clazz, s, s2, n2);
        this.recordType = recordType;
    }

    @Override
    public final Object invoke(final Object o) {
        // Bundle branches fill missing keys with defaults instead of failing: empty strings, zero
        // numbers, empty lists or a fallback enum constant. Most branches keep at least one field
        // null when its key is absent.
        switch (this.recordType) {
            // Any recordType not matched below lands here, so a wrong code produces a quantity
            // instead of an error whenever the input is a Number.
            default: {
                final double n = ((Number)o).doubleValue();
                final QuantityFactory quantityFactory = (QuantityFactory)this.receiver;
                // This call only acts as a null check and throws NullPointerException for a null
                // receiver. create is static, so the receiver is not used in any other way.
                quantityFactory.getClass();
                return QuantityFactory.create(n);
            }
            case 28: {
                final double n2 = ((Number)o).doubleValue();
                final QuantityFactory quantityFactory2 = (QuantityFactory)this.receiver;
                quantityFactory2.getClass();
                return QuantityFactory.create(n2);
            }
            case 27: {
                final double n3 = ((Number)o).doubleValue();
                final QuantityFactory quantityFactory3 = (QuantityFactory)this.receiver;
                quantityFactory3.getClass();
                return QuantityFactory.create(n3);
            }
            case 26: {
                final HelloReplyBundleReader helloReplyBundleReader = (HelloReplyBundleReader)this.receiver;
                final Bundle bundle10 = (Bundle)o;
                helloReplyBundleReader.getClass();
                // A missing protocolVersion reads as 0 rather than failing.
                final int int3 = bundle10.getInt("protocolVersion", 0);
                final String string9 = bundle10.getString("trust");
                TrustLevel trustLevel = null;
                // The trust string is compared with each TrustLevel name through AppUtils.equal,
                // and the loop stops at the first match.
                if (string9 != null) {
                    final TrustLevel[] values5 = TrustLevel.values();
                    for (int k = 0; k < values5.length; ++k) {
                        final TrustLevel candidate = values5[k];
                        if (AppUtils.equal(candidate.name(), string9)) {
                            trustLevel = candidate;
                            break;
                        }
                    }
                }
                // An absent trust key, or a string that names no constant, falls back to PENDING.
                // For example, a reply without "trust" still yields a PENDING reply.
                if (trustLevel == null) {
                    trustLevel = TrustLevel.PENDING;
                }
                final ArrayList<String> stringArrayList3 = bundle10.getStringArrayList("grantedCapabilities");
                List capabilities;
                // A missing capability list becomes EmptyItems.INSTANCE, so the set built next is
                // empty rather than null.
                if (stringArrayList3 != null) {
                    capabilities = stringArrayList3;
                }
                else {
                    capabilities = EmptyItems.INSTANCE;
                }
                // Turning the list into a Set drops repeated capability names.
                final Set grantedCapabilities = CollectionUtils2.toSet(capabilities);
                // The consent intent stays null when the bundle carries none.
                final PendingIntent consentIntent = (PendingIntent)bundle10.getParcelable("consentIntent");
                return new OpenLinkHelloReply(int3, trustLevel, grantedCapabilities, consentIntent);
            }
            case 25: {
                final SettingsBundleReader settingsBundleReader = (SettingsBundleReader)this.receiver;
                final Bundle bundle2 = (Bundle)o;
                settingsBundleReader.getClass();
                // Each top-level key is treated as a setting name, and its value must itself be a
                // nested Bundle.
                final Iterator<String> iterator = bundle2.keySet().iterator();
                final ArrayList iterator2 = new ArrayList();
                while (iterator.hasNext()) {
                    final String s = iterator.next();
                    final Object value = bundle2.get(s);
                    Bundle bundle3;
                    // A value that is not a Bundle yields null here, and the whole key is then
                    // skipped.
                    if (value instanceof Bundle) {
                        bundle3 = (Bundle)value;
                    }
                    else {
                        bundle3 = null;
                    }
                    Object obj;
                    if (bundle3 != null) {
                        final double[] doubleArray = bundle3.getDoubleArray("values");
                        // A nested bundle without a "values" double array is also skipped. Only
                        // entries that have values become pairs.
                        if (doubleArray != null) {
                            // A missing updatedAtMillis reads as 0. The pair keeps the original
                            // bundle key as its first element.
                            obj = new OpenLinkSetting(ArraysKt.toList(doubleArray), bundle3.getLong("updatedAtMillis", 0L));
                            obj = new Pair(s, obj);
                        }
                        else {
                            obj = null;
                        }
                    }
                    else {
                        obj = null;
                    }
                    if (obj != null) {
                        iterator2.add(obj);
                    }
                }
                // Settings map keyed by bundle key, built from the collected pairs. With no usable
                // keys the map is built from an empty list.
                return new SettingsData(CapacityUtils.toMap(iterator2));
            }
            case 24: {
                final StatusBundleReader statusBundleReader = (StatusBundleReader)this.receiver;
                final Bundle bundle4 = (Bundle)o;
                statusBundleReader.getClass();
                // A missing sessionId or deviceId becomes an empty string, so the state object
                // never receives null for either.
                final String string2 = bundle4.getString("sessionId");
                String consumed;
                if (string2 == null) {
                    consumed = "";
                }
                else {
                    consumed = string2;
                }
                final String string3 = bundle4.getString("deviceId");
                String s2;
                if (string3 != null) {
                    s2 = string3;
                }
                else {
                    s2 = "";
                }
                // The phase string is matched against SessionStatus names, and the loop resets
                // sessionStatus to null on each pass until a name matches.
                final String string4 = bundle4.getString("phase");
                SessionStatus sessionStatus;
                if (string4 != null) {
                    final SessionStatus[] values2 = SessionStatus.values();
                    int n4 = 0;
                    while (true) {
                        sessionStatus = null;
                        if (n4 >= values2.length) {
                            break;
                        }
                        final SessionStatus e2 = values2[n4];
                        if (AppUtils.equal(e2.name(), string4)) {
                            sessionStatus = e2;
                            break;
                        }
                        ++n4;
                    }
                }
                else {
                    sessionStatus = null;
                }
                SessionStatus status;
                // A missing or unrecognised phase is reported as FAILED. For example, a bundle
                // with no "phase" key yields a FAILED state.
                if (sessionStatus == null) {
                    status = SessionStatus.FAILED;
                }
                else {
                    status = sessionStatus;
                }
                // reason is passed through as is and may be null. atMillis defaults to 0.
                final String string5 = bundle4.getString("reason");
                final long long1 = bundle4.getLong("atMillis", 0L);
                // Without a "summary" bundle the workout summary is null rather than empty.
                final Bundle bundle5 = bundle4.getBundle("summary");
                WorkoutSummary workoutSummary;
                if (bundle5 != null) {
                    List elements;
                    // Each missing zone list becomes EmptyItems.INSTANCE, so the summary always
                    // holds two non-null lists, though their lengths are not checked against each
                    // other.
                    if ((elements = bundle5.getIntegerArrayList("zoneSeconds")) == null) {
                        elements = EmptyItems.INSTANCE;
                    }
                    final List integerArrayList = bundle5.getIntegerArrayList("zoneLowerBoundsBpm");
                    List emptyList2;
                    if (integerArrayList != null) {
                        emptyList2 = integerArrayList;
                    }
                    else {
                        emptyList2 = EmptyItems.INSTANCE;
                    }
                    // trimp and both heart-rate recovery values stay null when absent, because the
                    // OrNull helpers are used instead of getters with defaults.
                    workoutSummary = new WorkoutSummary(elements, emptyList2, WeightScaleUtils.getDoubleOrNull("trimp", bundle5), WeightScaleUtils.getIntOrNull("heartRateRecovery1MinBpm", bundle5), WeightScaleUtils.getIntOrNull("heartRateRecovery2MinBpm", bundle5));
                }
                else {
                    workoutSummary = null;
                }
                return new OpenLinkRecordingState(consumed, s2, status, string5, long1, workoutSummary);
            }
            case 23: {
                final RecordBundleReader recordBundleReader = (RecordBundleReader)this.receiver;
                final Bundle bundle6 = (Bundle)o;
                recordBundleReader.getClass();
                // Only sessionId is defaulted to an empty string here. deviceId below is passed on
                // even when null.
                final String string6 = bundle6.getString("sessionId");
                String s3;
                if (string6 == null) {
                    s3 = "";
                }
                else {
                    s3 = string6;
                }
                // A missing exerciseType or startedAtMillis reads as 0.
                final int int1 = bundle6.getInt("exerciseType", 0);
                final long long2 = bundle6.getLong("startedAtMillis", 0L);
                final String string7 = bundle6.getString("deviceId");
                final String string8 = bundle6.getString("mode");
                final SessionMode sessionMode = null;
                SessionMode sessionMode2;
                // The mode string is looked up by SessionMode name, in the same way as the status
                // lookup above.
                if (string8 != null) {
                    final SessionMode[] values3 = SessionMode.values();
                    int n5 = 0;
                    while (true) {
                        sessionMode2 = sessionMode;
                        if (n5 >= values3.length) {
                            break;
                        }
                        final SessionMode e3 = values3[n5];
                        if (AppUtils.equal(e3.name(), string8)) {
                            sessionMode2 = e3;
                            break;
                        }
                        ++n5;
                    }
                }
                else {
                    sessionMode2 = null;
                }
                SessionMode sessionMode3;
                // A missing or unknown mode falls back to STREAM.
                if (sessionMode2 == null) {
                    sessionMode3 = SessionMode.STREAM;
                }
                else {
                    sessionMode3 = sessionMode2;
                }
                return new OpenLinkRecordingRequest(s3, int1, long2, string7, sessionMode3);
            }
            case 22: {
                final ProfileBundleReader profileBundleReader = (ProfileBundleReader)this.receiver;
                final Bundle bundle = (Bundle)o;
                profileBundleReader.getClass();
                // Every numeric profile field stays null when its key is absent, which unlike the
                // other branches lets the caller tell a missing value from zero.
                final Integer intOrNull = WeightScaleUtils.getIntOrNull("birthYear", bundle);
                final String string = bundle.getString("sex");
                final Sex sex = null;
                Sex sex2;
                // Unlike trust, phase and mode, an unmatched or missing sex gets no fallback and
                // stays null in the profile.
                if (string != null) {
                    final Sex[] values = Sex.values();
                    int i = 0;
                    while (true) {
                        sex2 = sex;
                        if (i >= values.length) {
                            break;
                        }
                        final Sex e = values[i];
                        if (AppUtils.equal(e.name(), string)) {
                            sex2 = e;
                            break;
                        }
                        ++i;
                    }
                }
                else {
                    sex2 = null;
                }
                // updatedAtMillis is the only profile field with a default, which is 0.
                return new OpenLinkProfile(intOrNull, sex2, WeightScaleUtils.getDoubleOrNull("heightCm", bundle), WeightScaleUtils.getDoubleOrNull("weightKg", bundle), WeightScaleUtils.getIntOrNull("restingHeartRateBpm", bundle), WeightScaleUtils.getIntOrNull("maxHeartRateBpm", bundle), bundle.getLong("updatedAtMillis", 0L));
            }
            case 21: {
                final SessionBundleReader sessionBundleReader = (SessionBundleReader)this.receiver;
                final Bundle bundle7 = (Bundle)o;
                sessionBundleReader.getClass();
                String stringAttribute;
                // A missing sessionId becomes an empty string.
                if ((stringAttribute = bundle7.getString("sessionId")) == null) {
                    stringAttribute = "";
                }
                final ArrayList<String> stringArrayList = bundle7.getStringArrayList("types");
                List emptyList3;
                if ((emptyList3 = stringArrayList) == null) {
                    emptyList3 = EmptyItems.INSTANCE;
                }
                final ArrayList<ApiSampleType> iterator3 = new ArrayList<ApiSampleType>();
                // Each requested type name is matched against ApiSampleType names, and the inner
                // loop breaks at the first match. Names with no match add nothing. For example, a
                // list with one unknown name and one valid name gives a one-element set.
                for (final String s4 : (List<String>) emptyList3) {
                    ApiSampleType[] values4;
                    for (int length = (values4 = ApiSampleType.values()).length, j = 0; j < length; ++j) {
                        final ApiSampleType obj2 = values4[j];
                        if (AppUtils.equal(obj2.name(), s4)) {
                            final ApiSampleType apiSampleType = obj2;
                            if (apiSampleType != null) {
                                iterator3.add(apiSampleType);
                            }
                            break;
                        }
                    }
                }
                // The types are turned into a Set, so a repeated name adds one entry. deviceId is
                // passed through and may be null.
                return new OpenLinkLiveSubscription(stringAttribute, CollectionUtils2.toSet((Iterable)iterator3), bundle7.getString("deviceId"));
            }
            case 20: {
                final SubscriptionBundleReader subscriptionBundleReader = (SubscriptionBundleReader)this.receiver;
                final Bundle bundle8 = (Bundle)o;
                subscriptionBundleReader.getClass();
                // Missing types, timestamps or values are read as empty, so the range bound below
                // becomes zero and the snapshot holds no samples.
                final ArrayList<String> stringArrayList2 = bundle8.getStringArrayList("types");
                List emptyList4;
                if ((emptyList4 = stringArrayList2) == null) {
                    emptyList4 = EmptyItems.INSTANCE;
                }
                final long[] longArray = bundle8.getLongArray("atMillis");
                long[] array;
                if ((array = longArray) == null) {
                    array = new long[0];
                }
                final double[] doubleArray2 = bundle8.getDoubleArray("values");
                double[] array2;
                if ((array2 = doubleArray2) == null) {
                    array2 = new double[0];
                }
                // only indices present in all three arrays are read
                final IntRange h0 = Buffer.range(0, Math.min(emptyList4.size(), Math.min(array.length, array2.length)));
                // The bound is the smallest of the three lengths. For example, 3 type names, 2
                // timestamps and 4 values give a bound of 2, and the extra entries are ignored.
                final ArrayList iterator4 = new ArrayList();
                final Iterator indices = h0.iterator();
                while (((RangeIterator) indices).hasMore) {
                    final int d = ((IntCursor) indices).nextInt();
                    // Each index looks its type name up again by scanning ApiSampleType.ENTRIES in
                    // order.
                    final Iterator iterator5 = ApiSampleType.ENTRIES.iterator();
                    ApiSampleType obj3 = null;
                    while (iterator5.hasNext()) {
                        final Object next = iterator5.next();
                        if (AppUtils.equal(((ApiSampleType)next).name(), emptyList4.get(d))) {
                            obj3 = (ApiSampleType)next;
                            break;
                        }
                    }
                    ApiHealthSample sample;
                    // An index whose name matches no type is dropped. The list can therefore be
                    // shorter than the bound, and later samples move forward with no gap.
                    if (obj3 == null) {
                        sample = null;
                    }
                    else {
                        sample = new ApiHealthSample(obj3, array[d], array2[d]);
                    }
                    if (sample != null) {
                        iterator4.add(sample);
                    }
                }
                // sessionId and deviceId both fall back to an empty string, and the same local
                // variable is reused for each read.
                String stringAttribute2 = bundle8.getString("sessionId");
                String s5;
                if (stringAttribute2 == null) {
                    s5 = "";
                }
                else {
                    s5 = stringAttribute2;
                }
                stringAttribute2 = bundle8.getString("deviceId");
                String s6;
                if (stringAttribute2 != null) {
                    s6 = stringAttribute2;
                }
                else {
                    s6 = "";
                }
                // The samples stay in index order, which is the order of the parallel arrays.
                return new SessionSnapshot(s5, s6, iterator4);
            }
            case 19: {
                // A missing protocolVersion reads as 0, and a missing appVersion becomes an empty
                // string.
                final HelloBundleReader helloBundleReader = (HelloBundleReader)this.receiver;
                final Bundle bundle9 = (Bundle)o;
                helloBundleReader.getClass();
                final int int2 = bundle9.getInt("protocolVersion", 0);
                String stringAttribute3;
                if ((stringAttribute3 = bundle9.getString("appVersion")) == null) {
                    stringAttribute3 = "";
                }
                List emptyList5;
                if ((emptyList5 = bundle9.getStringArrayList("requestedCapabilities")) == null) {
                    emptyList5 = EmptyItems.INSTANCE;
                }
                // Requested capabilities go into a Set, so repeats collapse, and a missing list
                // gives an empty set.
                return new OpenLinkHello(int2, stringAttribute3, CollectionUtils2.toSet((Iterable)emptyList5));
            }
            // Cases 18 down to 0 all take the same path: the Number is widened to double and
            // passed to the static MassFactory.create after a null check on the receiver.
            case 18: {
                final double n6 = ((Number)o).doubleValue();
                final MassFactory massFactory4 = (MassFactory)this.receiver;
                massFactory4.getClass();
                return MassFactory.create(n6);
            }
            case 17: {
                final double n7 = ((Number)o).doubleValue();
                final MassFactory massFactory5 = (MassFactory)this.receiver;
                massFactory5.getClass();
                return MassFactory.create(n7);
            }
            case 16: {
                final double n8 = ((Number)o).doubleValue();
                final MassFactory massFactory6 = (MassFactory)this.receiver;
                massFactory6.getClass();
                return MassFactory.create(n8);
            }
            case 15: {
                final double n9 = ((Number)o).doubleValue();
                final MassFactory massFactory7 = (MassFactory)this.receiver;
                massFactory7.getClass();
                return MassFactory.create(n9);
            }
            case 14: {
                final double n10 = ((Number)o).doubleValue();
                final MassFactory massFactory8 = (MassFactory)this.receiver;
                massFactory8.getClass();
                return MassFactory.create(n10);
            }
            case 13: {
                final double n11 = ((Number)o).doubleValue();
                final MassFactory massFactory9 = (MassFactory)this.receiver;
                massFactory9.getClass();
                return MassFactory.create(n11);
            }
            case 12: {
                final double n12 = ((Number)o).doubleValue();
                final MassFactory massFactory10 = (MassFactory)this.receiver;
                massFactory10.getClass();
                return MassFactory.create(n12);
            }
            case 11: {
                final double n13 = ((Number)o).doubleValue();
                final MassFactory massFactory11 = (MassFactory)this.receiver;
                massFactory11.getClass();
                return MassFactory.create(n13);
            }
            case 10: {
                final double n14 = ((Number)o).doubleValue();
                final MassFactory massFactory12 = (MassFactory)this.receiver;
                massFactory12.getClass();
                return MassFactory.create(n14);
            }
            case 9: {
                final double n15 = ((Number)o).doubleValue();
                final MassFactory massFactory13 = (MassFactory)this.receiver;
                massFactory13.getClass();
                return MassFactory.create(n15);
            }
            case 8: {
                final double n16 = ((Number)o).doubleValue();
                final MassFactory massFactory14 = (MassFactory)this.receiver;
                massFactory14.getClass();
                return MassFactory.create(n16);
            }
            case 7: {
                final double n17 = ((Number)o).doubleValue();
                final MassFactory massFactory15 = (MassFactory)this.receiver;
                massFactory15.getClass();
                return MassFactory.create(n17);
            }
            case 6: {
                final double n18 = ((Number)o).doubleValue();
                final MassFactory massFactory16 = (MassFactory)this.receiver;
                massFactory16.getClass();
                return MassFactory.create(n18);
            }
            case 5: {
                final double n19 = ((Number)o).doubleValue();
                final MassFactory massFactory17 = (MassFactory)this.receiver;
                massFactory17.getClass();
                return MassFactory.create(n19);
            }
            case 4: {
                final double n20 = ((Number)o).doubleValue();
                final MassFactory massFactory18 = (MassFactory)this.receiver;
                massFactory18.getClass();
                return MassFactory.create(n20);
            }
            case 3: {
                final double n21 = ((Number)o).doubleValue();
                final MassFactory massFactory19 = (MassFactory)this.receiver;
                massFactory19.getClass();
                return MassFactory.create(n21);
            }
            case 2: {
                final double n22 = ((Number)o).doubleValue();
                final MassFactory massFactory20 = (MassFactory)this.receiver;
                massFactory20.getClass();
                return MassFactory.create(n22);
            }
            case 1: {
                final double n23 = ((Number)o).doubleValue();
                final MassFactory massFactory21 = (MassFactory)this.receiver;
                massFactory21.getClass();
                return MassFactory.create(n23);
            }
            case 0: {
                final double n24 = ((Number)o).doubleValue();
                final MassFactory massFactory22 = (MassFactory)this.receiver;
                massFactory22.getClass();
                return MassFactory.create(n24);
            }
        }
    }
}
