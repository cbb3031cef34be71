package unnamed

class PollLoopLambda(private val source: () -> Any?) {

    // Yields every item the source produces until it returns null
    val block: suspend SequenceScope<Any?>.() -> Unit = {
        while (true) {
            // Null ends the sequence, so a null item can never be yielded.
            val item = source() ?: break
            yield(item)
        }
    }
}
