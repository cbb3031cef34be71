package unnamed;

/** OpenLink's view of the app's body profile. */
public final class SharedUtils {
   private SharedUtils() {
   }

   /** The stored profile as a client reads it (code 4), stamped with when it last changed. */
   public static OpenLinkProfile profileOf(BodyMetrics metrics, long updatedAtMillis) {
      return new OpenLinkProfile(metrics.birthYear, metrics.sex, metrics.heightCm, metrics.weightKg, metrics.restingHrBpm, metrics.maxHrBpm, updatedAtMillis);
   }
}
