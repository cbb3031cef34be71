package unnamed;

import androidx.health.connect.client.permission.HealthPermission;

import java.util.Map;

/** Health Connect's table of record types to permission names, which the permission lookups read. */
public final class PermissionTable {
   public static final Map entries = HealthPermission.Companion.getRECORD_TYPE_TO_PERMISSION$connect_client_release();

   private PermissionTable() {
   }
}
