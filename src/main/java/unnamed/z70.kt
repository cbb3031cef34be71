/*
 * Two worker extensions; the second simply awaits the worker's own doWork.
 */
package unnamed

import androidx.work.CoroutineWorker

suspend fun CoroutineWorker.doWorkCoroutine() {
    throw IllegalStateException("Not implemented")
}

suspend fun CoroutineWorker.doWorkDelegated() = doWork()
