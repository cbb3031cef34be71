package unnamed;

/** A calorie estimate: active kcal, total kcal (active plus resting) and the method that gave it. */
public final class gq4 extends jq4 {
   public final double activeKcal;
   public final double totalKcal;
   public final fq4 method;

   public gq4(double activeKcal, double totalKcal, fq4 method) {
      this.activeKcal = activeKcal;
      this.totalKcal = totalKcal;
      this.method = method;
   }
}
