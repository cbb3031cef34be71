package unnamed;

/** Bag: heart-rate helpers. */
public final class zj0 {
   private zj0() {
   }

   /** Age-predicted maximum heart rate for the sex (HealthRecordUtils.calculateMaxHeartRate). */
   public static long i(int age, Sex sex) {
      return HealthRecordUtils.calculateMaxHeartRate(age, sex);
   }

   /** The label of a permission (MissingPermissionsParts.permissionLabel). */
   public static String y(android.content.Context context, String permission) {
      return MissingPermissionsParts.permissionLabel(context, permission);
   }
}
