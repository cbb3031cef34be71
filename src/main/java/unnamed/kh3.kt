package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** kh3 is Guava's ListenableFuture; a adds a listener run on the given executor. */
typealias kh3 = ListenableFuture<*>

internal fun ListenableFuture<*>.a(listener: Runnable, executor: Executor) = addListener(listener, executor)
