package unnamed

class StateCollector(private val observer: StateSink) {

    // Reports on every initial-pass event whether it is not idle; never returns.
    suspend fun invoke(scope: Session): Nothing {
        // Ends only through cancellation or an exception.
        while (true) {
            val event = scope.awaitEvent(SyncStatus.Initial)
            observer.set(!isIdle(event))
        }
    }
}
