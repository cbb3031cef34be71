/*
 * Computes value − (recordAt − total), where recordAt comes from value minus the tracker's start,
 * and total from a second tracker query.
 */
package unnamed

class TimeOffsetCoroutine(
    private val source: TimeOffsetSource,
) {
    suspend fun invokeSuspend(value: DurationSource): DurationSource {
        val before = source.tracker.queryStart(value)
        val dayOffset = value - before
        val recordAt = source.recordAt(dayOffset)
        val total = source.tracker.queryTotal(dayOffset - recordAt, recordAt)
        return value - (recordAt - total)
    }
}
