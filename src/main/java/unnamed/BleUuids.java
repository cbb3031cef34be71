/*
 * Holds named BLE type objects and Bluetooth GATT UUIDs: a UUID pair and two service UUIDs copied
 * from ServiceUuids, plus service and characteristic UUIDs built from 16-bit ids by
 * uuidFromShortId. Static initializers run in textual order, so the heart rate and battery
 * constants are set before the static block fills in the rest.
 */
package unnamed;

import java.util.UUID;

public abstract class BleUuids {
    public static final StandardBleType BLE_STANDARD_TYPE = new StandardBleType("BLE_STANDARD");
    public static final DeviceBleType BLOOD_PRESSURE_MONITOR_TYPE = new DeviceBleType("BLOOD_PRESSURE_MONITOR");
    public static final DeviceBleType GLUCOSE_METER_TYPE = new DeviceBleType("GLUCOSE_METER");
    public static final UUID PAIR_FIRST;
    public static final UUID PAIR_SECOND;
    public static final UUID PRIMARY_SERVICE;
    public static final UUID SECONDARY_SERVICE;
    public static final UUID BLOOD_PRESSURE_SERVICE;
    public static final UUID BLOOD_PRESSURE_MEASUREMENT;
    public static final UUID WEIGHT_SERVICE;
    public static final UUID WEIGHT_MEASUREMENT;
    public static final UUID GLUCOSE_SERVICE;
    public static final UUID GLUCOSE_MEASUREMENT;
    public static final UUID GLUCOSE_MEASUREMENT_CONTEXT;
    public static final UUID GLUCOSE_RECORD_ACCESS;
    // Bluetooth SIG assigned numbers: Heart Rate service 0x180D, Battery service 0x180F and its
    // Battery Level characteristic 0x2A19.
    public static final UUID HEART_RATE_SERVICE = uuidFromShortId(0x180D);
    public static final UUID BATTERY_SERVICE = uuidFromShortId(0x180F);
    public static final UUID BATTERY_LEVEL = uuidFromShortId(0x2A19);

    static {
        // Reading ServiceUuids here triggers its class initialization; the pair's first and second
        // UUIDs become separate constants.
        UuidPair uuidPairPair = ServiceUuids.pair;
        PAIR_FIRST = uuidPairPair.first;
        PAIR_SECOND = uuidPairPair.second;
        PRIMARY_SERVICE = ServiceUuids.primary;
        SECONDARY_SERVICE = ServiceUuids.secondary;
        BLOOD_PRESSURE_SERVICE = uuidFromShortId(6160);
        BLOOD_PRESSURE_MEASUREMENT = uuidFromShortId(10805);
        WEIGHT_SERVICE = uuidFromShortId(6173);
        WEIGHT_MEASUREMENT = uuidFromShortId(10909);
        GLUCOSE_SERVICE = uuidFromShortId(6152);
        GLUCOSE_MEASUREMENT = uuidFromShortId(10776);
        GLUCOSE_MEASUREMENT_CONTEXT = uuidFromShortId(10804);
        GLUCOSE_RECORD_ACCESS = uuidFromShortId(10834);
    }

    // Expands a 16-bit id into the Bluetooth base UUID.
    public static UUID uuidFromShortId(int shortId) {
        ArrayUtils.checkRadix(16);
        // Integer.toString in radix 16 gives lower-case hex with no prefix, so 0x180D becomes 180d
        // and the result is 0000180d-0000-1000-8000-00805f9b34fb.
        String string = Integer.toString(shortId, 16);
        // This getClass() call and the one below only force a NullPointerException on a null
        // value.
        string.getClass();
        UUID uuid = UUID.fromString("0000" + StringTrimmer.padLeft(string, 4) + "-0000-1000-8000-00805f9b34fb");
        uuid.getClass();
        return uuid;
    }
}
