/*
 * Processes one batch of step records by keeping one record per start time, publishing them
 * through caller-shared holders, passing them to WearOsHealthSync.processStepRecords and then
 * advancing cursors. The Ref and Counter parameters are state shared with the caller and that
 * call, so invoke changes them in place. Both return paths store the batch token as the series
 * cursor and return true.
 */
package unnamed

import kotlin.jvm.internal.Ref

import java.time.Instant
import java.util.ArrayList

class StepCursorSync(
    private val lock: Lock,
    private val dedupedRecords: Ref.ObjectRef<ArrayList<StepMinuteRecord>>,
    private val freshTargetList: ArrayList<StepMinuteRecord>,
    private val skipEnergy: Ref.BooleanRef,
    private val fetchedStepsCount: Counter,
    private val context: WearOsHealthSync,
    private val config: AccountItem,
    private val since: Instant,
    private val forceFetch: Boolean,
    private val receiverLimitFired: Ref.BooleanRef,
    private val energySourceIds: Set<Any>,
    private val totalStepRecords: Counter,
    private val energyAuxCache: Ref.ObjectRef<Any?>,
    private val sampleBuffer: Ref.ObjectRef<Any?>,
    private val freshSamples: Ref.ObjectRef<Any?>
) {

    suspend operator fun invoke(input: StepBatch): Boolean? {
        val accountId = config.id
        val cursorStore = context.cursorStore

        lock.check()
        // Keep the record with the most steps for each start time
        val minStartIdx = input.records.let { records ->
            val grouped = records.groupBy { it.start }.values
            // For two records at one start with 40 and 55 steps, the 55 one is kept; on a tie,
            // maxBy keeps the first.
            grouped.map { group -> group.maxBy { it.steps } }
        }
        dedupedRecords.element = minStartIdx as ArrayList<StepMinuteRecord>
        freshTargetList.addAll(dedupedRecords.element)
        // Energy processing is re-enabled for each batch before the shared flag goes to
        // processStepRecords.
        skipEnergy.element = false
        // This is null only when the batch had no records.
        val maxStart = dedupedRecords.element.maxOfOrNull { it.start }

        if (maxStart == null) {
            // No records after dedup - save cursor and return early
            cursorStore.setSeriesCursor(accountId, StepConstants.stepSeries.key, input.token)
            return true
        }

        WearOsHealthSync.processStepRecords(
            context, since, lock, forceFetch, receiverLimitFired, energySourceIds, totalStepRecords,
            energyAuxCache, skipEnergy, sampleBuffer, dedupedRecords, freshSamples, dedupedRecords.element
        )

        // The sum reads dedupedRecords after processStepRecords, which receives that Ref and can
        // replace its list.
        val addedSteps = dedupedRecords.element.fold(0) { acc, record -> acc + record.steps }
        fetchedStepsCount.value += addedSteps

        // Only move the steps cursor forward
        val existingCursor = cursorStore.getCursor(accountId, "steps_cursor")
        // With a stored cursor of 10:05 and maxStart 10:03, the cursor stays 10:05.
        if (maxStart > existingCursor) {
            cursorStore.setCursor(accountId, "steps_cursor", maxStart)
        }

        cursorStore.setSeriesCursor(accountId, StepConstants.stepSeries.key, input.token)
        return true
    }
}
