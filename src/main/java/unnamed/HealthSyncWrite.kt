package unnamed

import kotlinx.coroutines.NonCancellable
import kotlin.coroutines.CoroutineContext

/**
 * The context HealthSyncRepository writes in. Not cancellable: once Health Connect has taken the
 * records, their keys are always dropped from the cache, so a cancelled sync never leaves written
 * values pending.
 */
val RecordWriteContext: CoroutineContext = NonCancellable
