/*
 * Encodes one SavedLocation with MessageEncoder and hands the bytes to client.sendFile as
 * DataType.LOCATION for the given device and options. invoke makes a new job for each call and
 * stores the three arguments in fields. The first invokeSuspend writes three definitions, with
 * local ids 0, 1 and 2, each followed by one record, then sends the bytes. A resume after sendFile
 * suspends returns its result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.ByteArrayOutputStream
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToLong

public class SendLocationJob(
    val client: DeviceClient,
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), Function4<Device, SavedLocation, TransferOptions, Continuation<Any?>, Any?> {
    var session: Device? = null
    var location: SavedLocation? = null
    var options: TransferOptions? = null
    var started = false

    override fun invoke(p1: Device, p2: SavedLocation, p3: TransferOptions, p4: Continuation<Any?>): Any? {
        val job = SendLocationJob(client, p4)
        job.session = p1
        job.location = p2
        job.options = p3
        return job.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val account = session
        val value = location
        val transferOptions = options
        if (started) {
            return result.getOrThrow()
        }
        result.getOrThrow()
        val now = Instant.now()
        // A location is required; a null one throws before anything is encoded.
        value!!
        // Seconds since 1989-12-31T00:00:00Z, never negative
        var epoch = now.epochSecond - 631065600L
        if (epoch < 0L) {
            epoch = 0L
        }
        val encoder = MessageEncoder(22)
        encoder.define(
            0,
            0,
            listOf(
                FieldDefinition(0, 0),
                FieldDefinition(1, 132),
                FieldDefinition(2, 132),
                FieldDefinition(3, 140),
                FieldDefinition(4, 134),
                FieldDefinition(5, 132),
                FieldDefinition(8, 7, 20)
            )
        )
        // epoch is written twice, as field 4 here and as field 253 of the location record.
        encoder.writeRecord(
            0,
            mapOf(0 to 8L, 1 to 1L, 2 to 65534L, 3 to 1L, 4 to epoch, 5 to 1L),
            mapOf(8 to "OpenWatch")
        )
        encoder.define(1, 49, listOf(FieldDefinition(0, 132)))
        encoder.writeRecord(1, mapOf(0 to 1L))
        encoder.define(
            2,
            29,
            listOf(
                FieldDefinition(253, 134),
                FieldDefinition(0, 7, 32),
                FieldDefinition(1, 133),
                FieldDefinition(2, 133),
                FieldDefinition(254, 132),
                FieldDefinition(4, 132)
            )
        )
        // Degrees to 32-bit semicircles
        val latitude = (value.latitude * 1.1930464711111112E07).roundToLong()
        val longitude = (value.longitude * 1.1930464711111112E07).roundToLong()
        // Only values of 180 degrees and above reach 2147483648, which both checks turn into
        // -2147483648; longitude 180 therefore encodes as -2147483648. For scale, 45 degrees gives
        // 536870912.
        val values = mapOf(
            253 to epoch,
            1 to (if (latitude >= 2147483648L) -2147483648L else latitude),
            2 to (if (longitude < 2147483648L) longitude else -2147483648L),
            254 to 0L,
            4 to null
        )
        // Control characters are dropped before trimming, so " Ho\tme " becomes "Home".
        val name = value.name.filter { !it.isISOControl() }.trim()
        encoder.writeRecord(2, values, mapOf(0 to name))
        val stream = ByteArrayOutputStream()
        encoder.writeTo(stream)
        val bytes = stream.toByteArray()
        // The fields are nulled before sendFile, so the suspended job keeps no reference to them.
        // account and transferOptions were already copied to locals, and started makes the resume
        // path return the send result directly.
        session = null
        location = null
        options = null
        started = true
        val sent = client.sendFile(account, DataType.LOCATION, bytes, transferOptions, this)
        if (sent === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return sent
    }
}
