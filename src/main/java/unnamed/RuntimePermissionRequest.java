/*
 * Value object wrapping one permission name, with equality, hashing and text all based on that
 * string alone.
 */
package unnamed;

public final class RuntimePermissionRequest {
   public final String permission;

   public RuntimePermissionRequest(String permission) {
      this.permission = permission;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof RuntimePermissionRequest) {
            RuntimePermissionRequest other = (RuntimePermissionRequest)obj;
            // permission has to be non-null for equals and hashCode, since both call methods on it
            // directly.
            if (this.permission.equals(other.permission)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.permission.hashCode();
   }

   @Override
   public final String toString() {
      // Renders as Runtime(permission=NAME), with the stored string in place of NAME.
      return FloatMath.concat("Runtime(permission=", this.permission, ")");
   }
}
