/*
 * Serializable holder of a single device id, whose equality, hash and text form all depend on that
 * id alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableType
public final /* data */ class WatchData {
    public static final SerializerHolder2 Companion = new SerializerHolder2();
    public final String deviceId;

    /**
     * Decoding path: bit 0 of seenMask marks deviceId as read; if it is clear, the missing fields
     * are reported against WatchDataSerializer's descriptor and construction does not complete.
     */
    public WatchData(String deviceId, int seenMask) {
        if (1 != (seenMask & 1)) {
            HealthRecordUtils.throwMissingFields(seenMask, 1, WatchDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchData)) {
            return false;
        }
        WatchData watchData = (WatchData) obj;
        if (!Intrinsics.areEqual(this.deviceId, watchData.deviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.deviceId.hashCode();
    }

    @Override
    public final String toString() {
        return FloatMath.concat("WatchData(deviceId=", this.deviceId, ")");
    }

    /**
     * Direct construction, with no presence check.
     */
    public WatchData(String deviceId) {
        this.deviceId = deviceId;
    }
}
