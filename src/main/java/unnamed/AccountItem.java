package unnamed;

import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * A device the app knows (one row of the devices table): watch, scale or BLE sensor. services
 * holds the device's capability names (enum constants); slot is the wheel circumference in mm of a
 * speed sensor; uniqueToken is the per-device salt other tables store as device_salt.
 */
public final class AccountItem {
   public final String id;
   public final String name;
   public final String address;
   public final String model;
   public final Set services;
   public final boolean active;
   public final Integer slot;
   public final Integer batteryLevel;
   public final Instant batteryUpdatedAt;
   public final Instant addedAt;
   public final DeviceKind kind;
   public final DeviceVariant variant;
   public final Instant lastSyncedAt;
   public final String uniqueToken;
   // The same values under the names other files read them by.
   public final String accountId;
   public final String deviceId;
   public final String c;
   public final String deviceName;
   public final Set e;
   public final boolean enabled;
   public final Instant lastSync;
   public final String appId;
   // FileSyncRepository hands the salt on as the import's endpoint (HC metadata, device_salt).
   public final String accessToken;
   // What change-detection compares: the label and whether the device is on.
   public final String primaryKey;
   public final Boolean secondaryKey;

   public AccountItem(String id, String name, String address, String model, Set services, boolean active, Integer slot, Integer batteryLevel,
         Instant batteryUpdatedAt, Instant addedAt, DeviceKind kind, DeviceVariant variant, Instant lastSyncedAt, String uniqueToken) {
      this.id = id;
      this.name = name;
      this.address = address;
      this.model = model;
      this.services = services;
      this.active = active;
      this.slot = slot;
      this.batteryLevel = batteryLevel;
      this.batteryUpdatedAt = batteryUpdatedAt;
      this.addedAt = addedAt;
      this.kind = kind;
      this.variant = variant;
      this.lastSyncedAt = lastSyncedAt;
      this.uniqueToken = uniqueToken;
      this.accountId = id;
      this.deviceId = id;
      this.c = address;
      this.deviceName = name;
      this.e = services;
      this.enabled = active;
      this.lastSync = lastSyncedAt;
      this.appId = uniqueToken;
      this.accessToken = uniqueToken;
      this.primaryKey = name;
      this.secondaryKey = active;
   }

   /** Whether the device is switched on in the app. */
   public boolean isConnected() {
      return this.active;
   }

   /** A Wear OS watch of the default kind (as HealthUtils.isDefaultPair tests it). */
   public boolean isDefaultPair() {
      return Objects.equals(this.kind, DeviceKind.DEFAULT) && Objects.equals(this.variant, DeviceVariant.WEAROS);
   }

   /** Bit i of mask (i = the field's place in the full constructor) leaves that field unset (null). */
   public AccountItem(String id, String name, String address, String model, Set services, boolean active, Integer slot, Integer batteryLevel,
         Instant batteryUpdatedAt, Instant addedAt, DeviceKind kind, DeviceVariant variant, Instant lastSyncedAt, String uniqueToken, int mask) {
      this(id, name, address, model, services, active, (mask & 0x40) != 0 ? null : slot, (mask & 0x80) != 0 ? null : batteryLevel,
            (mask & 0x100) != 0 ? null : batteryUpdatedAt, addedAt, kind, variant, (mask & 0x1000) != 0 ? null : lastSyncedAt, uniqueToken);
   }

   /**
    * A copy with the given values; bit i of mask (i = the field's place in the full constructor)
    * keeps the stored value instead. id, address and addedAt never change.
    */
   public static AccountItem copy(AccountItem item, String name, String model, Set services, boolean active, Integer slot, Integer batteryLevel,
         Instant batteryUpdatedAt, DeviceKind kind, DeviceVariant variant, Instant lastSyncedAt, String uniqueToken, int mask) {
      return new AccountItem(item.id, (mask & 0x2) != 0 ? item.name : name, item.address, (mask & 0x8) != 0 ? item.model : model,
            (mask & 0x10) != 0 ? item.services : services, (mask & 0x20) != 0 ? item.active : active, (mask & 0x40) != 0 ? item.slot : slot,
            (mask & 0x80) != 0 ? item.batteryLevel : batteryLevel, (mask & 0x100) != 0 ? item.batteryUpdatedAt : batteryUpdatedAt, item.addedAt,
            (mask & 0x400) != 0 ? item.kind : kind, (mask & 0x800) != 0 ? item.variant : variant, (mask & 0x1000) != 0 ? item.lastSyncedAt : lastSyncedAt,
            (mask & 0x2000) != 0 ? item.uniqueToken : uniqueToken);
   }

