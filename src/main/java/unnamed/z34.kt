/*
 * Top-level extensions that toggle the WorkManager reschedule receiver component, refresh an
 * availability flag in screen state, and collect event, status and repository flows through
 * StateCollector instances built with different integer kinds.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

fun Context.setRescheduleReceiverEnabled(enabled: Boolean) {
    val receiver = ComponentName(this, RescheduleReceiver::class.java)
    packageManager.a(
        receiver,
        enabled,
        rp2.o
    )
}

suspend fun AvailabilityViewModel.refreshAvailability() {
    // Any failure other than cancellation counts as "not available".
    val available = try {
        availabilityCheck.isAvailable()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        false
    }
    // Only the available field changes; copy keeps the rest of the current state.
    uiState.update { it.copy(available = available) }
}

/**
 * The return type is Nothing because collecting this flow never completes normally; the call
 * suspends until its coroutine is cancelled.
 */
suspend fun EventStateHolder.observeEvents(): Nothing {
    events.collect(StateCollector(this, 9))
}

suspend fun StatusStateHolder.observeStatus(): Nothing {
    status.collect(StateCollector(this, 10))
}

suspend fun JobHolder.awaitJob() {
    job.G()
}

suspend fun RepositoryObserver.observeRepository(): Nothing {
    repository.state.collect(StateCollector(this, 12))
}

suspend fun ScaleListenerController.syncBodyComposition() {
    bodyCompositionSync.sync()
}
