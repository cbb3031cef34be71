/*
 * Groups static helpers on an abstract class whose only abstract member is bounds(). The largest
 * group imports health records into a HealthRecordStore: importMissingRecords and writeInChunks
 * call writeChunk, which uses catchFailure, isRecoverable and readExistingVersions to turn a
 * failed insert into per-record WRITTEN or PRESENT statuses. Other helpers parse nested
 * length-delimited device reports, read and write little-endian integers, and deflate or inflate
 * bytes. The rest find grapheme boundaries, bridge futures and channels into coroutines, and
 * compose cards and screens. The only shared state is the two mutable icon cache fields.
 */
@file:OptIn(androidx.health.connect.client.feature.ExperimentalMindfulnessSessionApi::class)

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.util.Log
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import androidx.emoji2.text.EmojiCompat
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BasalMetabolicRateRecord
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.BodyWaterMassRecord
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.LeanBodyMassRecord
import androidx.health.connect.client.records.MindfulnessSessionRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.PowerRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SkinTemperatureRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsCadenceRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.Vo2MaxRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.text.BreakIterator
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tech.obdelix.openwatch.R
import unnamed.CodecHelpers.findField
import unnamed.CodecHelpers.parseFields

abstract class MathUtils {

  abstract fun bounds(): Rect

