/*
 * Holds one devices row as an immutable value that DeviceDao_Impl builds from a query and binds
 * back into SQL, with value equality over all fourteen fields. The boxed Integer and Long fields
 * stand for nullable columns. id, kind, displayName, address, capabilities and idSalt are
 * dereferenced directly in equals and hashCode.
 */
package unnamed;

import java.util.Objects;

/**
 * One row of the devices table. capabilities holds the capability enum names joined with ",";
 * idSalt is the per-device token other tables store as device_salt.
 */
public final class DeviceEntity {
   public final String id;
   public final String integration;
   public final String kind;
   public final String displayName;
   public final String address;
   public final String bluetoothName;
   public final String capabilities;
   public final boolean enabled;
   /**
    * Boxed so that null, stored as SQL NULL, stays distinct from a value of 0.
    */
   public final Integer wheelCircumferenceMm;
   public final Integer batteryPercent;
   public final Long batteryUpdatedAt;
   /**
    * Primitive, so it is always present; getAll reads it without a null check.
    */
   public final long addedAt;
   public final Long lastSyncedAt;
   public final String idSalt;

   public DeviceEntity(String id, String integration, String kind, String displayName, String address, String bluetoothName, String capabilities, boolean enabled,
         Integer wheelCircumferenceMm, Integer batteryPercent, Long batteryUpdatedAt, long addedAt, Long lastSyncedAt, String idSalt) {
      this.id = id;
      this.integration = integration;
      this.kind = kind;
      this.displayName = displayName;
      this.address = address;
      this.bluetoothName = bluetoothName;
      this.capabilities = capabilities;
      this.enabled = enabled;
      this.wheelCircumferenceMm = wheelCircumferenceMm;
      this.batteryPercent = batteryPercent;
      this.batteryUpdatedAt = batteryUpdatedAt;
      this.addedAt = addedAt;
      this.lastSyncedAt = lastSyncedAt;
      this.idSalt = idSalt;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof DeviceEntity)) {
         return false;
      }
      DeviceEntity other = (DeviceEntity)obj;
      // The non-null fields are compared with equals called on this object's value, so a null in
      // one of them throws NullPointerException; the nullable ones go through Objects.equals,
      // which treats two nulls as equal.
      return this.id.equals(other.id) && Objects.equals(this.integration, other.integration) && this.kind.equals(other.kind)
            && this.displayName.equals(other.displayName) && this.address.equals(other.address) && Objects.equals(this.bluetoothName, other.bluetoothName)
            && this.capabilities.equals(other.capabilities) && this.enabled == other.enabled && Objects.equals(this.wheelCircumferenceMm, other.wheelCircumferenceMm)
            && Objects.equals(this.batteryPercent, other.batteryPercent) && Objects.equals(this.batteryUpdatedAt, other.batteryUpdatedAt)
            && this.addedAt == other.addedAt && Objects.equals(this.lastSyncedAt, other.lastSyncedAt) && this.idSalt.equals(other.idSalt);
   }

   @Override
   public int hashCode() {
      // Objects.hash boxes enabled and addedAt; equal primitives give equal boxed hashes, so this
      // agrees with equals.
      return Objects.hash(this.id, this.integration, this.kind, this.displayName, this.address, this.bluetoothName, this.capabilities, this.enabled,
            this.wheelCircumferenceMm, this.batteryPercent, this.batteryUpdatedAt, this.addedAt, this.lastSyncedAt, this.idSalt);
   }

   @Override
   public String toString() {
      // Prints every field, idSalt included, in declaration order.
      return "DeviceEntity(id=" + this.id + ", integration=" + this.integration + ", kind=" + this.kind + ", displayName=" + this.displayName + ", address="
            + this.address + ", bluetoothName=" + this.bluetoothName + ", capabilities=" + this.capabilities + ", enabled=" + this.enabled
            + ", wheelCircumferenceMm=" + this.wheelCircumferenceMm + ", batteryPercent=" + this.batteryPercent + ", batteryUpdatedAt=" + this.batteryUpdatedAt
            + ", addedAt=" + this.addedAt + ", lastSyncedAt=" + this.lastSyncedAt + ", idSalt=" + this.idSalt + ")";
   }
}
