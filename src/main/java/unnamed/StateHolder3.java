/*
 * Provides one mutable state created from a LongValue that starts at zero.
 */
package unnamed;

public final class StateHolder3 implements StateProvider {
    public final BooleanState state = Utils.createMutableState(new LongValue(0L));
}
