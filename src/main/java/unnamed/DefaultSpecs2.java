/*
 * Shared default SpecConfig, built once with argument 0.
 */
package unnamed;

public abstract class DefaultSpecs2 {
    public static final SpecConfig DEFAULT_SPEC = new SpecConfig(0);
}
