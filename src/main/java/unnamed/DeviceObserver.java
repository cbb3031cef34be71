package unnamed;

/**
 * Told by the companion device service when an associated device comes into range.
 */
public interface DeviceObserver {
   void onDeviceAppeared(String address);
}
