/*
 * Writes two definition sections and two weather records with CollectionUtils and ByteArrayWriter,
 * then decodes the bytes with FitRecordDecoder and checks the fields. Both records decode with
 * global number 128. The first carries the current conditions, and the second is the daily
 * forecast that writeDay writes. Several values come back changed, and the comments below trace
 * them.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.Instant

class WeatherRecordTest {
    /** Weather definitions and records written for the watch decode back as FIT weather_conditions. */
    @Test
    fun currentAndDailyRecordsDecodeBack() {
        val out = ByteArrayWriter()
        CollectionUtils.writeSection(out, 0, CollectionUtils.firstSection)
        CollectionUtils.writeSection(out, 2, CollectionUtils.thirdSection)
        // Current conditions, in the order the weather reply writes them.
        out.writeUInt8(0)
        out.writeUInt8(0)
        CollectionUtils.writeMeasurement(out, 290)
        CollectionUtils.writeCode(out, 3)
        out.writeUInt16(270)
        out.writeUInt16(2980)
        out.writeUInt8(30)
        CollectionUtils.writeMeasurement(out, 260)
        out.writeUInt8(60)
        "Munich".toByteArray().copyOf(15).forEach { out.writeUInt8(it.toInt()) }
        out.writeUInt32(1_000_000_000L)
        out.writeUInt32(536870912L)
        // Masking -536870912 to 32 bits writes the unsigned word 0xE0000000, which decodes back as
        // the signed -536870912 at index 11.
        out.writeUInt32(-536870912L and 0xFFFFFFFFL)
        CollectionUtils.writeMeasurement(out, 295)
        CollectionUtils.writeMeasurement(out, 283)
        CollectionUtils.writeMeasurement(out, 280)
        out.writeUInt8(255)
        out.writeUInt32(1_000_000_000L)
        // The instant is 631065600 s plus 1_000_000_000 s after the Unix epoch, and the daily
        // record's timestamp decodes as 1_000_000_000, so writeDay takes that 631065600 s offset
        // off.
        val day = Instant.ofEpochSecond(631065600L + 1_000_000_000L)
        CollectionUtils.writeDay(out, day, DayOfWeek.SUNDAY, 281, 296, 999, 140)
        val bytes = out.toByteArray()

        val records = FitRecordDecoder(24).decodeRecords(0, bytes.size, bytes)!!
        assertEquals(listOf(128, 128), records.map { it.globalNumber })
        val current = records[0]
        assertEquals(0L, current.values[0])
        // writeMeasurement(290) decodes as 17 and writeMeasurement(260) as -13, each 273 less than
        // what was written.
        assertEquals(17L, current.values[1])
        assertEquals(-13L, current.values[6])
        // copyOf(15) padded Munich with zero bytes to 15, and the string decodes back without the
        // padding.
        assertEquals("Munich", current.strings[8])
        assertEquals(-536870912L, current.values[11])
        // 295, 283 and 280 decode as 22, 10 and 7, again 273 less.
        assertEquals(listOf(22L, 10L, 7L), listOf(13, 14, 15).map { current.values[it] })
        val daily = records[1]
        // 296 and 281 decode as 23 at index 13 and 8 at index 14, and the 140 passed to writeDay
        // reads back as 100 at index 5.
        assertEquals(listOf(2L, 100L, 0L, 23L, 8L), listOf(0, 5, 12, 13, 14).map { daily.values[it] })
        // An unknown condition code is sent as "no value".
        assertEquals(null, daily.values[2])
        assertEquals(1_000_000_000L, daily.timestamp)
    }
}
