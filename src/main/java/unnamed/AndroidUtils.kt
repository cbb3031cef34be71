/*
 * Top-level helpers for files, views, text styles, wear detection and suspending calls. They share
 * no state. Each takes what it needs as arguments, so they can be called in any order. The file
 * helpers copy a stream to disk, reserve a unique cache file, map a content URI into memory and
 * move database files into the no-backup directory. detectWornState makes three passes over
 * per-minute arrays, and each pass may only turn a still-WORN minute into NOT_WORN. delay catches
 * only the ez3 thrown for its own fz3 instance and returns null for it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import tech.obdelix.openwatch.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

const val NONE: Int = 0

fun builder(): TextStyle2Builder {
    return TextStyle2Builder(null)
}

/**
 * ceil runs first and round only converts the result to Int, so 2.1f gives 3 and -2.5f gives -2.
 */
fun roundUp(f: Float): Int {
    return Math.round(ceil(f))
}

/**
 * Overwrites the file in 1024-byte chunks and returns true once the input reaches end of stream,
 * or false on any IOException. The input stream is left open for the caller.
 */
fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
    // Returns the previous thread policy, which the finally block restores whether the copy
    // succeeds or fails.
    val policy = StrictMode.allowThreadDiskWrites()
    var outputStream: FileOutputStream? = null
    try {
        try {
            outputStream = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            return true
        } catch (e: IOException) {
            Log.e(
                "TypefaceCompatUtil",
                "Error copying resource contents to temp file: " + e.message
            )
            return false
        }
    } finally {
        // A failure while closing is swallowed, so it does not change the returned value.
        try {
            outputStream?.close()
        } catch (ignored: IOException) {
        }
        StrictMode.setThreadPolicy(policy)
    }
}

/** Labels each minute of a session as worn or not worn, with the reason for not worn. */
fun detectWornState(session: WeatherSeries, sd: WearSensorData): SharedStateHolder {
    // Every per-minute array read below (samples, durations, axisMeans, axisSpreads) is indexed up
    // to n, so each must be at least as long as present.
    val n = session.present.size
    val stateByte = Array(n) { WornState.WORN }

    val reasonByte = arrayOfNulls<WornReason>(n)
    for (i in 0 until n) {
        // Classify once: one source of truth for state AND reason
        val r: WornReason? = when {
            // The branches are checked in order, so a minute with flags 3 is labelled CHARGING,
            // not OFF_BODY.
            !session.present[i] -> WornReason.ABSENT
            (session.samples[i].flags and 1) != 0 -> WornReason.CHARGING
            (session.samples[i].flags and 2) != 0 -> WornReason.OFF_BODY
            else -> null
        }
        if (r != null) {
            stateByte[i] = WornState.NOT_WORN
            reasonByte[i] = r
        }

    }

    // Runs of more than two worn minutes that carry flag 0x10 but aren't worn per the
    // session are marked not worn with NO_PULSE.
    var offStart = -1
    // The loop runs to n inclusive so that a run reaching the last minute is closed at i == n. If
    // minutes 4, 5 and 6 qualify, i = 7 gives len 3 and all three are marked; a run of two is left
    // WORN.
    for (i in 0..n) {
        // Only minutes still WORN after the first pass qualify, so an earlier reason breaks a run.
        val inOff = i < n && stateByte[i] == WornState.WORN
                && (session.samples[i].flags and 0x10) != 0 && !session.isWornAt(i)
        if (inOff) {
            if (offStart < 0) offStart = i
        } else {
            val len = offStart.let { if (it < 0) 0 else i - it }
            if (len > 2) for (j in offStart until i) {
                stateByte[j] = WornState.NOT_WORN
                reasonByte[j] = WornReason.NO_PULSE
            }
            offStart = -1
        }
    }

    // --- Neighborhood model (for "still off-body") ---
    // Prefix sums of durations, worn minutes and duration-weighted axis values.
    val p = 30
    val axes = 3
    val preLen = n + 1
    val S = LongArray(preLen)
    val sY = Array(axes) { DoubleArray(preLen) }
    val sSq = Array(axes) { DoubleArray(preLen) }
    val cW = IntArray(preLen)
    for (i in 0 until n) {
        // Absent minutes get weight 0, so they add nothing to any sum.
        val len = if (session.present[i]) session.durations[i] else 0

        S[i + 1] = S[i] + len
        cW[i + 1] = cW[i] + if (session.isWornAt(i)) 1 else 0
        for (a in 0 until axes) {
            val Y = session.axisMeans[a][i]; val Yq = session.axisSpreads[a][i]
            sY[a][i + 1] = sY[a][i] + Y * len
            // Each minute's second moment is mean² plus spread², so the pooled variance below
            // includes the spread within each minute, weighted by duration.
            sSq[a][i + 1] = sSq[a][i] + (Y * Y + Yq * Yq) * len
        }
    }

    // A worn minute is marked STILL_NO_PULSE when its window of p minutes on each side
    // has data, contains no worn minute, and at least `quorum` axes have a standard
    // deviation below the threshold.
    val absoluteThreshold = 0.013f
    val quorum = 2
    for (i in 0 until n) {
        if (stateByte[i] == WornState.WORN) {
            // Prefix indices lo and hi cover minutes lo to hi-1. For i = 10 that is minutes 0 to
            // 39, clipped at the session ends.
            val lo = max(0, i - p); val hi = min(n, i + p)
            val len = S[hi] - S[lo]
            if (len == 0L) continue                              // no sensor data
            // Any minute in the window that the session counts as worn rules out this check.
            if (cW[hi] - cW[lo] > 0) continue

            var quiet = 0
            for (a in 0 until axes) {
                val mean = (sY[a][hi] - sY[a][lo]) / len
                // Rounding can make this slightly negative, which the next line clamps to a
                // deviation of 0.
                val varr = (sSq[a][hi] - sSq[a][lo]) / len - mean * mean
                val sd = if (varr > 0) sqrt(varr) else 0.0
                if (sd < absoluteThreshold) quiet++
            }
            // With quorum 2, two of the three axes must be quiet.
            if (quiet >= quorum) {
                stateByte[i] = WornState.NOT_WORN
                reasonByte[i] = WornReason.STILL_NO_PULSE
            }
        }
    }

    return SharedStateHolder(stateByte, reasonByte, 23.toByte())
}

