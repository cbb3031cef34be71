package unnamed

import android.content.Context
import androidx.core.content.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.testing.FakeHealthConnectClient
import androidx.health.connect.client.testing.FakePermissionController
import androidx.room.Room
import java.time.Clock
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.obdelix.openwatch.data.local.OpenWatchDatabase

/**
 * The scale path from advertisement to stored weigh-in: 0xFE95 service data sealed with the bind
 * key (AES-CCM, built here by a plain RFC 3610 encoder) is decoded by ProfileFilter, and a key
 * that does not fit is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ScaleDecodingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, OpenWatchDatabase::class.java).allowMainThreadQueries().build()
    private val secretKey = SecretKeySpec(ByteArray(32) { it.toByte() }, "AES")
    private val tracker = SyncStatusTracker(context, SecretProviderHolder { secretKey })
    private val healthStore = HealthStore(db.scaleDao())
    private val filter: ProfileFilter

    init {
        val client = FakeHealthConnectClient(context.packageName, Clock.systemUTC(), FakePermissionController(true))
        val repository = HealthConnectRepository(context, object : HealthConnectRepository.ClientSource {
            override fun sdkStatus(): Int = HealthConnectClient.SDK_AVAILABLE

            override fun client(): HealthConnectClient = client
        })
        val profiles = ProfileStore(BodyProfilePrefs(context, RegionInfo.DEFAULT), repository)
        val sync = BodyCompositionSync(healthStore, HealthConnectGateway(repository), repository, profiles, tracker)
        filter = ProfileFilter(tracker, healthStore, sync, AppDispatchers(), CoroutineScope(EmptyCoroutineContext))
    }

    @After
    fun tearDown() = db.close()

    private fun saveScale(bindKey: ByteArray) {
        synchronized(tracker) {
            tracker.prefs.edit {
                putString("address", ADDRESS)
                putString("name", "Scale")
                putString("bind_key", tracker.encrypt(bindKey))
            }
            tracker.key = null
            tracker.refresh()
        }
    }

    @Test
    fun rfc3610VectorMatchesTheTestEncoder() {
        val key = ByteArray(16) { (0xC0 + it).toByte() }
        val nonce = hex("00000003020100A0A1A2A3A4A5")
        val sealed = ccm(key, nonce, ByteArray(8) { it.toByte() }, ByteArray(23) { (8 + it).toByte() }, 8)
        assertArrayEquals(hex("588C979A61C663D2F066D0C2C0F989806D5F6B61DAC38417E8D12CFDF926E0"), sealed)
    }

    @Test
    fun advertisementSealedWithTheBindKeyIsDecodedAndStored() = runBlocking {
        saveScale(BIND_KEY)
        val time = Instant.now().epochSecond
        val record = ProfileRecord(ADDRESS.lowercase(), advertisement(BIND_KEY, profile = 1, weightTenths = 725, heartRate = 70, impedanceTenths = 5000, time = time))

        assertTrue(filter.processProfile(record))

        val stored = healthStore.fetchChanges().single()
        assertEquals(MeasurementValues(72.5, 70, 500.0, null), stored.values)
        assertEquals(time, stored.id.scaleTimestamp)
        assertEquals(1, tracker.state.value.profileId)
        assertTrue(tracker.state.value.isAvailable)
        // The same payload again is skipped.
        assertFalse(filter.processProfile(record))
    }

    @Test
    fun wrongKeyIsRefusedUntilTheKeyChanges() = runBlocking {
        saveScale(ByteArray(16) { 0x55 })
        val time = Instant.now().epochSecond

        assertFalse(filter.processProfile(ProfileRecord(ADDRESS, advertisement(BIND_KEY, 1, 725, 70, 5000, time, counter = 1))))
        assertFalse(tracker.state.value.isAvailable)
        assertTrue(healthStore.fetchChanges().isEmpty())
        // Later packets are not tried under the refused key.
        assertFalse(filter.processProfile(ProfileRecord(ADDRESS, advertisement(BIND_KEY, 1, 726, 70, 5000, time, counter = 2))))

        saveScale(BIND_KEY)
        assertTrue(tracker.state.value.isAvailable)
        assertTrue(filter.processProfile(ProfileRecord(ADDRESS, advertisement(BIND_KEY, 1, 727, 70, 5000, time, counter = 3))))
    }

    @Test
    fun otherProfilesAndOtherScalesAreIgnored() = runBlocking {
        saveScale(BIND_KEY)
        val time = Instant.now().epochSecond
        assertTrue(filter.processProfile(ProfileRecord(ADDRESS, advertisement(BIND_KEY, 1, 725, 70, 5000, time, counter = 1))))

        assertFalse(filter.processProfile(ProfileRecord(ADDRESS, advertisement(BIND_KEY, 2, 610, 70, 5000, time + 60, counter = 2))))
        assertEquals(2, tracker.prefs.getInt("ignored_profile", 0))
        assertEquals(1, tracker.state.value.profileId)
        assertFalse(filter.processProfile(ProfileRecord("11:22:33:44:55:66", advertisement(BIND_KEY, 1, 725, 70, 5000, time, counter = 3))))
        assertEquals(1, healthStore.fetchChanges().size)
    }

    @Test
    fun bindKeyIsStoredSealedAndOnlyReadableUnderItsSecret() {
        saveScale(BIND_KEY)
        val stored = tracker.prefs.getString("bind_key", null)!!
        assertNotEquals(BIND_KEY.joinToString("") { "%02x".format(it) }, stored)
        tracker.key = null
        assertArrayEquals(BIND_KEY, tracker.readKey())

        val other = SyncStatusTracker(context, SecretProviderHolder { SecretKeySpec(ByteArray(32) { 7 }, "AES") })
        assertNull(other.readKey())
    }

    /** The 0xFE95 service data of one weigh-in: frame control with MAC, object and encryption bits. */
    private fun advertisement(
        key: ByteArray,
        profile: Int,
        weightTenths: Int,
        heartRate: Int,
        impedanceTenths: Int,
        time: Long,
        counter: Int = 7,
    ): ByteArray {
        val mac = ADDRESS.split(':').reversed().map { it.toInt(16).toByte() }.toByteArray()
        val header = byteArrayOf(0x58, 0x59, (PRODUCT and 0xFF).toByte(), (PRODUCT ushr 8).toByte(), counter.toByte())
        val packed = weightTenths.toLong() or ((heartRate - 50).toLong() shl 11) or (impedanceTenths.toLong() shl 18)
        val plain = byteArrayOf(0x16, 0x6E, 9, profile.toByte()) + le32(packed) + le32(time)
        val extCounter = byteArrayOf(1, 0, 0)
        val nonce = mac + header.copyOfRange(2, 5) + extCounter
        val sealed = ccm(key, nonce, byteArrayOf(0x11), plain, 4)
        return header + mac + sealed.copyOf(plain.size) + extCounter + sealed.copyOfRange(plain.size, sealed.size)
    }

    private companion object {
        const val ADDRESS = "C8:47:8C:01:02:03"
        val PRODUCT = ProfileCodec.allowed.first()
        val BIND_KEY = ByteArray(16) { (0x10 + it).toByte() }

        fun le32(value: Long) = ByteArray(4) { (value ushr (8 * it)).toByte() }

        fun hex(text: String) = ByteArray(text.length / 2) { text.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

        /** AES-CCM as RFC 3610 writes it: ciphertext followed by the [m]-byte tag. */
        fun ccm(key: ByteArray, nonce: ByteArray, aad: ByteArray, plain: ByteArray, m: Int): ByteArray {
            val aes = Cipher.getInstance("AES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
            val l = 15 - nonce.size
            fun block(flags: Int, counter: Int): ByteArray {
                val b = ByteArray(16)
                b[0] = flags.toByte()
                nonce.copyInto(b, 1)
                for (i in 0 until l) b[15 - i] = (counter ushr (8 * i)).toByte()
                return b
            }
            fun pad(bytes: ByteArray) = bytes.copyOf((bytes.size + 15) / 16 * 16)
            val flags = (if (aad.isEmpty()) 0 else 64) or (((m - 2) / 2) shl 3) or (l - 1)
            val macInput = block(flags, plain.size) +
                (if (aad.isEmpty()) ByteArray(0) else pad(byteArrayOf((aad.size ushr 8).toByte(), aad.size.toByte()) + aad)) +
                pad(plain)
            var x = ByteArray(16)
            for (start in macInput.indices step 16) {
                x = aes.doFinal(ByteArray(16) { (x[it].toInt() xor macInput[start + it].toInt()).toByte() })
            }
            val out = ByteArray(plain.size + m)
            for (i in plain.indices) {
                val s = aes.doFinal(block(l - 1, i / 16 + 1))
                out[i] = (plain[i].toInt() xor s[i % 16].toInt()).toByte()
            }
            val s0 = aes.doFinal(block(l - 1, 0))
            for (i in 0 until m) out[plain.size + i] = (x[i].toInt() xor s0[i].toInt()).toByte()
            return out
        }
    }
}
