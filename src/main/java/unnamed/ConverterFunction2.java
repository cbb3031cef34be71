package unnamed;

/**
 * The formatter's per-quantity unit override: given a UnitKind it returns the UnitSystem to show
 * that quantity in, or null to follow the profile's unit system.
 */
public interface ConverterFunction2 extends ValueCallback {
}
