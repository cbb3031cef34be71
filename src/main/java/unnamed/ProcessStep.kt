package unnamed

import kotlinx.coroutines.CoroutineScope

class ProcessStep(
    val _header: vb2,
    val _pluginState: fx2,
    val _pluginCount: bx,
    val mode: Byte
) : suspend (CoroutineScope) -> Unit {
    // Waits for the delay, emits the state and then records it on the target
    override suspend fun invoke(scope: CoroutineScope) {
        pz2.s(cx.a)
        _header.a(_pluginState)
        // Mode 0 records the state in N, and every other mode records it in J.
        if (mode.toInt() == 0) {
            _pluginCount.N = _pluginState
        } else {
            _pluginCount.J = _pluginState
        }
    }
}