fun valuesEqual(l: Long, l1: Long): Boolean {
    return l == l1
}

/**
 * Returns the nearest tagged t74, starting with the view itself. The walk ends with null when
 * parentOf gives null or something that is not a View.
 */
fun findViewTreeOwner(view: View): t74? {
    var v: View? = view
    while (v != null) {
        val tag = v.getTag(R.id.view_tree_view_model_store_owner)
        val b: t74? = tag as? t74
        if (b != null) return b
        v = TimePickerLayout.parentOf(v) as? View
    }
    return null
}

/**
 * Returns null when there is no cache directory or when none of the 100 candidate names can be
 * created.
 */
fun createTempFontFile(context: Context): File? {
    val c: File? = context.getCacheDir()
    if (c == null) {
        return null
    }
    // Putting the pid and tid in the prefix keeps concurrent processes and threads from trying the
    // same names.
    val ppid = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    for (i in 0..<100) {
        val f = File(c, Messages.format(ppid, i))
        try {
            // createNewFile returns false when the name already exists, so the loop moves on to
            // the next index.
            val success: Boolean = f.createNewFile()
            if (success) {
                return f
            }
        } catch (e: IOException) {
            continue
        }
    }
    return null
}

/**
 * Moves the main database file and its files with the so4.b suffixes from the database directory
 * into the no-backup directory.
 */
fun migrateWorkDatabase(context: Context) {
    // No migration necessary if the old database doesn't exist.
    if (!context.getDatabasePath("androidx.work.workdb").exists()) {
        return
    }
    k42.e()
    val databasePath = context.getDatabasePath("androidx.work.workdb")
    val destinationPath = File(context.getNoBackupFilesDir(), "androidx.work.workdb")
    val extraSuffixes = so4.b
    val extraPaths = LinkedHashMap<File, File>(maxOf(p62.C(extraSuffixes.size), 16))
    for (suffix in extraSuffixes) {
        extraPaths[File(databasePath.path + suffix)] = File(destinationPath.path + suffix)
    }
    val sourceToDestinationMap: Map<File, File> =
        if (extraPaths.isEmpty()) {
            Collections.singletonMap(databasePath, destinationPath)
        } else {
            // The main file is inserted last, so insertion order moves the extra files before it.
            LinkedHashMap(extraPaths).also { it[databasePath] = destinationPath }
        }
    for ((source, destination) in sourceToDestinationMap) {
        // A missing source is skipped. An existing destination is logged and then renamed over.
        if (source.exists()) {
            if (destination.exists()) {
                k42.e().g(
                    so4.a,
                    "Over-writing contents of $destination"
                )
            }
            source.renameTo(destination)
            k42.e()
        }
    }
}

