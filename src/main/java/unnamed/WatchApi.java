package unnamed;

/**
 * The Wear OS watch API the pairing handler, the watch view model and the watch's device
 * integration share: the Bluetooth bonder and the device registry (ServiceProvider case 63).
 */
public final class WatchApi {
   public final BluetoothBonder bonder;
   public final BleDeviceRepository repository;

   public WatchApi(BluetoothBonder bonder, BleDeviceRepository repository) {
      this.bonder = bonder;
      this.repository = repository;
   }
}
