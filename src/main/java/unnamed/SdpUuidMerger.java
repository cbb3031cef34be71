package unnamed;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

import java.util.Set;

/**
 * DispatchFunction kind 6, moved out of the merged class: the remapping SystemEventReceiver kind 1
 * hands to computeIfPresent (through SwitchBiFunction kind 1) when an SDP refresh reports a
 * device's UUIDs.
 */
public final class SdpUuidMerger implements Function2 {
    /** The UUIDs the SDP refresh reported. */
    public final Set target;

    public SdpUuidMerger(Set target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
                    Set set = this.target;
                    String s = (String) p1;
                    DeviceEntry ao1 = (DeviceEntry) p2;
                    s.getClass();
                    ao1.getClass();
                    // A new DeviceEntry is returned and ao1 is left as it is. Only its
                    // serviceDataUuids change, to their union with the target set (the UUIDs an
                    // SDP refresh reported), so a UUID already known appears once.
                    Set set1 = SetsKt.plus(
                            ao1.serviceDataUuids,
                            (Iterable) set);


                    String a1 = ao1.address;
                    String b = ao1.name;
                    Integer c3 = ao1.rssi;
                    Set d = ao1.serviceUuids;
                    boolean e = ao1.connectable;
                    Set g = ao1.businessIds;
                    g.getClass();

                    return new DeviceEntry(
                            a1,
                            b,
                            c3,
                            d,
                            e,
                            set1,
                            g);
    }
}
