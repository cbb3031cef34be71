package unnamed

/** The timeout a waiting pointer-event handler fails with (DelayedCoroutine, kind 1). */
typealias EventTimeoutException = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
