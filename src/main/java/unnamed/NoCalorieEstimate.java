package unnamed;

/** No calorie estimate: nothing in the activity or the table gives one. */
public final class NoCalorieEstimate extends CalorieResult {
   public static final NoCalorieEstimate a = new NoCalorieEstimate();

   private NoCalorieEstimate() {
   }
}
