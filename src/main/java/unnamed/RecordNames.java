package unnamed;

import androidx.health.connect.client.permission.HealthPermission;

import kotlin.reflect.KClass;

/** Static bag: Health Connect's read/write permission string of a record type. */
public final class RecordNames {
   private RecordNames() {
   }

   public static String readPermissionFor(KClass type) {
      return HealthPermission.Companion.getReadPermission(type);
   }

   public static String writePermissionFor(KClass type) {
      return HealthPermission.Companion.getWritePermission(type);
   }
}
