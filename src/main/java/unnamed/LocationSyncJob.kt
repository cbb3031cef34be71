/*
 * Waits for the owner to be ready, then hands its current selection text and range to the
 * selection sink through a ContextTask, and finally marks the owner as synced.
 */
package unnamed

class LocationSyncJob(
    private val owner: WatchMusicWeatherSync
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.awaitReady()
        val selection = owner.currentSelection()
        if (selection != null) {
            val text = selection.h as String
            val range = (selection.i as lw3).a
            val sink = owner.sink
            if (sink != null) {
                val impl = sink as SelectionSinkImpl
                // Nothing is pushed for empty text or a collapsed range
                if (text.length != 0 && !lw3.c(range)) {
                    val update = SelectionUpdate(range, null, impl, text)
                    nt1.J(impl.context, ContextTask(impl, update, null, 6))
                }
            }
        }
        // Set even when there was no selection or sink, so it shows that the attempt ran, not that
        // anything was pushed.
        owner.synced = true
    }
}
