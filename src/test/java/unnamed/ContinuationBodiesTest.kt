package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The hand-written continuation bodies run on the library's SuspendLambda: first run, resume and failure. */
class ContinuationBodiesTest {
    private suspend fun merge(collector: FlowCollector<Any?>, maps: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> MergeCoroutine(3, null, 0).invoke(collector, maps, c) }

    /** Sources as the combine's array factory makes them for the map merge: a Map array. */
    @Suppress("UNCHECKED_CAST")
    private fun maps(vararg m: Map<Any?, Any?>): Array<Any?> = arrayOf(*m) as Array<Any?>

    @Test
    fun mergeEmitsTheMergedMapAlsoWhenTheCollectorSuspends() = runBlocking {
        val out = ArrayList<Any?>()
        val maps = maps(mapOf("a" to 1), mapOf("a" to 2, "b" to 3))
        assertEquals(Unit, merge({ out.add(it) }, maps))
        assertEquals(Unit, merge({ yield(); out.add(it) }, maps))
        assertEquals(listOf(mapOf("a" to 2, "b" to 3), mapOf("a" to 2, "b" to 3)), out)
    }

    @Test
    fun aFailedEmitReachesTheCaller() = runBlocking {
        val failure = runCatching { merge({ yield(); throw IllegalStateException("full") }, maps(emptyMap())) }
        assertEquals("full", failure.exceptionOrNull()?.message)
        assertTrue(runCatching { CommonHelpers.throwOnFailure(Result.failure<Any?>(IllegalStateException())) }.isFailure)
    }
}
