package unnamed;

import java.util.Map;

/**
 * The device integrations by key ("BLE_STANDARD", "GARMIN", "WEAROS", "XIAOMI"), as ServiceProvider
 * builds them for the OpenLink side.
 */
public final class DeviceMetadataIndex {
   public final Map<String, DeviceSupplier> suppliers;

   public DeviceMetadataIndex(Map<String, DeviceSupplier> suppliers) {
      this.suppliers = suppliers;
   }
}
