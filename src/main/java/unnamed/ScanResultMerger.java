/*
 * Builds the next record for one scanned device by folding the newest advertisement into the entry
 * stored before it, where a null entry means none was stored. The constructor fixes the scan's
 * data, and invoke receives the map key and the previous entry. It returns a new DeviceEntry and
 * leaves the previous one as it was. Known UUID sets only grow, and connectable stays true once
 * any scan has set it.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * SyncStatusLambda kind 4, moved out of the merged class: merges a fresh scan result into the
 * DeviceEntry stored under its address (BleScanner.onScanResult's compute, through
 * SwitchBiFunction kind 0). connectable is the constructor's flag.
 */
public final class ScanResultMerger implements Function2<Object, Object, Object> {
    public final String address;
    public final BluetoothDevice device;
    public final ScanResult result;
    public final Set serviceUuids;
    public final boolean connectable;
    public final List uuids;

    public ScanResultMerger(String address, BluetoothDevice device, ScanResult result, Set serviceUuids, boolean connectable, List uuids) {
        this.address = address;
        this.device = device;
        this.result = result;
        this.serviceUuids = serviceUuids;
        this.connectable = connectable;
        this.uuids = uuids;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
                String address = this.address;
                BluetoothDevice bluetoothDevice = this.device;
                ScanResult result = this.result;
                Set newServiceUuids = this.serviceUuids;
                boolean connectable = this.connectable;
                List uuids = this.uuids;
                String key = (String) obj;
                DeviceEntry deviceEntry = (DeviceEntry) obj2;
                // Throws NullPointerException on a null key; the entry is built from the address
                // field, not from the key.
                key.getClass();
                // The name the device reports wins. When it reports none, the stored name is kept,
                // so a null device name over a stored "Scale" gives "Scale".
                String name = bluetoothDevice.getName();
                if (name == null) {
                    name = deviceEntry != null ? deviceEntry.name : null;
                }
                Integer valueOf3 = result.getRssi();
                Set set2 = deviceEntry != null ? deviceEntry.serviceUuids : null;
                // A missing earlier set counts as empty, so the unions below need no null checks.
                Set stringSet = EmptySet.INSTANCE;
                if (set2 == null) {
                    set2 = stringSet;
                }
                Set serviceUuidStrings = CollectionUtils2.toSet(SetsKt.plus(set2, (Iterable) newServiceUuids));
                // True when this scan or the stored entry is connectable: false now over true
                // before gives true.
                if (!connectable && (deviceEntry == null || !deviceEntry.connectable)) {
                    z = false;
                } else {
                    z = true;
                }
                Set serviceDataUuids = deviceEntry != null ? deviceEntry.serviceDataUuids : null;
                if (serviceDataUuids == null) {
                    serviceDataUuids = stringSet;
                }
                Set businessIds = deviceEntry != null ? deviceEntry.businessIds : null;
                if (businessIds == null) {
                    businessIds = stringSet;
                }
                ArrayList arrayList = new ArrayList(IterableUtils.d0(uuids, 10));
                for (UUID uuid : (List<UUID>) uuids) {
                    String str5 = uuid.toString();
                    str5.getClass();
                    // Locale.ROOT keeps the lowercase form independent of the device's locale.
                    String lowerCase = str5.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    arrayList.add(lowerCase);
                }
                // RSSI is always this scan's reading, and serviceDataUuids are carried over
                // unchanged.
                return new DeviceEntry(address, name, valueOf3, serviceUuidStrings, z, serviceDataUuids, SetsKt.plus(businessIds, (Iterable) arrayList));
    }
}
