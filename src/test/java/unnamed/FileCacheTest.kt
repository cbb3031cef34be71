package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class FileCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun cache(root: File) = FileCache(ActivityStore(RuntimeEnvironment.getApplication(), root, 0))

    private fun file(index: Int, time: Instant?) = ActivityFile(
        FileInfo(index, PendingValueType.ACTIVITY, 40 + index, 0, 0x10, 3L, time, null),
        byteArrayOf(index.toByte(), 2, 3),
    )

    /** A saved file comes back to a later run (a new cache) with its entry and bytes, oldest first. */
    @Test
    fun savedFilesArePendingForTheNextRun() = runBlocking {
        val root = folder.newFolder()
        val early = Instant.ofEpochSecond(1_700_000_000)
        cache(root).save(file(2, early.plusSeconds(60)), Instant.now(), "dev:1")
        cache(root).save(file(1, early), Instant.now(), "dev:1")
        cache(root).save(file(3, early), Instant.now(), "other")
        File(root, "dev_1/notes.txt").writeText("x")

        val later = cache(root)
        val pending = later.findPending("dev:1")
        assertEquals(listOf(1, 2), pending.map { it.info.index })
        assertEquals(early, pending[0].info.time)
        assertEquals(PendingValueType.ACTIVITY, pending[0].info.source)
        assertEquals(41, pending[0].info.number)
        assertArrayEquals(byteArrayOf(1, 2, 3), pending[0].bytes)

        // an imported file is dropped from the cache and not offered again
        later.files.remove(pending[0])!!.delete()
        assertEquals(listOf(2), cache(root).findPending("dev:1").map { it.info.index })
    }

    /** History names tell files apart by kind, number and time; a file with neither name nor time has none. */
    @Test
    fun historyNames() {
        val t = Instant.ofEpochSecond(1_700_000_000)
        assertEquals("activity_41_1700000000", file(1, t).source.fileName())
        assertNull(file(1, null).source.fileName())
    }
}
