package unnamed;

/**
 * WorkManager's Logger statics under their renamed name. No member is left; the build-excluded
 * AndroidUtils.kt still names this class (its e(), which this class never had).
 */
public final class k42 {
   private k42() {
   }
}
