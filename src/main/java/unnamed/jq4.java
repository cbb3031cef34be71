package unnamed;

/**
 * The outcome of HealthUtilsKt.calculateActivityCalories: an estimate (gq4), the inputs it lacked
 * (hq4) or no estimate at all (iq4.a).
 */
public abstract class jq4 {
}
