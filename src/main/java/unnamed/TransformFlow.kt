/*
 * Wraps an upstream Flow and runs a suspending transform either once before collecting (mode 0) or
 * on each value (mode 1). The constructor that is called fixes the mode, and collect switches on
 * it; the suppression lets it use the coroutines library's internal SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class TransformFlow<T> : Flow<T> {
    private val upstream: Flow<T>
    private val transform: suspend (Any?) -> Any?
    private val mode: Byte

    /** Mode 0: runs [transform] on the collector before collecting [upstream]. */
    constructor(transform: suspend (Any?) -> Any?, upstream: Flow<T>) {
        mode = 0
        this.transform = transform
        this.upstream = upstream
    }

    /** Mode 1: hands every upstream value to [transform] before emitting it. */
    constructor(upstream: Flow<T>, transform: suspend (Any?) -> Any?) {
        mode = 1
        this.upstream = upstream
        this.transform = transform
    }

    override suspend fun collect(c: FlowCollector<T>) {
        when (mode.toInt()) {
            1 -> {
                // The transform's result is discarded and the unchanged value is emitted, so
                // upstream 1, 2 yields 1, 2 after transform(1) and transform(2).
                upstream.collect { value ->
                    transform(value)
                    c.emit(value)
                }
            }
            else -> {
                // The wrapper lets transform emit into c under context checks, and finally
                // releases it even if transform throws; upstream then flows into c unwrapped.
                val safeCollector = SafeCollector(c, coroutineContext)
                try {
                    transform(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                upstream.collect(c)
            }
        }
    }
}
