package unnamed

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's dispatcher holder over the real Dispatchers: injected where work picks its thread
 * pool (io for blocking reads and writes, default for computation), and read statically where no
 * instance is at hand.
 */
class AppDispatchers @Inject constructor() {
    val io: CoroutineDispatcher get() = IO
    val default: CoroutineDispatcher get() = DEFAULT

    companion object {
        @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
        @JvmField val io: CoroutineDispatcher = Dispatchers.IO
        @JvmField val background: CoroutineDispatcher = Dispatchers.IO
        @JvmField val DEFAULT: CoroutineDispatcher = Dispatchers.Default
        @JvmField val DEFAULT_DISPATCHER: CoroutineDispatcher = Dispatchers.Default
    }
}
