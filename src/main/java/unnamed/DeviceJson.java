package unnamed;

import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one device of the list the app kept in the "ble_sensor_devices" preferences before the
 * devices table. The code holds no writer of that list; the keys read here are the devices
 * table's fields by their Java names (as OpenLinkDevice spells them), times in epoch millis.
 */
public final class DeviceJson {
   private DeviceJson() {
   }

   /** Throws when id or address is missing, so the entry is recorded as invalid. */
   public static AccountItem fromJson(JSONObject json) throws JSONException {
      String id = json.getString("id");
      String address = json.getString("address").toUpperCase(Locale.ROOT);
      LinkedHashSet services = new LinkedHashSet<>();
      JSONArray names = json.optJSONArray("capabilities");
      if (names != null) {
         for (int i = 0; i < names.length(); i++) {
            services.add(names.getString(i));
         }
      } else {
         for (String name : json.optString("capabilities", "").split(",")) {
            if (!name.trim().isEmpty()) {
               services.add(name);
            }
         }
      }
      String integration = json.optString("integration", "");
      String kind = json.optString("kind", "");
      return new AccountItem(id, json.optString("displayName", address), address, json.has("bluetoothName") ? json.getString("bluetoothName") : null,
            Collections.unmodifiableSet(services), json.optBoolean("enabled", true),
            json.has("wheelCircumferenceMm") ? json.getInt("wheelCircumferenceMm") : null,
            json.has("batteryPercent") ? json.getInt("batteryPercent") : null,
            json.has("batteryUpdatedAt") ? Instant.ofEpochMilli(json.getLong("batteryUpdatedAt")) : null,
            Instant.ofEpochMilli(json.optLong("addedAt", System.currentTimeMillis())),
            kind.isEmpty() ? DeviceKind.DEFAULT : new DeviceKind(kind), integration.isEmpty() ? null : new DeviceVariant(integration),
            json.has("lastSyncedAt") ? Instant.ofEpochMilli(json.getLong("lastSyncedAt")) : null, json.optString("idSalt", "")).normalized();
   }
}
