/*
 * Adapts a Kotlin two-argument function to java.util.function.BiFunction, with the kind byte
 * choosing the cast: 0 treats the delegate as ScanResultMerger and any other value as
 * SdpUuidMerger.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.function.BiFunction;

public final class SwitchBiFunction implements BiFunction {
    public final byte kind;
    public final Function2 delegate;

    public SwitchBiFunction(Function2 delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object t, Object u) {
        switch (this.kind) {
            case 0:
                return (DeviceEntry) ((ScanResultMerger) this.delegate).invoke(t, u);
            default:
                // Every kind other than 0 lands here, so the delegate must then be an
                // SdpUuidMerger or the cast throws ClassCastException.
                return (DeviceEntry) ((SdpUuidMerger) this.delegate).invoke(t, u);
        }
    }
}
