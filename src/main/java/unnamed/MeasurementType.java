/*
 * Four measurement kinds; ordinal() follows declaration order, so HEART_RATE is 0.
 */
package unnamed;

public enum MeasurementType {
    HEART_RATE,
    HRV,
    SPO2,
    SKIN_TEMPERATURE
}
