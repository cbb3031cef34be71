package unnamed;

/** A body-profile input a calorie estimate needs and lacks. */
public enum CalorieInput {
   WEIGHT
}
