package unnamed;

/** A calorie estimate: active kcal, total kcal (active plus resting) and the method that gave it. */
public final class CalorieEstimate extends CalorieResult {
   public final double activeKcal;
   public final double totalKcal;
   public final CalorieMethod method;

   public CalorieEstimate(double activeKcal, double totalKcal, CalorieMethod method) {
      this.activeKcal = activeKcal;
      this.totalKcal = totalKcal;
      this.method = method;
   }
}