  companion object {

    /**
     * Process-wide mutable slot with no synchronization. It is null until some caller assigns it.
     */
    @JvmField
    var iconCache: VectorIcon? = null

    /**
     * Second process-wide icon slot. It follows the same rules as iconCache: not synchronized and
     * null until assigned.
     */
    @JvmField
    var secondaryIconCache: VectorIcon? = null

    /**
     * Writes the records that are not yet stored with an equal or newer client version and
     * reports a status for every record in input order.
     */
    @JvmStatic
    suspend fun importMissingRecords(store: HealthRecordStore, records: List<Record>): List<WriteStatus> {
      // Empty input returns before any store read or insert is made.
      if (records.isEmpty()) {
        return emptyList()
      }
      // A null result means some record's time could not be determined. In that case nothing is
      // filtered, every record goes through writeInChunks, and its statuses are returned directly.
      val existing = readExistingVersions(store, records) ?: return writeInChunks(store, records)
      // Keeps an index unless the store already holds that client id with a version at least as
      // new. For example, stored 3 and incoming 3 is skipped, while stored 3 and incoming 4 is
      // kept.
      val toWrite = records.indices.filter { index ->
        val version = existing[clientRecordIdOf(records[index])]
        !(version != null && version >= records[index].metadata.clientRecordVersion)
      }
      // Skipped records keep PRESENT. Only the indices in toWrite get overwritten below.
      val statuses = MutableList(records.size) { WriteStatus.PRESENT }
      // writeInChunks returns one status per record, in the order given. So the i-th status
      // belongs to the original index toWrite[i].
      writeInChunks(store, toWrite.map { records[it] }).forEachIndexed { index, status ->
        statuses[toWrite[index]] = status
      }
      return statuses
    }

    @JvmStatic
    suspend fun importAndCountWritten(store: HealthRecordStore, records: List<Record>): Int {
      // Writes everything without the pre-read that importMissingRecords does. Records that
      // writeChunk reports as PRESENT after recovery are not counted. For example, 5 records of
      // which 2 were already stored gives 3.
      return writeInChunks(store, records).count { it == WriteStatus.WRITTEN }
    }

    @JvmStatic
    suspend fun writeInChunks(store: HealthRecordStore, records: List<Record>): List<WriteStatus> {
      val results = ArrayList<WriteStatus>()
      // Inserts at most 1000 records per call. For example, 2500 records become chunks of 1000,
      // 1000 and 500. If any chunk throws, later chunks are not attempted, and the statuses of
      // earlier chunks are not returned.
      for (chunk in records.chunked(1000)) {
        results.addAll(writeChunk(store, chunk))
      }
      return results
    }

    @JvmStatic
    fun invalidateIfAttached(node: yj0) {
      // The cast throws ClassCastException if the node is not a Modifier.Node. The call on the
      // result runs only when the flag read through h.u is true.
      if ((node as Modifier.Node).h.u) {
        c63.R(node, 1).g1()
      }
    }

    @JvmStatic
    fun isProviderAvailable(packageManager: PackageManager, packageName: String): Boolean {
      // Any package other than the one named here is reported available without any check.
      if ("com.google.android.apps.healthdata" == packageName) {
        // Below API 28 the named package is always reported unavailable.
        if (Build.VERSION.SDK_INT >= 28) {
          if (iu2.l(packageManager, packageName, bp4.r)) {
            return true
          }
          val buildType = Build.TYPE
          // On userdebug and eng builds, a second check using bp4.s decides the result after the
          // first check has failed. On release builds the result stays false.
          if ("userdebug" == buildType || "eng" == buildType) {
            return iu2.l(packageManager, packageName, bp4.s)
          }
        }
        return false
      }
      return true
    }

    /** Whether a failed write may be retried by comparing with the stored records. */
    @JvmStatic
    fun isRecoverable(error: Exception): Boolean {
      // Errors marked fatal, either by type or by isFatalError, are never retried.
      if (error !is FatalImportException && !isFatalError(error)) {
        // Walks the whole cause chain. A SecurityException at any depth, such as an IOException
        // caused by one, makes the failure non-recoverable.
        return generateSequence<Throwable>(error) { it.cause }.none { it is SecurityException }
      }
      return false
    }

    @JvmStatic
    fun parseCodeReport(bytes: ByteArray): CodeReport? {
      // The report is nested: field 43 of the outer message, then field 2 of that, then the code
      // and detail fields. A missing level returns null.
      val envelope = findField(43, parseFields(bytes))?.bytes ?: return null
      val body = findField(2, parseFields(envelope))?.bytes ?: return null
      val fields = parseFields(body)
      // A missing code becomes -1 and a missing detail stays null. toInt keeps only the low 32
      // bits of the varint.
      val code = findField(1, fields)?.varint?.toInt() ?: -1
      val detail = findField(3, fields)?.varint?.toInt()
      return CodeReport(code, detail)
    }

    @JvmStatic
    fun parseLabeledEntries(bytes: ByteArray): LabeledEntries? {
      // Takes the same outer path as parseCodeReport, but through field 10. Fields 2 and 3 of the
      // body become the two trailing values of the result.
      val envelope = findField(43, parseFields(bytes))?.bytes ?: return null
      val body = findField(10, parseFields(envelope))?.bytes ?: return null
      val fields = parseFields(body)
      // Labels are sent once with their id and referenced by id afterwards.
      val labels = LinkedHashMap<Int, String>()
      val entries = ArrayList<LabeledEntry>()
      // Every occurrence of field 4 is one entry, handled in wire order. Order matters because of
      // how labels are cached.
      val entryFields = fields.filter { it.number == 4 }
      for (entry in entryFields) {
        val entryBytes = entry.bytes ?: continue
        val parts = parseFields(entryBytes)
        val spanBytes = findField(1, parts)?.bytes
        val span = if (spanBytes != null) {
          val spanParts = parseFields(spanBytes)
          val start = findField(1, spanParts)?.fixed64
          // The end is read only when a start exists. An entry missing either fixed64 bound is
          // dropped entirely.
          val end = if (start != null) findField(2, spanParts)?.fixed64 else null
          if (start != null && end != null) TimeSpan(start, end) else null
        } else {
          null
        }
        if (span == null) {
          continue
        }
        val labelBytes = findField(2, parts)?.bytes ?: continue
        val labelParts = parseFields(labelBytes)
        // An entry whose label part has no id (field 3) is dropped.
        val labelId = findField(3, labelParts)?.varint?.toInt() ?: continue
        // When the name (field 2) is present, it is stored for the id, overwriting any earlier
        // name. For example, entry A with id 5 and name "x" followed by entry B with only id 5
        // gives both entries the label "x". If B came first, B would be dropped at the next line.
        findField(2, labelParts)?.bytes?.let { labels[labelId] = String(it, Charsets.UTF_8) }
        val label = labels[labelId] ?: continue
        // A missing value defaults to 0, while a missing extra stays null.
        val value = findField(3, parts)?.varint ?: 0L
        val extra = findField(5, parts)?.varint
        entries.add(LabeledEntry(span, label, labelId, value, extra))
      }
      val first = findField(2, fields)?.varint
      val second = findField(3, fields)?.varint
      return LabeledEntries(entries, first, second)
    }

    @JvmStatic
    fun filterPermitted(records: List<Record>, grantedPermissions: Set<String>): PermittedRecords {
      // The sorted set lists each missing permission once, in order, no matter how many records
      // needed it.
      val missingPermissions = sortedSetOf<String>()
      val permitted = records.filter { record ->
        val permission = HealthPermission.getWritePermission(record::class)
        val granted = grantedPermissions.contains(permission)
        if (!granted) {
          missingPermissions.add(permission)
        }
        granted
      }
      return PermittedRecords(permitted, missingPermissions)
    }

    @JvmStatic
    fun putStringList(bundle: Bundle, key: String, values: List<String>) {
      // putStringArrayList requires an ArrayList, so any other List is copied into one first.
      bundle.putStringArrayList(key, values as? ArrayList<String> ?: ArrayList(values))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.readFully(length: Int): ByteArray {
      // Reads exactly length bytes. A length of 0 returns an empty array without reading. A
      // negative length fails when the array is allocated.
      val buffer = ByteArray(length)
      var read: Int
      var offset = 0
      while (offset < length) {
        // A single read may return fewer bytes than requested, so the loop continues from offset
        // until the buffer is full.
        read = this.read(buffer, offset, length - offset)
        // End of stream before length bytes fails with IllegalStateException, not a short array.
        if (read < 0) {
          error("Not enough bytes to read: $length")
        }
        offset += read
      }
      return buffer
    }

    /**
     * Reads [compressedLength] bytes of deflated data and inflates them into a buffer of
     * [decompressedLength] bytes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun FileInputStream.inflateExact(compressedLength: Int, decompressedLength: Int): ByteArray {
      // The output size is fixed in advance. Inflated data longer than decompressedLength leaves
      // the inflater unfinished, which fails the check further down.
      val buffer = ByteArray(decompressedLength)
      // Inflater() expects the zlib-wrapped format, the same format deflate in this class
      // produces.
      val inflater = Inflater()
      try {
        var writeCursor = 0
        var read = 0
        val tempBuffer = ByteArray(2048)
        // The loop stops when the deflate stream ends, when a preset dictionary is required, or
        // when compressedLength bytes have been consumed.
        while (!inflater.finished() && !inflater.needsDictionary() && read < compressedLength) {
          val data = this.read(tempBuffer)
          if (data < 0) {
            throw IllegalStateException("Invalid zip data. Stream ended after $read bytes. Expected $compressedLength bytes")
          }
          inflater.setInput(tempBuffer, 0, data)
          try {
            // Each chunk is inflated into the remaining space after writeCursor. A
            // DataFormatException is rethrown as IllegalStateException, so callers see one
            // exception type for corrupt data.
            writeCursor += inflater.inflate(buffer, writeCursor, decompressedLength - writeCursor)
          } catch (e: DataFormatException) {
            throw IllegalStateException(e.message)
          }
          read += data
        }
        // The count of bytes taken from the stream must equal compressedLength exactly. Fewer or
        // more both throw.
        if (read != compressedLength) {
          throw IllegalStateException("Didn't read enough bytes during decompression. " + "expected=" + compressedLength + " actual=" + read)
        }
        if (!inflater.finished()) {
          throw IllegalStateException("Inflater did not finish")
        }
      } finally {
        // end() releases the inflater's native memory on success and on every exception path.
        inflater.end()
      }
      return buffer
    }

    /** Reads a little-endian unsigned integer of [length] bytes. */
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.readLittleEndianLong(length: Int): Long {
      // Example: the bytes 0x34, 0x12 with length 2 give 0x1234, which is 4660.
      val input = readFully(length)
      var integer: Long = 0
      for (i in 0 until length) {
        // Masking with 255 stops sign extension. A byte of -1 contributes 255, not -1, to its
        // position.
        integer += ((input[i].toLong() and 255) shl i * 8)
      }
      return integer
    }

    /** Runs [block] and returns the exception it failed with, or null; cancellation is rethrown. */
    @JvmStatic
    suspend fun catchFailure(block: suspend () -> Unit): Exception? {
      try {
        block()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        return e
      }
      return null
    }

    /** Inserts a single record, replacing a stored copy with the same client id if needed. */
    @JvmStatic
    suspend fun upsertRecord(store: HealthRecordStore, record: Record) {
      // A successful insert returns immediately. Only a failure goes on to the recovery path.
      val error = catchFailure { store.insertRecords(listOf(record)) } ?: return
      if (!isRecoverable(error)) {
        throw error
      }
      val versions = readExistingVersions(store, listOf(record))
      // Replacement is attempted only if the same client id is already stored. Otherwise the
      // original error is rethrown.
      if (versions == null || !versions.containsKey(clientRecordIdOf(record))) {
        throw error
      }
      // Unlike writeChunk, no version comparison is made. Any stored copy with this id is deleted
      // and the record is inserted again, even if the stored version is newer.
      store.deleteByClientIds(record::class, listOf(clientRecordIdOf(record)))
      store.insertRecords(listOf(record))
    }

    @JvmStatic
    fun toIntRect(rect: Rect): IntRect {
      // Math.round rounds half up on each edge independently. For example, 1.5 becomes 2 and -1.5
      // becomes -1.
      return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
    }

    @JvmStatic
    fun <T> runBlockingUninterrupted(block: suspend CoroutineScope.() -> T): T {
      // Clears the calling thread's pending interrupt flag so runBlocking starts without it. An
      // interrupt that arrives later still reaches runBlocking.
      Thread.interrupted()
      return runBlocking(EmptyCoroutineContext) { block() }
    }

    /**
     * Reads the stored client record versions of all records, grouped by record type, or
     * returns null if the time of a record can't be determined.
     */
    @JvmStatic
    suspend fun readExistingVersions(store: HealthRecordStore, records: List<Record>): Map<String, Long>? {
      val versions = LinkedHashMap<String, Long>()
      // Records are grouped by concrete class, and one store read is made per class.
      for ((type, group) in records.groupBy { it::class }) {
        val ranges = group.map { record ->
          val range: ClosedRange<Instant>? = when (record) {
            is ActiveCaloriesBurnedRecord -> record.startTime..record.endTime
            is CyclingPedalingCadenceRecord -> record.startTime..record.endTime
            is DistanceRecord -> record.startTime..record.endTime
            is ElevationGainedRecord -> record.startTime..record.endTime
            is ExerciseSessionRecord -> record.startTime..record.endTime
            is FloorsClimbedRecord -> record.startTime..record.endTime
            is HeartRateRecord -> record.startTime..record.endTime
            is HydrationRecord -> record.startTime..record.endTime
            is MindfulnessSessionRecord -> record.startTime..record.endTime
            is PowerRecord -> record.startTime..record.endTime
            is SleepSessionRecord -> record.startTime..record.endTime
            is SpeedRecord -> record.startTime..record.endTime
            is StepsCadenceRecord -> record.startTime..record.endTime
            is StepsRecord -> record.startTime..record.endTime
            is TotalCaloriesBurnedRecord -> record.startTime..record.endTime
            is SkinTemperatureRecord -> record.startTime..record.endTime
            is BasalMetabolicRateRecord -> record.time..record.time
            is BloodGlucoseRecord -> record.time..record.time
            is BloodPressureRecord -> record.time..record.time
            is BodyFatRecord -> record.time..record.time
            is BodyTemperatureRecord -> record.time..record.time
            is BodyWaterMassRecord -> record.time..record.time
            is HeartRateVariabilityRmssdRecord -> record.time..record.time
            is HeightRecord -> record.time..record.time
            is LeanBodyMassRecord -> record.time..record.time
            is OxygenSaturationRecord -> record.time..record.time
            is RespiratoryRateRecord -> record.time..record.time
            is RestingHeartRateRecord -> record.time..record.time
            is Vo2MaxRecord -> record.time..record.time
            is WeightRecord -> record.time..record.time
            else -> null
          }
          // Because map is inline, this return leaves the whole function with null. Any versions
          // already read for earlier classes are discarded. Point-in-time records use time..time,
          // so they always produce a range.
          range ?: return null
        }
        // The read covers the earliest start to the latest end in the group. For example, steps at
        // 10:00–10:05 and 11:00–11:30 are read over 10:00–11:30.
        val start = ranges.minOf { it.start }
        val end = ranges.maxOf { it.endInclusive }
        // The store read runs on the IO dispatcher. putAll lets a later class overwrite an equal
        // client id from an earlier class.
        versions.putAll(withContext(Dispatchers.IO) { store.readVersions(type, start, end) })
      }
      return versions
    }

    @JvmStatic
    fun throwMissingFieldException(seenMask: Int, goldenMask: Int, descriptor: lg3) {
      val missingFields = ArrayList<String>()
      // Bits set in goldenMask but not in seenMask mark missing fields. For example, seen 0b101
      // and golden 0b111 give 0b010, so only index 1 is reported.
      var missing = seenMask.inv() and goldenMask
      for (i in 0 until 32) {
        if ((missing and 1) != 0) {
          missingFields.add(descriptor.d(i))
        }
        // ushr shifts a zero into the top bit, so bit 31 is checked correctly even when the mask
        // is negative.
        missing = missing ushr 1
      }
      val serialName = descriptor.a()
      // The message is singular for exactly one missing field and plural otherwise, including the
      // case where the list is empty.
      val message = if (missingFields.size == 1) {
        "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
      } else {
        "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
      }
      throw aa2(message, null)
    }

    /** Reports every visible, enabled node below [node] that can scroll vertically. */
    @JvmStatic
    fun visitScrollCaptureCandidates(node: of3, depth: Int, onCandidate: (jc3) -> Unit) {
      // Works as an explicit worklist with room for 16 nodes to start. Nodes are taken from the
      // end, while recursion is used only below qualifying nodes.
      val stack = wc2(arrayOfNulls<of3>(16))
      var children = node.i(false, false)
      while (true) {
        stack.e(stack.j, children)
        while (true) {
          val size = stack.j
          if (size == 0) {
            return
          }
          val child = stack.l(size - 1) as of3
          val hidden = bp4.I(child)
          val config = child.d
          val properties = config.h
          // Hidden nodes, and nodes whose properties contain rf3.j, are skipped together with
          // everything below them.
          if (hidden || properties.c(rf3.j)) {
            continue
          }
          val coordinator = child.d() ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
          val viewport = toIntRect(vk0.i(coordinator, true))
          // A viewport with zero or negative width or height, such as left 10 and right 10, is
          // skipped along with its subtree.
          if (viewport.left >= viewport.right || viewport.top >= viewport.bottom) {
            continue
          }
          val scrollAction = config.h.g(if3.e)
          val axisRange = properties.g(rf3.x) as hc3?
          if (scrollAction != null && axisRange != null && axisRange.b() > 0.0f) {
            val childDepth = 1 + depth
            onCandidate(jc3(child, childDepth, viewport, coordinator))
            visitScrollCaptureCandidates(child, childDepth, onCandidate)
            continue
          }
          // A non-qualifying visible node does not increase depth. Its children are added to the
          // worklist by the outer loop.
          children = child.i(false, false)
          break
        }
      }
    }

    /** Writes [data] in little-endian order using [bytes] bytes.  */
    @JvmStatic
    @Throws(IOException::class)
    fun OutputStream.writeLittleEndian(data: Long, bytes: Int) {
      val buffer = ByteArray(bytes)
      for (i in 0 until bytes) {
        // Only the lowest bytes*8 bits are written. For example, 0x12345 with 2 bytes writes 0x45,
        // 0x23, so the 1 is dropped.
        buffer[i] = (data shr i * 8 and 0xffL).toByte()
      }
      write(buffer)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun ByteArrayOutputStream.writeShortLittleEndian(data: Int) {
      // Values above 65535 or below 0 keep only their low 16 bits.
      writeLittleEndian(data.toLong(), 2)
    }

    @Composable
    @JvmStatic
    fun PendingItemsCard(items: PendingItems, onClick: () -> Unit) {
      // With zero items nothing is composed, not even the card.
      if (items.count == 0) {
        return
      }
      SectionCard {
        PendingItemsContent(items, onClick)
      }
    }

    @Composable
    @JvmStatic
    fun DeviceLiveScreen(
      features: Set<DeviceFeature>,
      model: DeviceLiveViewModel = viewModel(),
      content: @Composable (SectionSlot) -> Unit
    ) {
      val hasLiveHeartRate = features.contains(DeviceFeature.LIVE_HEART_RATE)
      // collectAsState re-reads uiState on each emission, so the slot content recomposes when the
      // model's state changes.
      val state = model.uiState.collectAsState()
      // The retry handler is remembered across recompositions and forwards to model.retry.
      val retryHandler = rememberRetryHandler(onRetry = model::retry)
      content(
        SectionSlot(
          @Composable { LiveHeartRateContent(hasLiveHeartRate, model, state, retryHandler) },
          null,
          null,
          13
        )
      )
    }

    @JvmStatic
    fun intRectOf(offset: Long, size: Long): IntRect {
      // Both longs pack two 32-bit ints, with x or width in the high half and y or height in the
      // low half. For example, offset (10 shl 32) or 20 and size (30 shl 32) or 40 give
      // IntRect(10, 20, 40, 60).
      val left = (offset shr 32).toInt()
      val top = (offset and 0xffffffffL).toInt()
      return IntRect(left, top, (size shr 32).toInt() + left, (size and 0xffffffffL).toInt() + top)
    }

    @Composable
    @JvmStatic
    fun DeviceLiveSection(value: Int?) {
      // The header is composed above the card, and value is passed to the card content unchanged,
      // null included.
      SectionHeader(stringResource(R.string.device_live_section), null)
      SectionCard {
        DeviceLiveContent(value)
      }
    }

    @Composable
    @JvmStatic
    fun ProvideEntryOwners(entry: NavBackStackEntry, holder: y73, content: @Composable (Any?) -> Unit) {
      // The back stack entry serves as all three owners. viewModel(), lifecycle observers and
      // saved state inside content are therefore scoped to that entry. This is why
      // ProvideSaveableState must be called inside this provider.
      CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
      ) {
        ProvideSaveableState(holder, content)
      }
    }

    @Composable
    @JvmStatic
    fun IconCard(icon: VectorIcon, title: Int, subtitle: Int, onClick: () -> Unit) {
      SectionCard {
        IconCardContent(onClick, icon, title, subtitle)
      }
    }

    @Composable
    @JvmStatic
    fun ProvideSaveableState(holder: y73, content: @Composable (Any?) -> Unit) {
      // The factory runs only when the current store owner has no view model of this type yet.
      // Later compositions reuse the same instance and its SavedStateHandle.
      val entryViewModel = viewModel<mm> { mm(createSavedStateHandle()) }
      // Reassigned on every composition, so the view model holds a value built from the latest
      // holder.
      entryViewModel.c = ed4(holder)
      holder.b(entryViewModel.b, content)
    }

    @JvmStatic
    fun assignScopeOwner(writer: ck3, anchors: List<h01>, owner: q30) {
      if (!anchors.isEmpty()) {
        for (i in 0 until anchors.size) {
          val group = writer.c(anchors[i])
          val address = writer.q(group)
          val slot = writer.M(writer.b, address)
          // A group with no slots yields Composer.Empty, which fails the type check below, so that
          // anchor is skipped.
          val value: Any? = if (slot < writer.f(writer.b, writer.q(group + 1))) {
            writer.c[writer.g(slot)]
          } else {
            Composer.Empty
          }
          val scope = value as? c03
          // Only slot values of type c03 receive the owner. Any other value is left unchanged.
          if (scope != null) {
            scope.a = owner
          }
        }
      }
    }

    /** Estimated maximum heart rate for the given age, at least 1. */
    @JvmStatic
    fun maxHeartRate(age: Int, sex: Sex?): Long = HeartRateEstimate.maxHeartRate(age, sex)

    /** Area of the triangle given as x1, y1, x2, y2, x3, y3 (shoelace formula). */
    @JvmStatic
    fun FloatArray.computeTriangleArea(): Float {
      // Fewer than 6 values give 0. Values after the sixth are ignored.
      if (size < 6) {
        return 0f
      }
      val x1 = this[0]
      val y1 = this[1]
      val x2 = this[2]
      val y2 = this[3]
      val x3 = this[4]
      val y3 = this[5]
      // Example: (0,0), (4,0), (0,3) gives 4*3 = 12, times 0.5 = 6. The signed area is negative
      // for clockwise points, and abs makes the result independent of point order.
      return ((x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f)
        .let {
          abs(it)
        }
    }

    @JvmStatic
    suspend fun awaitFuture(future: kh3): Any? {
      try {
        // A future that is already done is read without suspending. An ExecutionException is
        // unwrapped so the caller sees the original failure.
        if (future.isDone) {
          return yq3.p(future)
        }
      } catch (e: ExecutionException) {
        throw e.cause!!
      }
      return suspendCancellableCoroutine { cont ->
        future.a(Runnable {
          if (future.isCancelled) {
            cont.cancel()
          } else {
            try {
              cont.resume(yq3.p(future))
            } catch (e: ExecutionException) {
              cont.resumeWithException(e.cause!!)
            }
          }
        }, pg0.INSTANCE)
        // Cancelling the waiting coroutine cancels the future with mayInterruptIfRunning set to
        // false.
        cont.invokeOnCancellation { future.cancel(false) }
      }
    }

    /** Suspends until the channel of this producer is closed, then runs [block]. */
    @JvmStatic
    suspend fun ProducerScope<*>.awaitChannelClose(block: () -> Unit) {
      // Must be called from the producer's own coroutine. Any other Job fails this check with
      // IllegalStateException.
      check(currentCoroutineContext()[Job] === this) { "awaitClose() can only be invoked from the producer context" }
      try {
        // Suspends until the channel closes. The finally block runs block both on close and when
        // the waiting coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
          invokeOnClose { cont.resume(Unit) }
        }
      } finally {
        block()
      }
    }

    @Composable
    @JvmStatic
    fun collectInteractionFlag(source: vb2): State<Boolean> {
      // The same State object is kept across recompositions and is not reset when source changes.
      val state = remember { mutableStateOf(false) }
      // Keyed on source: a new source cancels the running tracker and starts a new one writing
      // into the same state.
      LaunchedEffect(source) {
        trackInteractions(source, state)
      }
      return state
    }

    /** Compresses [bytes] with the fastest deflate level. */
    @JvmStatic
    @Throws(IOException::class)
    fun deflate(bytes: ByteArray): ByteArray {
      // BEST_SPEED trades compression ratio for speed. Without nowrap, the output is zlib-wrapped,
      // which inflateExact expects.
      val deflater = Deflater(Deflater.BEST_SPEED)
      val byteArrayOutputStream = ByteArrayOutputStream()
      try {
        // Closing the stream through use finishes the deflate data. toByteArray is therefore
        // called only after all output is flushed.
        DeflaterOutputStream(byteArrayOutputStream, deflater).use { it.write(bytes) }
      } finally {
        // end() frees the deflater's native memory even if writing throws.
        deflater.end()
      }
      return byteArrayOutputStream.toByteArray()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
      if (Build.VERSION.SDK_INT >= 28) {
        // From API 28 the platform creates a Handler whose messages are asynchronous.
        return Handler.createAsync(looper)
      }
      try {
        // Older releases are reached through the hidden (Looper, Callback, boolean) constructor,
        // passing true for async.
        return Handler::class.java
          .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
          .newInstance(looper, null, true)
      } catch (e: InvocationTargetException) {
        val cause = e.cause
        // Exceptions thrown by the constructor itself are unwrapped. RuntimeException and Error
        // are rethrown as they are, and checked causes are wrapped in RuntimeException.
        if (cause is RuntimeException) {
          throw cause
        }
        if (cause is Error) {
          throw cause
        }
        throw RuntimeException(cause)
      } catch (e: ReflectiveOperationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        // If the constructor cannot be reached, a warning is logged and an ordinary Handler is
        // returned, so messages are not asynchronous.
        return Handler(looper)
      }
    }

    /**
     * To determine the next grapheme boundary, first it is checked if EmojiCompat can provide
     * a result. If not, or EmojiCompat is not initialized yet, the next position will be determined
     * through BreakIterator.
     */
    @JvmStatic
    fun nextGraphemeBoundary(charSequence: String, position: Int): Int {
      // loadedEmojiCompat already returns only a loaded instance, so this check passes for any
      // non-null value it gives.
      val emojiCompatInstance = loadedEmojiCompat()?.also {
        if (it.loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
          error("Not initialized yet")
        }
      }
      val emojiCompatBoundary = emojiCompatInstance?.let {
        mi0.f(charSequence, "charSequence cannot be null")
        val processor = it.e.b
        val text: CharSequence = charSequence
        // A position outside 0 until length gives -1, which sends the lookup to BreakIterator.
        val start = if (position >= 0 && position < charSequence.length) {
          var result = -1
          if (text is Spanned) {
            // A span of type s24 covering position decides the boundary by itself: its end is
            // returned.
            val metaSpans = text.getSpans(position, position + 1, s24::class.java)
            if (metaSpans.isNotEmpty()) {
              result = text.getSpanEnd(metaSpans[0])
            }
          }
          if (result != -1) result else {
            // Otherwise the processor searches a window of up to 16 characters on each side. For
            // example, position 5 in 100 characters searches 0 to 21.
            val backward = max(0, position - 16)
            val forward = min(charSequence.length, position + 16)
            (processor.B(charSequence, backward, forward, Int.MAX_VALUE, true, hm0(position)) as hm0).j
          }
        } else {
          -1
        }
        // -1 becomes null, so the BreakIterator fallback below handles it.
        start.takeIf { start != -1 }
      }
      if (emojiCompatBoundary != null) {
        return emojiCompatBoundary
      }
      val boundaryIterator = BreakIterator.getCharacterInstance()
      boundaryIterator.setText(charSequence)
      // following returns BreakIterator.DONE when position is already the last boundary of the
      // text.
      return boundaryIterator.following(position)
    }

    @JvmStatic
    fun findIndexByKey(index: Int, provider: uy1, key: Any?): Int {
      // Keeps index unless key is non-null, provider.c() is non-zero, and either index is not
      // below provider.c() or provider.d(index) differs from key.
      if (key != null && provider.c() != 0 && (index >= provider.c() || key != provider.d(index))) {
        val found = provider.d.d(key)
        // A lookup result of -1 falls back to the original index.
        if (found != -1) {
          return found
        }
      }
      return index
    }

    /**
     * To determine the previous grapheme boundary, first it is checked if EmojiCompat can provide
     * a result. If not, or EmojiCompat is not initialized yet, the previous position will be determined
     * through BreakIterator.
     */
    @JvmStatic
    fun previousGraphemeBoundary(charSequence: String, position: Int): Int {
      val emojiCompatInstance = loadedEmojiCompat()
      // Looks up the emoji start at position - 1, clamped to 0. For example, position 0 and
      // position 1 both check index 0. A result of -1 becomes null.
      val emojiCompatBoundary =
        emojiCompatInstance?.getEmojiStart(
          charSequence,
          max(
            0,
            position - 1
          )
        )?.takeIf { it != -1 }
      if (emojiCompatBoundary != null) {
        return emojiCompatBoundary
      }
      val boundaryIterator = BreakIterator.getCharacterInstance()
      boundaryIterator.setText(charSequence)
      // preceding returns BreakIterator.DONE when position is already at the start of the text.
      return boundaryIterator.preceding(position)
    }

    @JvmStatic
    fun addSampleIfPresent(samples: MutableList<MetricSample>, type: MetricType, time: Instant, value: Int?) {
      // A null value adds nothing, so samples holds only measured values.
      if (value != null) {
        samples.add(MetricSample(type, time, value))
      }
    }

    @JvmStatic
    fun clientRecordIdOf(record: Record): String {
      // The id is the key used to match records against readExistingVersions results. A record
      // without one fails with IllegalArgumentException.
      return requireNotNull(record.metadata.clientRecordId) { "an imported record always has a clientRecordId" }
    }

    @JvmStatic
    fun loadedEmojiCompat(): EmojiCompat? {
      // Checking isConfigured first avoids EmojiCompat.get throwing before configuration.
      // Instances still loading or failed to load give null.
      if (EmojiCompat.isConfigured()) {
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
          return emojiCompat
        }
      }
      return null
    }

    /** Bit mask of the pressed modifier keys: alt 1, ctrl 2, meta 4, shift 8. */
    @JvmStatic
    fun modifierMask(event: KeyEvent): Int {
      // Each key has its own bit, so every combination is distinct. For example, alt with shift
      // gives 1 or 8 = 9.
      return (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
        (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)
    }

    @JvmStatic
    fun packageInfoOrNull(manager: PackageManager, packageName: String): PackageInfo? {
      return try {
        // From API 33 the PackageInfoFlags overload is used, and older releases use the int flags
        // overload. Flags of 0 request no extra details.
        if (Build.VERSION.SDK_INT >= 33) {
          manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
          manager.getPackageInfo(packageName, 0)
        }
      } catch (e: PackageManager.NameNotFoundException) {
        // A package that is not installed gives null. Other exceptions propagate.
        null
      }
    }

    /** Label of a permission, or a readable form of its name if the system has none. */
    @JvmStatic
    fun permissionLabel(context: Context, permission: String): String =
      // Moved to MissingPermissionsParts (the section that names withheld permissions uses it).
      MissingPermissionsParts.permissionLabel(context, permission)

    /**
     * Inserts a batch of records. If the insert fails in a recoverable way, records already
     * stored with an equal or newer version are reported as present and the rest is retried.
     */
    @JvmStatic
    suspend fun writeChunk(store: HealthRecordStore, records: List<Record>): List<WriteStatus> {
      // An empty chunk makes no insert call.
      if (records.isEmpty()) {
        return emptyList()
      }
      val error = catchFailure { store.insertRecords(records) }
      if (error == null) {
        // A successful insert marks the whole chunk WRITTEN.
        return MutableList(records.size) { WriteStatus.WRITTEN }
      }
      if (!isRecoverable(error)) {
        throw error
      }
      // If versions can't be read because a record time is unknown, the original insert error is
      // rethrown.
      val versions = readExistingVersions(store, records) ?: throw error
      // If no record of the chunk is stored at all, the failure is not explained by existing
      // copies, so it is rethrown.
      if (records.none { versions.containsKey(clientRecordIdOf(it)) }) {
        throw error
      }
      val statuses = MutableList(records.size) { WriteStatus.WRITTEN }
      val remaining = ArrayList<Int>()
      for (index in records.indices) {
        val version = versions[clientRecordIdOf(records[index])]
        // Example: stored 2 and incoming 2 gives PRESENT, while stored 2 and incoming 3, or not
        // stored at all, is retried.
        val upToDate = version != null && version >= records[index].metadata.clientRecordVersion
        if (upToDate) {
          statuses[index] = WriteStatus.PRESENT
        }
        if (!upToDate) {
          remaining.add(index)
        }
      }
      // When every record is already up to date, no second insert is made.
      if (remaining.isEmpty()) {
        return statuses
      }
      // Only stale or missing records are inserted again. On success their statuses stay WRITTEN.
      val retryError = catchFailure { store.insertRecords(remaining.map { records[it] }) }
      if (retryError != null) {
        if (!isRecoverable(retryError)) {
          throw retryError
        }
        val notStored = ArrayList<Int>()
        for (index in remaining) {
          // Uses the versions read before the retry. Any stored copy, even an older version, now
          // counts as PRESENT.
          val stored = versions.containsKey(clientRecordIdOf(records[index]))
          if (stored) {
            statuses[index] = WriteStatus.PRESENT
          }
          if (!stored) {
            notStored.add(index)
          }
        }
        if (notStored.isNotEmpty()) {
          // Records with no stored copy get one last insert, and any error from it propagates to
          // the caller.
          store.insertRecords(notStored.map { records[it] })
        }
      }
      return statuses
    }
  }
}
