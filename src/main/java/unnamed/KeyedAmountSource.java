/*
 * Coroutine context element that carries a float amount and is stored under the
 * DeviceHelper.MAX_RETRIES key by default.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface KeyedAmountSource extends CoroutineContext.Element {
    @Override
    default Measurer getKey() {
        return DeviceHelper.MAX_RETRIES;
    }

    float getAmount();
}
