package unnamed

import kotlin.coroutines.Continuation

/** The continuation a suspend call completes, under the name some files use. */
typealias Completion = Continuation<Any?>
