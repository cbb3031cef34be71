/*
 * Two constants, each carrying a byte code: LOCATION has 8 and SETTINGS has 2.
 */
package unnamed;

public enum PermissionPage {
   LOCATION(8),
   SETTINGS(2);

   public final byte code;

   PermissionPage(int code) {
      this.code = (byte)code;
   }
}
