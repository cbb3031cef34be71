package unnamed;

/**
 * One row of CodeTable: the activity's metabolic equivalent (MET) and the five-digit code it is
 * listed under. calculateActivityCalories reads the MET when neither heart rate nor distance gives
 * an estimate.
 */
public final class RateEntry {
   public final double met;
   public final String code;

   public RateEntry(double met, String code) {
      this.met = met;
      this.code = code;
   }
}