/**
 * Maps the whole file read-only. The mapping stays valid after use closes the stream and
 * descriptor. Returns null on IOException or when no descriptor is returned.
 */
fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    return try {
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use { fileDescriptor ->
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size())
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Copies sw, replacing unset span and paragraph fields with defaults. The third component sw.c
 * passes through unchanged.
 */
fun resolveParagraphStyle(sw: sw3, dw: dw1): sw3? {
    val span = sw.a

    val color = if (span.a == sv3.a) am3.c else span.a
    // A value whose bits 32 to 39 are all zero counts as unset here, and the same test is used for
    // letterSpacing and lineHeight.
    val fontSize = if ((span.b and 0xff00000000L) == 0L) am3.a else span.b
    val fontWeight = span.c ?: tx0.j
    val fontStyle = rx0(span.d?.a ?: 0)
    val fontSynthesis = sx0(span.e?.a ?: 65535)
    val fontFamily = span.f ?: ir3.a
    val fontFeatureSettings = span.g ?: ""
    val letterSpacing = if ((span.h and 0xff00000000L) == 0L) am3.b else span.h
    val shift: Float = span.i?.a ?: 0.0f
    // A NaN shift becomes 0.
    val baselineShift = zm(if (!shift.isNaN()) shift else 0.0f)
    val geometricTransform = span.j ?: uv3.c
    val localeList = span.k ?: ut2.a.j()
    // The literal 16L counts as unset and becomes 0L.
    val background = if (span.l != 16L) span.l else 0L
    val textDecoration = span.m ?: cu3.b
    val shadow = span.n ?: uh3.d
    val platformStyle = span.o
    val drawStyle = span.p ?: jr0.a
    val resolvedSpan = zl3(
        color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
        fontFeatureSettings, letterSpacing, baselineShift, geometricTransform,
        localeList, background, textDecoration, shadow, platformStyle, drawStyle
    )

    val paragraph = sw.b
    var textAlign = paragraph.a
    if (textAlign == 0) {
        textAlign = 5
    }
    var textDirection = paragraph.b
    // Direction values 3 and 0 depend on dw.ordinal: ordinal 0 gives 4 or 1, ordinal 1 gives 5 or
    // 2. Any other ordinal calls ThrowHelpers.unreachable and returns null.
    if (textDirection == 3) {
        textDirection = when (dw.ordinal) {
            0 -> 4
            1 -> 5
            else -> {
                ThrowHelpers.unreachable()
                return null
            }
        }
    } else if (textDirection == 0) {
        textDirection = when (dw.ordinal) {
            0 -> 1
            1 -> 2
            else -> {
                ThrowHelpers.unreachable()
                return null
            }
        }
    }
    val lineHeight = if ((paragraph.c and 0xff00000000L) == 0L) mq2.a else paragraph.c
    val textIndent = paragraph.d ?: vv3.c
    val paragraphPlatformStyle = paragraph.e
    val lineHeightStyle = paragraph.f
    val lineBreak = if (paragraph.g == 0) c12.b else paragraph.g
    // A hyphens value of 0 becomes 1.
    val hyphens = if (paragraph.h == 0) 1 else paragraph.h
    val textMotion = paragraph.i ?: jw3.c
    val paragraphStyle = lq2(
        textAlign, textDirection, lineHeight, textIndent, paragraphPlatformStyle,
        lineHeightStyle, lineBreak, hyphens, textMotion
    )

    return sw3(
        resolvedSpan,
        paragraphStyle,
        sw.c
    )
}

fun runSuspending(fz: fz3, uz: Function2<Any?, Any?, Any?>): Any? {
    val lh = pz2.x(fz.l.e()).v(fz.m, fz, fz.k)
    oh0.C(fz, true, ph0(lh))
    return zp3.q(fz, false, fz, uz)

}

suspend fun delay(l: Long, uz: Function2<Any?, Any?, Any?>): Any? {
    // A non-positive l returns null at once, without creating an fz3 or calling uz.
    if (l <= 0L) return null
    var t: fz3? = null
    try {
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val fz = fz3(l, continuation)
            // Keeping the instance lets the catch tell its own ez3 apart from one raised for
            // another fz3, such as a nested call, which is rethrown.
            t = fz
            runSuspending(fz, uz)
        }
    } catch (ez: ez3) {
        if (ez.h !== t) {
            throw ez
        }
    }
    return null
}

suspend fun delayDuration(l: Long, uz: Function2<Any?, Any?, Any?>): Any? {
    // The non-positive check in delay applies to the value after pz2.O converts it.
    return delay(pz2.O(l), uz)
}
