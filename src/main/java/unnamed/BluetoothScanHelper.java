/*
 * Builds Bluetooth LE scan inputs: one shared ScanSettings created at class load, the device's
 * BluetoothAdapter looked up through the Context given to the constructor, and a list of
 * ScanFilter objects that all match service data under one fixed UUID.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BluetoothScanHelper {
    /** Kotlin's companion of this class; its one member (the filter builder) is served statically. */
    public static final Companion Companion = new Companion();

    public static final ScanSettings SCAN_SETTINGS;

    public final Context context;

    static {
        // Scan mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY; every caller shares this one
        // instance.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(2).build();
        scanSettings.getClass();
        SCAN_SETTINGS = scanSettings;
    }

    public BluetoothScanHelper(Context context) {
        this.context = context;
    }

    public final BluetoothAdapter getBluetoothAdapter() {
        // Returns null when the system has no BluetoothManager service, so callers must check
        // before use.
        BluetoothManager bluetoothManager = this.context.getSystemService(BluetoothManager.class);
        if (bluetoothManager != null) {
            return bluetoothManager.getAdapter();
        }
        return null;
    }

    public static ArrayList buildScanFilters(String address, List advertisementKeys) {
        ParcelUuid serviceDataUuid = ParcelUuid.fromString("0000fe95-0000-1000-8000-00805f9b34fb");
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(advertisementKeys, 10));
        Iterator it = advertisementKeys.iterator();
        while (it.hasNext()) {
            ServiceDataPattern pattern = (ServiceDataPattern) it.next();
            // Each pattern gives one filter that matches its data bytes under its mask; an empty
            // list yields no filters.
            ScanFilter.Builder builder = new ScanFilter.Builder().setServiceData(serviceDataUuid, pattern.data, pattern.mask);
            // A null address leaves each filter open to any device; otherwise every filter is tied
            // to that one address.
            if (address != null) {
                builder.setDeviceAddress(address);
            }
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
