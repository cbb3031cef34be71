/*
 * Single function object whose kind byte, fixed at construction, picks one of several behaviours.
 * The object read from i is cast to a different type for each kind. Kinds 0, 2 and 3 update a
 * view-model state flow with a compare-and-set retry loop. Kind 1 sends a request, and kind 4
 * parses a space-separated "LG" record into an EpochMillis or null. Kinds 5 to 7 test key
 * prefixes, and the remaining kinds convert a kilogram number through MassFactory.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTaskLambda extends FunctionReferenceImpl implements Function1 {
    /**
     * Values 0 to 9 have their own cases; any other value uses the default kilogram conversion.
     */
    public final byte kind;

    public BackgroundTaskLambda(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Object obj2 = this.i;
        switch (b) {
            case 0:
                String str = (String) obj;
                str.getClass();
                ScaleStateHolder scaleStateHolder = (ScaleStateHolder) obj2;
                scaleStateHolder.getClass();
                MutableStateFlow flowCollector3 = scaleStateHolder.state;
                // Retries until compareAndSet succeeds, so a concurrent writer's update is never
                // overwritten. The refresh runs only after a successful swap.
                while (true) {
                    Object value = flowCollector3.getValue();
                    ScaleUiState scaleUiState = (ScaleUiState) value;
                    if (flowCollector3.compareAndSet(value, ScaleUiState.copy$default(scaleUiState, null, null, str, 3))) {
                        scaleStateHolder.refresher.refresh();
                        return unit;
                    }
                }
            case 1:
                // The continuation is built from the same header and value that are sent.
                int intValue = ((Number) obj).intValue();
                ((RequestHeader) obj2).send(intValue, true, new ReplySendContinuation((RequestHeader) obj2, intValue, null));
                return unit;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                WatchesViewModel watchesViewModel = (WatchesViewModel) obj2;
                watchesViewModel.getClass();
                MutableStateFlow flowCollector32 = watchesViewModel.state;
                while (true) {
                    Object value2 = flowCollector32.getValue();
                    if (flowCollector32.compareAndSet(value2, WatchesUiState.copy$default((WatchesUiState) value2, null, null, false, false, null, null, str2, false, null, null, null, false, null, false, null, 32703))) {
                        return unit;
                    }
                }
            case 3:
                DeviceEntry deviceEntry = (DeviceEntry) obj;
                deviceEntry.getClass();
                WatchesViewModel watchesViewModel2 = (WatchesViewModel) obj2;
                watchesViewModel2.getClass();
                // Classification happens once, outside the retry loop, so retries do not repeat
                // it.
                DeviceClass deviceClass = watchesViewModel2.classifier.classify(deviceEntry);
                MutableStateFlow flowCollector33 = watchesViewModel2.state;
                while (true) {
                    Object value3 = flowCollector33.getValue();
                    WatchesUiState watchesUiState = (WatchesUiState) value3;
                    String str3 = deviceEntry.alias;
                    // The label falls back to the device name when it has no alias.
                    if (str3 == null) {
                        str3 = deviceEntry.name;
                    }
                    if (flowCollector33.compareAndSet(value3, WatchesUiState.copy$default(watchesUiState, null, null, false, false, deviceEntry, deviceClass, str3, false, null, null, null, false, null, false, null, 31631))) {
                        // Saves only after the new state is in place.
                        watchesViewModel2.save();
                        return unit;
                    }
                }
            case 4:
                String str4 = (String) obj;
                str4.getClass();
                ((RecordParser) obj2).getClass();
                // Trims the input, splits it on spaces and drops empty tokens, so repeated spaces
                // do not shift columns.
                Iterable split = StringUtils.split(StringsKt.trim(str4).toString(), new char[]{' '}, 0, 6);
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : split) {
                    if (((String) obj3).length() > 0) {
                        arrayList.add(obj3);
                    }
                }
                // Needs at least six tokens with "LG" first, and tokens past the sixth are
                // ignored. For example "LG 5 <code> 120 80 h" yields EpochMillis(5, type, 120, 80,
                // false). Any invalid column returns null.
                if (arrayList.size() >= 6 && Intrinsics.areEqual(arrayList.get(0), "LG")) {
                    Long parseLongOrNull = NumberParser.parseLongOrNull((String) arrayList.get(1));
                    if (parseLongOrNull == null) {
                        return null;
                    }
                    // A first column of zero or below is rejected.
                    Long valueOf = parseLongOrNull.longValue() > 0 ? Long.valueOf(parseLongOrNull.longValue()) : null;
                    if (valueOf == null) {
                        return null;
                    }
                    long longValue = valueOf.longValue();
                    String str5 = (String) arrayList.get(2);
                    MetricType.Companion.getClass();
                    str5.getClass();
                    // Look up the metric type whose code matches the record's type column
                    Iterator iterator = MetricType.ENTRIES.iterator();
                    Object obj4;
                    do {
                        if (!iterator.hasNext()) {
                            obj4 = null;
                            break;
                        }
                        obj4 = iterator.next();
                    } while (!((MetricType) obj4).code.equals(str5));
                    MetricType metricType = (MetricType) obj4;
                    if (metricType == null) {
                        return null;
                    }
                    Long parseLongOrNull2 = NumberParser.parseLongOrNull((String) arrayList.get(3));
                    if (parseLongOrNull2 == null) {
                        return null;
                    }
                    // The upper bound is exclusive, so values 1 to 1000000000 are accepted.
                    Long valueOf2 = 1 <= parseLongOrNull2.longValue() && parseLongOrNull2.longValue() < 1000000001 ? Long.valueOf(parseLongOrNull2.longValue()) : null;
                    if (valueOf2 == null) {
                        return null;
                    }
                    long longValue2 = valueOf2.longValue();
                    // valueOf2 is reused for the optional second value, since the first is already
                    // kept in longValue2; "-" means it is absent.
                    if (Intrinsics.areEqual(arrayList.get(4), "-")) {
                        valueOf2 = null;
                    } else {
                        Long parseLongOrNull3 = NumberParser.parseLongOrNull((String) arrayList.get(4));
                        if (parseLongOrNull3 == null) {
                            return null;
                        }
                        valueOf2 = 1 <= parseLongOrNull3.longValue() && parseLongOrNull3.longValue() < 1000000001 ? Long.valueOf(parseLongOrNull3.longValue()) : null;
                        if (valueOf2 == null) {
                            return null;
                        }
                    }
                    // Blood pressure records must carry the second value.
                    if (metricType == MetricType.BLOOD_PRESSURE && valueOf2 == null) {
                        return null;
                    }
                    String str6 = (String) arrayList.get(5);
                    // The last column must be "m" or "h", and the flag is true only for "m".
                    boolean areEqual = Intrinsics.areEqual(str6, "m");
                    if (!areEqual && !Intrinsics.areEqual(str6, "h")) {
                        return null;
                    }
                    return new EpochMillis(longValue, metricType, longValue2, valueOf2, areEqual);
                }
                return null;
            case 5:
                String str7 = (String) obj;
                ((SleepKeyFilter) obj2).getClass();
                // A null key gives false; otherwise the result is true for either the
                // sleep-estimate or the nap prefix.
                if (str7 != null && str7.startsWith("wearos_sleep_est_")) {
                    z = true;
                }
                return Boolean.valueOf(z) || (str7 != null && str7.startsWith("wearos_nap_"));
            case 6:
                String str8 = (String) obj;
                ((SleepKeyFilter) obj2).getClass();
                if (str8 != null && str8.startsWith("wearos_sleep_est_")) {
                    z = true;
                }
                return Boolean.valueOf(z) || (str8 != null && str8.startsWith("wearos_nap_"));
            case 7:
                String str9 = (String) obj;
                ((RhrKeyFilter) obj2).getClass();
                // Only the resting-heart-rate estimate prefix matches, and null gives false.
                if (str9 != null && str9.startsWith("wearos_rhr_est_")) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 8:
                double doubleValue = ((Number) obj).doubleValue();
                ((MassFactory) obj2).getClass();
                // The getClass call on the receiver serves only as a null check; the conversion
                // itself is static.
                return MassFactory.fromKilograms(doubleValue);
            case 9:
                double doubleValue2 = ((Number) obj).doubleValue();
                ((MassFactory) obj2).getClass();
                return MassFactory.fromKilograms(doubleValue2);
            default:
                double doubleValue3 = ((Number) obj).doubleValue();
                ((MassFactory) obj2).getClass();
                return MassFactory.fromKilograms(doubleValue3);
        }
    }
}
