/*
 * Holds one device_state row as an immutable value. Equality and hashing cover all three fields,
 * so two entities with the same device and key but different values are not equal.
 */
package unnamed;

import java.util.Objects;

/** One key/value setting of one device (device_state table, primary key device_id + key). */
public final class DeviceStateEntity {
   public final String deviceId;
   public final String key;
   public final String value;

   public DeviceStateEntity(String deviceId, String key, String value) {
      this.deviceId = deviceId;
      this.key = key;
      this.value = value;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof DeviceStateEntity)) {
         return false;
      }
      DeviceStateEntity other = (DeviceStateEntity)obj;
      return this.deviceId.equals(other.deviceId) && this.key.equals(other.key) && this.value.equals(other.value);
   }

   @Override
   public int hashCode() {
      // Hashes the same three fields that equals compares, keeping equal entities' hashes equal.
      return Objects.hash(this.deviceId, this.key, this.value);
   }

   @Override
   public String toString() {
      return "DeviceStateEntity(deviceId=" + this.deviceId + ", key=" + this.key + ", value=" + this.value + ")";
   }
}
