package unnamed;

/** How a calorie estimate was made, in the order calculateActivityCalories tries them. */
public enum CalorieMethod {
   HEART_RATE,
   DISTANCE_ON_FOOT,
   COMPENDIUM_MET
}
