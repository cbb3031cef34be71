/*
 * Decrypts incoming records whose sender name matches a saved address, and submits new body
 * measurements to a health store. processProfiles holds a mutex while it passes each record to
 * processProfile, and syncs once if any record was submitted. processProfile decodes through
 * decodeProfile, which checks the header and reverses the address, then decryptPayload, which runs
 * AES-CCM, then parseFirstRecord. It then applies the profile-id and seen-timestamp rules. It
 * shares lastPayload and the store's availability flag across calls.
 */
package unnamed

import androidx.core.content.edit
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class ProfileFilter(
    val store: SyncStatusTracker,
    val healthStore: HealthStore,
    val syncer: BodyCompositionSync,
    dispatchers: AppDispatchers,
    scope: CoroutineScope,
) {
    /**
     * Set before decoding, so a payload that fails to decode is still skipped if it repeats.
     */
    var lastPayload: ByteArray? = null
    val dispatcher = CoroutineScope(scope.coroutineContext + AppDispatchers.background)
    /**
     * Serialises processProfiles calls, so batches never interleave their use of lastPayload.
     */
    val queue = Mutex()

    suspend fun processProfiles(profiles: ArrayList<ProfileRecord>) {
        // Locked before the try so the finally block only unlocks a lock that is held, even when
        // processing or syncing throws.
        queue.lock()
        try {
            var updated = false
            for (record in profiles) {
                if (processProfile(record)) {
                    updated = true
                }
            }
            // Sync runs at most once per batch, and only when some processProfile call returned
            // true.
            if (updated) {
                syncer.syncRecords()
            }
        } finally {
            queue.unlock(null)
        }
    }

    suspend fun processProfile(record: ProfileRecord): Boolean {
        val state = store.state.value
        // If there is no key, or the state is marked unavailable, no record gets past this point.
        val aesKey = store.readKey()?.takeIf { state.isAvailable } ?: return false
        val name = state.address

        // The saved address is compared with the sender's case-insensitively.
        if (!name.equals(record.name, true)) {
            return false
        }
        // contentEquals against a null lastPayload is false, so the first payload always goes on.
        if (record.payload.contentEquals(lastPayload)) {
            return false
        }

        lastPayload = record.payload
        val result = decodeProfile(record.name, record.payload, aesKey)
        val info =
            if (result === DecodeResult.NONE) {
                // NONE comes from decryptPayload returning null: the key does not fit, so it is
                // marked unusable until a good decrypt or a new key.
                store.setAvailable(false)
                return false
            } else {
                // INVALID and UNKNOWN are dropped without changing the availability flag.
                if ((result === DecodeResult.INVALID) || result !is DecodeResult.DecodedProfile) {
                    return false
                }
                result.info
            }

        store.setAvailable(true)
        val id = info.id
        val values = info.measurements

        // A record with none of the four measurement values is dropped.
        if (values.weight == null &&
            values.heartRate == null &&
            values.impedance == null &&
            values.impedanceWithoutWeight == null
        ) {
            return false
        }

        // With no adopted profile, the first decoded id is adopted. A different id is saved with the
        // current time, and the store is cleared.
        val ignored = state.profileId
        if (ignored == null) {
            store.setId(id)
        } else if (id != ignored) {
            val now = Instant.now().toEpochMilli()
            store.prefs.edit {
                putInt("ignored_profile", id)
                putLong("ignored_at", now)
            }
            store.clear()
            return false
        }

        // Timestamps already in the seen set are dropped as repeats.
        if (info.timestamp in state.seen) {
            return false
        }

        val now = Instant.now()
        // Use the reported time only when it lies within ten minutes of the local clock
        val zoneOffset =
            if (abs(now.epochSecond - info.timestamp) <= 600L) {
                Instant.ofEpochSecond(info.timestamp)
            } else {
                now
            }

        // True only when submit returns a non-null result.
        return healthStore.submit(info.timestamp, id, info.measurements, zoneOffset, now) != null
    }

    private fun decodeProfile(
        name: String,
        payload: ByteArray,
        key: ByteArray,
    ): DecodeResult {
        // Five bytes cover the header word, the type header and byte 4, which feeds the nonce.
        if (payload.size < 5) {
            return DecodeResult.INVALID
        }

        val headerWord = ProfileCodec.header(0, payload)
        val firstUShort = headerWord ushr 12
        // The bits from 12 up must be at least 4, and bit 0x80 must be clear.
        if (firstUShort < 4 || (headerWord and 0x80) != 0) {
            return DecodeResult.INVALID
        }

        val typeHeader = ProfileCodec.header(2, payload)
        if (!ProfileCodec.allowed.contains(typeHeader)) {
            return DecodeResult.INVALID
        }

        // The device address is sent in reverse byte order
        val addressParts = name.split(':')
        if (addressParts.size != 6) {
            return DecodeResult.INVALID
        }

        val address = ByteArray(6)
        for (index in 0 until 6) {
            // Example: "AA:BB:CC:DD:EE:FF" gives the bytes FF EE DD CC BB AA.
            val hex = addressParts[5 - index].toIntOrNull(16) ?: return DecodeResult.INVALID
            // Rejects parts such as "-1" or "1FF", which parse but do not fit in a byte.
            if (hex !in 0..255) {
                return DecodeResult.INVALID
            }
            address[index] = hex.toByte()
        }

        var offset = 5
        // Flag 0x10 means bytes 5..10 repeat the reversed address, so the data starts at 11.
        if ((headerWord and 0x10) != 0) {
            if (payload.size < 11 || !payload.copyOfRange(5, 11).contentEquals(address)) {
                return DecodeResult.INVALID
            }
            offset = 11
        }
        if ((headerWord and 0x20) != 0) {
            if (payload.size <= offset) {
                return DecodeResult.INVALID
            }
            // Flag 0x20 skips one more byte, or two when that byte has bit 0x20 set.
            offset += if ((payload[offset].toInt() and 0x20) != 0) 2 else 1
        }
        // Both 0x40 and 0x08 must be set for the payload to carry encrypted data.
        if ((headerWord and 0x40) == 0 || (headerWord and 8) == 0) {
            return DecodeResult.UNKNOWN
        }

        // The last 7 bytes hold 3 nonce bytes and then a 4-byte tag. Example: a 20-byte payload
        // with offset 5 gives end 13 and 8 ciphertext bytes.
        val end = payload.size - 7
        if (end < offset + 3) {
            return DecodeResult.INVALID
        }

        val record = decryptPayload(key, address, payload, offset, end) ?: return DecodeResult.NONE
        return parseFirstRecord(record)
    }

    // AES-CCM: CTR decryption followed by a CBC-MAC check of the tag
    private fun decryptPayload(
        key: ByteArray,
        nonceSeed: ByteArray,
        payload: ByteArray,
        start: Int,
        end: Int,
    ): ByteArray? {
        // 6 address bytes, plus bytes 2..4, plus the 3 bytes before the tag, make a 12-byte nonce,
        // which leaves 3 counter bytes.
        val nonce = nonceSeed + payload.copyOfRange(2, 5) + payload.copyOfRange(end, payload.size - 4)
        var associatedData = ProfileCodec.prefix
        val ciphertext = payload.copyOfRange(start, end)
        val tag = payload.copyOfRange(payload.size - 4, payload.size)

        if (nonce.size < 7 || nonce.size >= 14) {
            return null
        }
        if (tag.size < 4 || tag.size >= 17 || tag.size % 2 != 0) {
            return null
        }

        val cipher = Cipher.getInstance("AES/ECB/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        }
        val counterBytes = 15 - nonce.size
        val plain = ByteArray(ciphertext.size)

        for (blockStart in 0 until ciphertext.size step 16) {
            val counter = blockStart / 16 + 1
            val counterBlock = ByteArray(16)
            // The flag byte is the counter width minus one: 14 − 12 = 2 for a 12-byte nonce.
            counterBlock[0] = (14 - nonce.size).toByte()
            nonce.copyInto(counterBlock, 1)
            // The counter is written big-endian and starts at 1, because counter 0 is kept for the
            // tag mask.
            for (i in 0 until minOf(counterBytes, 4)) {
                counterBlock[15 - i] = (counter ushr (i * 8)).toByte()
            }
            val keystream = cipher.doFinal(counterBlock)
            for (i in blockStart until minOf(blockStart + 16, ciphertext.size)) {
                plain[i] = (ciphertext[i].toInt() xor keystream[i - blockStart].toInt()).toByte()
            }
        }

        val firstBlock = ByteArray(16)
        val associatedFlag = if (associatedData.isEmpty()) 0 else 64
        // With a 4-byte tag and a non-empty prefix: (4−2)/2 = 1, shifted left 3 gives 8; 8 | 64 |
        // 2 = 74.
        firstBlock[0] = (((tag.size - 2) / 2 shl 3) or associatedFlag or (14 - nonce.size)).toByte()
        nonce.copyInto(firstBlock, 1)
        for (i in 0 until minOf(counterBytes, 4)) {
            // The first MAC block ends with the ciphertext length instead of a counter.
            firstBlock[15 - i] = (ciphertext.size ushr (i * 8)).toByte()
        }
        var mac = cipher.doFinal(firstBlock)

        if (associatedData.isNotEmpty()) {
            // The associated data gets a 2-byte big-endian length in front and is zero-padded to a
            // multiple of 16.
            val withLength =
                byteArrayOf((associatedData.size ushr 8).toByte(), associatedData.size.toByte()) + associatedData
            associatedData = withLength.copyOf((withLength.size + 15) / 16 * 16)
        }
        // The plaintext is zero-padded to whole 16-byte blocks, so every chunk below has 16 bytes.
        val macInput = associatedData + plain.copyOf((ciphertext.size + 15) / 16 * 16)
        // CBC chain: each block is XORed with the running MAC and then encrypted.
        for (chunk in macInput.asIterable().chunked(16)) {
            val block = ByteArray(16)
            for (i in 0 until 16) {
                block[i] = (mac[i].toInt() xor chunk[i].toInt()).toByte()
            }
            mac = cipher.doFinal(block)
        }

        val tagBlock = ByteArray(16)
        tagBlock[0] = (14 - nonce.size).toByte()
        nonce.copyInto(tagBlock, 1)
        // Counter 0 gives the keystream block that masks the tag.
        for (i in 0 until minOf(counterBytes, 4)) {
            tagBlock[15 - i] = 0
        }
        val tagMask = cipher.doFinal(tagBlock)

        var difference = 0
        // Every tag byte is folded into difference before deciding, rather than stopping at the
        // first mismatch.
        for (i in tag.indices) {
            difference = difference or (mac[i].toInt() xor tagMask[i].toInt() xor tag[i].toInt())
        }
        return if (difference == 0) plain else null
    }

    /**
     * Walks entries of a 2-byte tag, a 1-byte length and a body. It stops at a truncated entry or
     * at the first entry with tag 28182 and length 9.
     */
    private fun parseFirstRecord(data: ByteArray): DecodeResult {
        var foundId = 0
        var foundTimestamp = 0L
        var foundValues: MeasurementValues? = null
        var cursor = 0

        while (cursor + 3 <= data.size) {
            val tag = ProfileCodec.header(cursor, data)
            val length = data[cursor + 2].toInt() and 0xFF
            val nextCursor = cursor + 3 + length
            if (nextCursor > data.size) {
                break
            }

            // Body layout: byte 0 is the id, bytes 1..4 the packed word, bytes 5..8 the timestamp.
            if (tag == 28182 && length == 9) {
                val packed =
                    (ProfileCodec.header(cursor + 4, data).toLong()) or
                        (ProfileCodec.header(cursor + 6, data).toLong() shl 16)
                // Low 11 bits, where 2047 counts as 0. Example: 700 becomes 70.0.
                val timestamp = ((packed and 2047L).toInt()).let { if (it == 2047) 0 else it }
                // Bits 11..17; values 1..126 are offset by 50 (1 becomes 51), while 0 and 127 give
                // null.
                val cursor1 = ((packed ushr 11) and 127L).toInt()
                val cursor2 = (packed ushr 18).toInt()

                val values =
                    if (timestamp != 0) {
                        MeasurementValues(
                            timestamp / 10.0,
                            if (cursor1 in 1 until 127) cursor1 + 50 else null,
                            if (cursor2 == 0) null else cursor2 / 10.0,
                        )
                    } else {
                        // When the low field is 0, only impedanceWithoutWeight is filled in.
                        MeasurementValues(impedanceWithoutWeight = if (cursor2 == 0) null else cursor2 / 10.0)
                    }

                val epochToDate =
                    ProfileCodec.header(cursor + 8, data).toLong() or
                        (ProfileCodec.header(cursor + 10, data).toLong() shl 16)
                foundId = data[cursor + 3].toInt() and 0xFF
                foundTimestamp = epochToDate
                foundValues = values
                break
            }

            cursor = nextCursor
        }

        return if (foundValues != null) {
            DecodeResult.DecodedProfile(ProfileInfo(foundId, foundTimestamp, foundValues))
        } else {
            // No matching entry is found, and processProfile then drops the record.
            DecodeResult.UNKNOWN
        }
    }
}