   /** The stored form: the address upper-cased with Locale.ROOT, a blank name replaced by the model or the address, and a battery time only beside a level. */
   public AccountItem normalized() {
      String upper = this.address.toUpperCase(Locale.ROOT);
      String label = this.name == null || this.name.trim().isEmpty() ? (this.model != null && !this.model.trim().isEmpty() ? this.model : upper) : this.name.trim();
      return new AccountItem(this.id, label, upper, this.model, this.services, this.active, this.slot, this.batteryLevel,
            this.batteryLevel != null ? this.batteryUpdatedAt : null, this.addedAt, this.kind, this.variant, this.lastSyncedAt, this.uniqueToken);
   }

   /** The integration a device belongs to: its variant's, else the standard BLE one for a device of the default kind. */
   public static String resolveCode(DeviceKind kind, DeviceVariant variant) {
      if (variant != null) {
         return variant.code;
      }
      return kind.equals(DeviceKind.DEFAULT) ? DeviceVariant.BLE_STANDARD.code : null;
   }

   /** The devices row; services are stored as their enum names joined with ",". */
   public static DeviceEntity toEntity(AccountItem item) {
      StringBuilder names = new StringBuilder();
      for (Object service : item.services) {
         if (names.length() > 0) {
            names.append(',');
         }
         names.append(service instanceof Enum ? ((Enum)service).name() : String.valueOf(service));
      }
      return new DeviceEntity(item.id, item.variant != null ? item.variant.code : null, item.kind.code, item.name, item.address, item.model, names.toString(),
            item.active, item.slot, item.batteryLevel, item.batteryUpdatedAt != null ? item.batteryUpdatedAt.toEpochMilli() : null,
            item.addedAt.toEpochMilli(), item.lastSyncedAt != null ? item.lastSyncedAt.toEpochMilli() : null, item.uniqueToken);
   }

   /**
    * The device of a row, or null (the row is dropped) when its kind is blank or its integration is
    * blank or not one of knownIntegrations. Blank service names are skipped and repeats collapse.
    */
   public static AccountItem fromEntity(DeviceEntity entity, Set knownIntegrations) {
      DeviceVariant variant = null;
      if (entity.integration != null) {
         if (entity.integration.trim().isEmpty() || !knownIntegrations.contains(entity.integration)) {
            return null;
         }
         variant = new DeviceVariant(entity.integration);
      }
      if (entity.kind.trim().isEmpty()) {
         return null;
      }
      // The names are kept as they are stored: the code reads the set under several enum names
      // (SensorEntry, DataType, DeviceFeature) and settles none of them.
      LinkedHashSet services = new LinkedHashSet<>();
      for (String part : entity.capabilities.split(",")) {
         if (!part.trim().isEmpty()) {
            services.add(part);
         }
      }
      return new AccountItem(entity.id, entity.displayName, entity.address, entity.bluetoothName, Collections.unmodifiableSet(services), entity.enabled,
            entity.wheelCircumferenceMm, entity.batteryPercent, entity.batteryUpdatedAt != null ? Instant.ofEpochMilli(entity.batteryUpdatedAt) : null,
            Instant.ofEpochMilli(entity.addedAt), new DeviceKind(entity.kind), variant,
            entity.lastSyncedAt != null ? Instant.ofEpochMilli(entity.lastSyncedAt) : null, entity.idSalt).normalized();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof AccountItem)) {
         return false;
      }
      AccountItem other = (AccountItem)obj;
      return this.id.equals(other.id) && Objects.equals(this.name, other.name) && Objects.equals(this.address, other.address)
            && Objects.equals(this.model, other.model) && Objects.equals(this.services, other.services) && this.active == other.active
            && Objects.equals(this.slot, other.slot) && Objects.equals(this.batteryLevel, other.batteryLevel)
            && Objects.equals(this.batteryUpdatedAt, other.batteryUpdatedAt) && Objects.equals(this.addedAt, other.addedAt)
            && Objects.equals(this.kind, other.kind) && Objects.equals(this.variant, other.variant) && Objects.equals(this.lastSyncedAt, other.lastSyncedAt)
            && Objects.equals(this.uniqueToken, other.uniqueToken);
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.id, this.name, this.address, this.model, this.services, this.active, this.slot, this.batteryLevel, this.batteryUpdatedAt,
            this.addedAt, this.kind, this.variant, this.lastSyncedAt, this.uniqueToken);
   }

   @Override
   public String toString() {
      return "AccountItem(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", kind=" + this.kind + ", variant=" + this.variant + ")";
   }
}
