package unnamed;

/**
 * The device-side writer ServiceProvider builds (case 27) over the bonder, the device registry, the
 * service prober and the watch state store; DeviceSyncRepository receives it.
 */
public final class ChangeWriter {
   public final BluetoothBonder bonder;
   public final BleDeviceRepository devices;
   public final ServiceProber prober;
   public final DeviceStateStore stateStore;

   public ChangeWriter(BluetoothBonder bonder, BleDeviceRepository devices, ServiceProber prober, DeviceStateStore stateStore) {
      this.bonder = bonder;
      this.devices = devices;
      this.prober = prober;
      this.stateStore = stateStore;
   }
}
