/*
 * Answers the watch's music and weather requests by building binary frames and passing them to the
 * injected send function. For music, sendMusicState writes the list of supported actions into a
 * frame and sends it, then records a fresh state snapshot in the provider's sentState and sends
 * it. handleWatchMusicCommand sends the watch's commands to the phone's audio manager or media
 * session. For weather, sendWeatherForecast asks the settings for a snapshot and passes it to
 * encodeWeatherMessage, which stores the encoded payload in lastPayload and sends a checksummed
 * frame.
 */
package unnamed

import android.media.AudioManager
import android.view.KeyEvent
import java.time.Instant
import java.time.ZoneId
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope

/**
 * Answers the watch's music and weather requests and sends the encoded frames through [send].
 */
class WatchMusicWeatherSync(
    val scope: CoroutineScope,
    val send: suspend (ByteArray) -> Unit,
    val weather: GarminProtobufClient,
    val settings: GarminSessionHooks,
) {
    // The most recently encoded weather payload.
    var lastPayload: ByteArray? = null


    // Sends the list of supported music actions (empty when no provider is available), then the
    // current music state if the provider is still available.
    suspend fun sendMusicState() {
        // takeIf treats a provider that exists but is unavailable like no provider, so the action
        // list is empty and the state step below is skipped.
        val current = settings.music?.takeIf { it.isAvailable }
        // Actions are written by ordinal, so reordering MusicAction changes the bytes sent; with n
        // entries the body is 4 + n bytes.
        val players = if (current == null) emptyList() else MusicAction.entries
        val writer = ByteArrayWriter()
        writer.writeUInt16(5042)
        writer.writeUInt8(0)
        writer.writeUInt8(players.size)
        players.forEach { writer.writeUInt8(it.ordinal) }
        val body = writer.toByteArray()
        val writer2 = ByteArrayWriter(body.size + 8)
        FrameCodec.writeFrame(writer2, 0, 5000, body)
        // The first two bytes hold the frame length, little-endian.
        val frameLength = writer2.position + 2
        // toByte keeps the low 8 bits, so a length of 300 becomes bytes 0x2C, 0x01.
        writer2.buffer[0] = frameLength.toByte()
        writer2.buffer[1] = (frameLength shr 8).toByte()
        val encoded = FrameCodec.finish(writer2, null, 0)
        send(encoded)

        if (current != null) {
            // Availability is checked again because the provider can change during the suspending
            // send above.
            val state = if (!current.isAvailable) {
                null
            } else {
                // The provider is refreshed before its controller's state is read, so the snapshot
                // reflects that refresh.
                current.refresh()
                val snapshot = toMusicState(current.controller.currentState())
                val sent = current.sentState
                val sentAt = (MusicSyncTiming.currentTime() as Number).toLong()
                // Locking on sentState keeps state and sentAt consistent with each other for other
                // code that locks the same object.
                synchronized(sent) {
                    sent.state = snapshot
                    sent.sentAt = sentAt
                }
                snapshot
            }
            if (state != null) {
                // When encodeMusicState returns null, no state frame is sent.
                encodeMusicState(state)?.let { send(it) }
            }
        }
    }

    // The watch sent a music command. Volume goes through the audio manager; everything else uses
    // the media session's transport controls when there are some, else a media key event.
    fun handleWatchMusicCommand(cmd: MusicCommand) {
        // Returns without effect when there is no provider, it is unavailable, or the command has
        // no action.
        val provider = settings.music ?: return
        if (!provider.isAvailable) return
        val behavior = cmd.action ?: return
        // Diagnostic text only; it is not output anywhere.
        val message = "[GARMIN-MUSIC] ${behavior.name} from the watch"
        if (!provider.isAvailable) return
        val controller = provider.controller
        // The mapping goes by ordinal, so an action with an ordinal above 8 throws
        // NoWhenBranchMatchedException out of this method.
        val mediaAction = when (behavior.ordinal) {
            0 -> MediaAction.TOGGLE_PLAY_PAUSE
            1 -> MediaAction.NEXT
            2 -> MediaAction.PREVIOUS
            3 -> MediaAction.VOLUME_UP
            4 -> MediaAction.VOLUME_DOWN
            5 -> MediaAction.PLAY
            6 -> MediaAction.PAUSE
            7 -> MediaAction.FAST_FORWARD
            8 -> MediaAction.REWIND
            else -> throw NoWhenBranchMatchedException()
        }
        when (mediaAction) {
            MediaAction.VOLUME_UP -> {
                // A flags value of 0 changes the volume without showing the system volume UI; the
                // listener then gets the state after the change.
                controller.audioManager.value.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0)
                controller.listener?.onStateChanged(controller.currentState())
            }
            MediaAction.VOLUME_DOWN -> {
                controller.audioManager.value.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0)
                controller.listener?.onStateChanged(controller.currentState())
            }
            else -> {
                // The media controller is read under the controller's monitor; it can be null when
                // no session is attached.
                val mediaController = synchronized(controller) { controller.mediaController }
                val audio = mediaController?.transportControls
                // With no transport controls, the command becomes a media key press sent through
                // the audio manager.
                if (audio == null) {
                    val key = when (mediaAction) {
                        MediaAction.TOGGLE_PLAY_PAUSE -> KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                        MediaAction.NEXT -> KeyEvent.KEYCODE_MEDIA_NEXT
                        MediaAction.PREVIOUS -> KeyEvent.KEYCODE_MEDIA_PREVIOUS
                        // The volume cases never reach this branch, but the when must cover every
                        // value.
                        MediaAction.VOLUME_UP, MediaAction.VOLUME_DOWN -> null
                        MediaAction.PLAY -> KeyEvent.KEYCODE_MEDIA_PLAY
                        MediaAction.PAUSE -> KeyEvent.KEYCODE_MEDIA_PAUSE
                        MediaAction.FAST_FORWARD -> KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                        MediaAction.REWIND -> KeyEvent.KEYCODE_MEDIA_REWIND
                    }
                    if (key != null) {
                        // A down event followed by an up event makes one complete key press.
                        controller.audioManager.value.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
                        controller.audioManager.value.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
                    }
                } else {
                    when (mediaAction) {
                        MediaAction.TOGGLE_PLAY_PAUSE -> {
                            // Toggle is decided from the current state; a null state counts as not
                            // playing, so it plays.
                            val s = controller.currentState()
                            if (s != null && s.isPlaying) {
                                audio.pause()
                            } else {
                                audio.play()
                            }
                        }
                        MediaAction.NEXT -> audio.skipToNext()
                        MediaAction.PREVIOUS -> audio.skipToPrevious()
                        MediaAction.VOLUME_UP, MediaAction.VOLUME_DOWN -> {}
                        MediaAction.PLAY -> audio.play()
                        MediaAction.PAUSE -> audio.pause()
                        MediaAction.FAST_FORWARD -> audio.fastForward()
                        MediaAction.REWIND -> audio.rewind()
                    }
                }
            }
        }
    }

    // The watch asked for weather: answer from the provider's snapshot, if there is one.
    suspend fun sendWeatherForecast(request: WatchWeatherRequest) {
        // A missing provider or a null snapshot means the request gets no reply.
        val snapshot = settings.weatherProvider?.invoke()
        if (snapshot != null) {
            val format = request.format
            val hours = request.hours
            val hourly = snapshot.hourly.size
            val daily = snapshot.daily.size
            val location = snapshot.location
            // Diagnostic text only; it is not output anywhere.
            val message = "[GARMIN-WEATHER] watch asked (format=$format, ${hours}h); sending ${hourly}h/${daily}d for \"$location\""
            // The output depends only on the snapshot; the request's format and hours appear only
            // in the diagnostic text.
            encodeWeatherMessage(snapshot)
        }
    }

    // Encodes the snapshot into [lastPayload] and sends the 5011 message built from the
    // CollectionUtils sections.
    suspend fun encodeWeatherMessage(snap: WeatherSnapshot) {
        // The system zone is used only to work out weekdays for the daily entries.
        val zone = ZoneId.systemDefault()
        val now = snap.timestamp
        val writer = ByteArrayWriter()
        writer.writeUInt8(0)
        writer.writeUInt8(0)
        CollectionUtils.writeMeasurement(writer, snap.currentTempKelvin)
        CollectionUtils.writeCode(writer, snap.currentConditionCode)
        writer.writeUInt16(snap.windDirectionDegrees.coerceIn(0, 359))
        // Speed is scaled by 298 and clamped, so 10 km/h gives 2980 and 250 km/h (74500) is
        // clamped to 65534.
        writer.writeUInt16((snap.windSpeedKmh * 298.0).roundToLong().coerceIn(0L, 65534L).toInt())
        writer.writeUInt8(snap.precipProbability.coerceIn(0, 100))
        CollectionUtils.writeMeasurement(writer, snap.feelsLikeTempKelvin)
        writer.writeUInt8(snap.currentHumidity.coerceIn(0, 100))

        // The location name takes at most 14 UTF-8 bytes in a 15-byte zero-padded field; it is
        // cut only on a code-point boundary.
        val nameBytes = snap.location.toByteArray(Charsets.UTF_8)
        var nameLen = minOf(nameBytes.size, 14)
        // Walk back off any UTF-8 continuation bytes (10xxxxxx) so we end on a code-point start.
        if (nameLen < nameBytes.size) {
            while (nameLen > 0 && (nameBytes[nameLen].toInt() and 0xC0) == 0x80) nameLen--
        }
        // Exactly 15 bytes are always written; bytes past nameLen are zero, so the field always
        // ends in at least one zero.
        for (i in 0..14) {
            writer.writeUInt8(if (i < nameLen) (nameBytes[i].toInt() and 0xFF) else 0)
        }

        // Times are written as seconds since 1989-12-31 00:00 UTC.
        val observed = Instant.ofEpochSecond(now)
        // A snapshot taken exactly at epoch second 631065600 is written as 0.
        writer.writeUInt32(observed.epochSecond - 631065600L)
        // Masking to 32 bits stores negative coordinates in two's complement, so -45° gives
        // -536870912, written as 0xE0000000.
        writer.writeUInt32((snap.latitude * 1.1930464711111112E7).roundToInt().toLong() and 0xFFFFFFFFL) // latitude * 2^32/360
        writer.writeUInt32((snap.longitude * 1.1930464711111112E7).roundToInt().toLong() and 0xFFFFFFFFL) // longitude * 2^32/360
        CollectionUtils.writeMeasurement(writer, snap.todayMaxTempKelvin)
        CollectionUtils.writeMeasurement(writer, snap.todayMinTempKelvin)
        CollectionUtils.writeMeasurement(writer, snap.dewPointKelvin)
        writer.writeUInt8(255)
        val updated = Instant.ofEpochSecond(now)
        writer.writeUInt32(updated.epochSecond - 631065600L)
        // Each of at most 12 hourly entries writes the same tempKelvin into both measurement
        // slots.
        for (w in snap.hourly.take(12)) {
            writer.writeUInt8(1)
            writer.writeUInt8(1)
            CollectionUtils.writeMeasurement(writer, w.tempKelvin)
            CollectionUtils.writeCode(writer, w.conditionCode)
            writer.writeUInt16(w.windDirectionDegrees.coerceIn(0, 359))
            writer.writeUInt16((w.windSpeedKmh * 298.0).roundToLong().coerceIn(0L, 65534L).toInt())
            writer.writeUInt8(w.precipProbability.coerceIn(0, 100))
            CollectionUtils.writeMeasurement(writer, w.tempKelvin)
            writer.writeUInt8(w.humidity.coerceIn(0, 100))
            writer.writeUInt8(127)
            // The UV index is written as the raw IEEE-754 bits of a float, taken as an unsigned
            // 32-bit value.
            writer.writeUInt32(java.lang.Float.floatToIntBits(w.uvIndex.toFloat()).toLong() and 0xFFFFFFFFL)
            writer.writeUInt8(255)
            val entry = Instant.ofEpochSecond(w.timestamp)
            writer.writeUInt32(entry.epochSecond - 631065600L)
        }

        // Daily entries: today from the snapshot itself, then up to four forecast days.
        val today = Instant.ofEpochSecond(now)
        // Because the weekday uses the device zone, a timestamp near midnight UTC can map to
        // different weekdays on devices in different zones.
        val todayOfWeek = today.atZone(zone).dayOfWeek
        CollectionUtils.writeDay(writer, today, todayOfWeek, snap.todayMinTempKelvin, snap.todayMaxTempKelvin, snap.currentConditionCode, snap.precipProbability)
        // Forecast days are dated today plus (index + 1) days, so index 0 is now + 86400 s,
        // whatever timestamps the daily entries carry.
        snap.daily.take(4).forEachIndexed { index, s ->
            val dayStart = today.plusSeconds((index + 1) * 86400L)
            CollectionUtils.writeDay(
                writer, dayStart,
                dayStart.atZone(zone).dayOfWeek,
                s.minTemp, s.maxTemp, s.conditionCode, s.precipProbability,
            )
        }
        val payload = writer.toByteArray()
        lastPayload = payload

        val envelope = ByteArrayWriter()
        CollectionUtils.writeSection(envelope, 0, CollectionUtils.firstSection)
        CollectionUtils.writeSection(envelope, 1, CollectionUtils.secondSection)
        CollectionUtils.writeSection(envelope, 2, CollectionUtils.thirdSection)
        val warpBody = envelope.toByteArray()
        val warpMessage = ByteArrayWriter(warpBody.size + 8)
        FrameCodec.writeFrame(warpMessage, 0, 5011, warpBody)
        // The first two bytes hold the frame length, little-endian; a checksum closes the frame.
        val warpLength = warpMessage.position + 2
        warpMessage.buffer[0] = warpLength.toByte()
        warpMessage.buffer[1] = (warpLength shr 8).toByte()
        // The CRC covers the whole frame including the length bytes, so they must be patched
        // before this call.
        warpMessage.writeUInt16(GarminChecksum.crc16(warpMessage.toByteArray(), null, 0))
        val response = warpMessage.toByteArray()
        send(response)
    }
}
