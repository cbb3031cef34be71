/*
 * Gathers standalone helpers that the app's screens, view models, sync job and codecs call. They
 * parse GlucoseMessage records and FIT sections from raw bytes, frame bytes with COBS, and export
 * surrounding text into EditorInfo extras. They also map kotlinx.serialization route classes to
 * NavType arguments and back, share flows as state, wait on a TaskLock, draw the Health Connect
 * sync screen, and look up parent activities. Navigation arguments are built by buildNavArguments,
 * which asks findSerializerForType for each element, and toNavArgsMap uses them to decode a route
 * from a SavedStateHandle. setSurroundingText trims the text and then calls putSurroundingText,
 * and ScrollableEdgeEffect resolves a view model before rendering SyncContent. Apart from the two
 * icon caches, the functions keep no shared state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(
    androidx.compose.runtime.InternalComposeApi::class,
    kotlinx.coroutines.InternalCoroutinesApi::class,
    kotlinx.serialization.InternalSerializationApi::class,
)

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.inputmethod.EditorInfo
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.lang.reflect.Modifier as ReflectModifier
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import tech.obdelix.openwatch.R
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.navigation.NavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.serialization.RouteBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.unit.Dp
import android.app.Activity
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.changelist.Operations
import androidx.lifecycle.Lifecycle

/**
 * Filled on the first call to notificationsActiveIcon and returned as is on later calls; null
 * until then.
 */
var cachedNotificationsIcon: ImageVector? = null

var cachedExtraIcon: ImageVector? = null

const val NO_VALUE = 0

/**
 * Upper bound on the characters setSurroundingText stores before API 30; longer text is cut down
 * around the selection.
 */
private const val MAX_SURROUNDING_TEXT_LENGTH = 2048
/**
 * A selection longer than this is left out of the trimmed text, and only the context on either
 * side of it is kept.
 */
private const val TRIM_LENGTH_FOR_HEAD_AND_TAIL = 1024
/**
 * Share of the remaining budget offered to the text before the selection; with an empty selection
 * that is min(contentStart, 2048 * 0.8 = 1638) characters.
 */
private const val CHARS_FRACTION_FOR_CONTENT_BEFORE_CURSOR = 0.8

/**
 * Holds no state; its companion is the static entry point that Java-style callers use.
 */
abstract class AppHelpers {
    open fun noOp() {}

    /**
     * This file's functions under the name their callers use (they compile into AppHelpersKt, and
     * the class holds this name); each forwards to the function in this file, or to the one
     * elsewhere that does the same work.
     */
    companion object {
        /** The home page's body (ConditionalAction): this file's ScrollableEdgeEffect. */
        @JvmStatic fun SyncOnResume(onAction: () -> Unit, onSecondaryAction: () -> Unit, viewModel: HealthConnectViewModel?, composer: Composer, changed: Int) =
            ScrollableEdgeEffect(onAction, onSecondaryAction, viewModel, composer, changed)
        /**
         * Turns the handle's entries back into an instance of the given route class.
         */
        @JvmStatic fun toNavArgsMap(g: SavedStateHandle, type: KClass<*>): Any? = unnamed.toNavArgsMap(g, type)
        @JvmStatic fun createResult(completion: MutableStateFlow<Any?>): ReadOnlyState = unnamed.createResult(completion)
        /**
         * Starts sharing source in scope and returns the state together with its job.
         */
        @JvmStatic fun launchInScope(source: Flow<*>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): ReadOnlyState =
            unnamed.launchInScope(source, scope, started, initialValue)
        /** The view models' stateIn is this file's launchInScope. */
        @JvmStatic fun stateIn(source: Flow<*>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): ReadOnlyState =
            unnamed.launchInScope(source, scope, started, initialValue)
        /**
         * The defaults mask decides whether now is used or the clock is read.
         */
        @JvmStatic fun formatRelativeTime(time: Long, now: Long, composer: Composer, defaults: Int): String =
            unnamed.formatRelativeTime(time, now, composer, defaults)
        @JvmStatic fun isSecurityCause(e: Exception): Boolean = unnamed.isSecurityCause(e)
        /** The sync job asks whether a failure was caused by a SecurityException. */
        @JvmStatic fun isAccessError(e: Exception): Boolean = unnamed.isSecurityCause(e)
        /**
         * Null when createInstance reports a handled construction failure.
         */
        @JvmStatic fun newInstanceOf(type: Class<*>): ViewModel? = unnamed.createInstance(type)
        @JvmStatic fun parseMessage(bs: ByteArray): GlucoseMessage? = unnamed.parseMessage(bs)
        /**
         * Only checks the header signature; parseDataSection does the length checks.
         */
        @JvmStatic fun isFitFileAt(i: Int, bs: ByteArray): Boolean = unnamed.isFitFileAt(i, bs)
        @JvmStatic fun containsPoint(node: DelegatableNode, position: Long): Boolean = unnamed.containsPoint(node, position)
        @JvmStatic fun invalidateLayout(node: DelegatableNode) = unnamed.invalidateLayout(node)
        @JvmStatic fun checkNotNullParam(param: Any?, paramName: String) = unnamed.checkNotNullParam(param, paramName)
        @JvmStatic fun checkParallelism(i: Int) = unnamed.checkParallelism(i)
        /**
         * Suspends while polling for the lock, then runs block; it may throw TaskBusyException.
         */
        @JvmStatic suspend fun awaitWithTimeout(lock: TaskLock, key: String, owner: String, block: suspend () -> Any?): Any? =
            unnamed.awaitWithTimeout(lock, key, owner, block)
        /** The find-my-watch codec's protobuf scanning, which CodecHelpers does. */
        @JvmStatic fun parseFields(bs: ByteArray): ArrayList<ProtoField> = CodecHelpers.parseFields(bs)
        @JvmStatic fun findField(tag: Int, fields: List<ProtoField>): ProtoField? = CodecHelpers.findField(tag, fields)
    }
}

/**
 * True only for an inline descriptor of kind CLASS that wraps exactly one element; any other
 * element count or kind gives false.
 */
fun isNullableSingleType(descriptor: SerialDescriptor): Boolean =
    descriptor.kind() == StructureKinds.CLASS && descriptor.isInline() && descriptor.elementsCount() == 1

/**
 * Reads a flags byte, a 16-bit sequence and a date-time, then optional fields gated by flag bits
 * 0, 1 and 3, and passes bit 4 through as a boolean. If any read runs past the buffer, the whole
 * message is null, not partly filled.
 */
fun parseMessage(bs: ByteArray): GlucoseMessage? {
    val reader = ByteReader(bs, 2.toByte())
    val bits = reader.readUInt8() ?: return null
    val sequence = reader.readUInt16() ?: return null
    val type = GattValues.readDateTime(reader) ?: return null

    var sessionId = 0
    if (BitUtils.isBitSet(bits, 0)) {
        // Read as unsigned, then folded into -32768..32767 below, so a raw 65535 becomes -1 and a
        // raw 32767 stays 32767.
        val raw = reader.readUInt16() ?: return null
        // The offset is a signed 16-bit value.
        sessionId = raw.toInt().let { if (it >= 32768) it - 65536 else it }
    }

    var batteryVoltage: Double? = null
    var batteryStatus: GlucoseStatus? = null
    var batteryPercent: Int? = null
    if (BitUtils.isBitSet(bits, 1)) {
        val voltageUnits = GattValues.readSFloat(reader) ?: return null
        val statusByte = reader.readUInt8() ?: return null
        // 180.156 is the molar mass of glucose in g/mol.
        batteryVoltage = if (BitUtils.isBitSet(bits, 2)) {
            // With flag bit 2 set the value is scaled by 1000, e.g. 0.005 becomes 5.0.
            voltageUnits * 1000.0
        } else {
            // With flag bit 2 clear the value is scaled by 1e6 / 180.156, e.g. 0.0001 becomes
            // about 0.555.
            voltageUnits * 1E06 / 180.156
        }
        // The low nibble picks the status by code; an unmatched code leaves batteryStatus null
        // instead of failing the parse.
        val status = statusByte and 0xF
        batteryStatus = GlucoseStatus.entries.find { it.code == status }
        // The high nibble is kept as a number 0..15, so a byte 0x52 gives status code 2 and
        // batteryPercent 5.
        batteryPercent = statusByte shr 4
    }

    var calories: Int? = null
    if (BitUtils.isBitSet(bits, 3)) {
        calories = reader.readUInt16() ?: return null
    }

    return GlucoseMessage(
        sequence,
        type,
        sessionId,
        batteryVoltage,
        batteryStatus,
        batteryPercent,
        calories,
        BitUtils.isBitSet(bits, 4),
    )
}

/**
 * Builds a one-or-many value: the first value is stored bare, the second wraps both into a new
 * list, and later ones are appended to that list in place. A first value that is itself an
 * ArrayList is taken as the list, and the next value is added into it.
 */
fun accumulate(old: Any?, value: Any?): Any? {
    return if (old == null) {
        value
    } else if (old is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        (old as ArrayList<Any?>).apply { add(value) }
    } else {
        ArrayList<Any?>(4).apply {
            add(old)
            add(value)
        }
    }
}

/**
 * Checks the FIT header at offset i, decodes the records of its data section, and returns the
 * offset just past the section's CRC together with the records. Each failed check reports through
 * Failures.invalidArgument and returns null.
 */
fun parseDataSection(i: Int, bs: ByteArray): FitParseResult? {
    // The first header byte is the header's own length; a length under 12, or a header that runs
    // past the buffer, is rejected.
    val headerSize = bs[i].toInt() and 0xFF
    if (headerSize < 12 || i + headerSize > bs.size) {
        Failures.invalidArgument("FIT file header is invalid.")
        return null
    }
    // The four bytes at i + 4 hold the data length, masked to unsigned so that a set top bit gives
    // a large positive length instead of a negative one.
    val dataBytes = Numbers.readInt32(i + 4, true, bs).toLong() and 0xFFFFFFFFL
    if (dataBytes > Int.MAX_VALUE) {
        Failures.invalidArgument("FIT file data section is too large.")
        return null
    }
    // Longs keep start + length from overflowing Int; with i 0, header 14 and length 100, records
    // span 14..114 and the next offset is 116.
    val start = (i + headerSize).toLong()
    val end = start + dataBytes
    if (end > bs.size) {
        Failures.invalidArgument("FIT file data section is incomplete.")
        return null
    }
    val records = FitRecordDecoder(24.toByte()).decodeRecords(start.toInt(), end.toInt(), bs)
    // The data section is followed by a two-byte CRC.
    return FitParseResult(
        (end + 2).coerceAtMost(bs.size.toLong()).toInt(),
        records,
    )
}

/**
 * Offset i must leave room for 12 header bytes, which makes the range empty and the result false
 * for buffers under 12 bytes. The header length must be at least 12 and fit in the buffer, and
 * bytes 8..11 must read ".FIT"; the data length is not checked here.
 */
fun isFitFileAt(i: Int, bs: ByteArray): Boolean =
    i in 0..(bs.size - 12) &&
        (bs[i].toInt() and 0xFF) >= 12 &&
        i + (bs[i].toInt() and 0xFF) <= bs.size &&
        bs[i + 8] == ".".single().code.toByte() &&
        bs[i + 9] == "F".single().code.toByte() &&
        bs[i + 10] == "I".single().code.toByte() &&
        bs[i + 11] == "T".single().code.toByte()

fun formatRelativeTime(
    time: Long,
    now: Long,
    composer: Composer,
    defaults: Int,
): String {
    // Bit 2 of the defaults mask means no explicit "now" was passed.
    val current = if ((defaults and 2) != 0) System.currentTimeMillis() else now
    // A time less than a minute ago gives the "just now" resource; a future time also lands here,
    // because the difference is negative.
    if (current - time < 60000L) {
        return OutlinedCalls.groupedStringResource(composer, 1123102955, R.string.time_just_now, composer, false)
    }
    composer.startReplaceGroup(1123164242)
    composer.endReplaceGroup()
    // A minimum resolution of 60000 ms keeps the text in minutes or coarser units, e.g. "5 minutes
    // ago".
    return DateUtils.getRelativeTimeSpanString(time, current, 60000L).toString()
}

/**
 * True as soon as any element of the sequence seeded with e and stepped by CauseStep is a
 * SecurityException; false if none is.
 */
fun isSecurityCause(e: Exception): Boolean = SequenceOps.generate(e, CauseStep(23.toByte())).any { inner ->
    inner is SecurityException
}

/**
 * From API 30 on, the platform stores the text itself. Below that, at most
 * MAX_SURROUNDING_TEXT_LENGTH characters around the selection go into extras, with the selection
 * re-indexed into the copy. An invalid selection or a password input stores null text with a 0..0
 * selection.
 */
fun setSurroundingText(info: EditorInfo, text: CharSequence) {
@Suppress("ObsoleteSdkInt")
if (Build.VERSION.SDK_INT >= 30) {
    EditorInfoApi30.setInitialSurroundingText(info, text)
    return
}

@Suppress("ObsoleteSdkInt")
if (Build.VERSION.SDK_INT >= 30) {
    EditorInfoApi30.setInitialSurroundingText(info, text)
    return
}
val start = info.initialSelStart
val end = info.initialSelEnd
// Orders a backwards selection, so start 10 and end 4 become 4..10.
val contentStart = if (start > end) end else start
val contentEnd = if (start > end) start else end
val contentLength = text.length
// A negative bound (e.g. -1 when no selection is set) or one past the end of the text clears the
// stored text instead of slicing it.
if ((contentStart < 0) || (contentEnd > contentLength)) {
    putSurroundingText(info, null, 0, 0)
    return
}
val inputType = info.inputType
val variationType = inputType and (EditorInfo.TYPE_MASK_CLASS or EditorInfo.TYPE_MASK_VARIATION)
// Password fields never expose their surrounding text.
if ((variationType == (EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)) ||
    (variationType == (EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD)) ||
    (variationType == (EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD))
) {
    putSurroundingText(info, null, 0, 0)
    return
}
// Short text is stored whole, with the selection offsets unchanged.
if (contentLength <= MAX_SURROUNDING_TEXT_LENGTH) {
    putSurroundingText(info, text, contentStart, contentEnd)
    return
}
// If trimming required, then we'll keep the ratio of before & after cursor same as possible.
val range = contentEnd - contentStart
// A selection longer than 1024 characters counts as 0 kept characters, so head and tail below
// collapse to one offset.
val keepChars = if (range > TRIM_LENGTH_FOR_HEAD_AND_TAIL) {
    0
} else {
    range
}

// Length budget to store additional characters which are after contentEnd.
var afterKeepLen = Math.min(text.length - contentEnd,
    MAX_SURROUNDING_TEXT_LENGTH - keepChars -
        Math.min(contentStart, ((MAX_SURROUNDING_TEXT_LENGTH - keepChars) * CHARS_FRACTION_FOR_CONTENT_BEFORE_CURSOR).toInt()))

// Length budget to store additional characters which are before contentStart. Some characters
// are added from beforeCursorLen when afterKeepLen is not filling it's full budget.
var beforeKeepLen = Math.min(contentStart,
    MAX_SURROUNDING_TEXT_LENGTH - keepChars - afterKeepLen)

// Example: text of 5000 characters, selection 3000..3010, so keepChars is 10. The before-cap is
// min(3000, 1630) = 1630, afterKeepLen is min(1990, 2038 - 1630) = 408 and beforeKeepLen is
// min(3000, 1630) = 1630. The copy spans 1370..3418, with the selection at 1630..1640.
var subTextStart = contentStart - beforeKeepLen
if (Character.isLowSurrogate(text[subTextStart])) {
    // Don't include half of the surrogate pair in case we slice between the pair.
    subTextStart += 1
    beforeKeepLen--
}
// A high surrogate as the last kept character would be split from its pair, so the tail gives up
// one character.
if (Character.isHighSurrogate(text[contentEnd + afterKeepLen - 1])) {
    afterKeepLen -= 1
}
val newHead = beforeKeepLen
val subText: CharSequence
// When the selection was dropped, the before and after pieces are joined with nothing between
// them; otherwise one continuous slice is taken.
if (keepChars != range) {
    subText = TextUtils.concat(text.subSequence(subTextStart, subTextStart + beforeKeepLen),
        text.subSequence(contentEnd, afterKeepLen + contentEnd))
} else {
    subText = text.subSequence(subTextStart, newHead + keepChars + afterKeepLen + subTextStart)
}
// Head and tail index into subText; beforeKeepLen already accounts for a skipped low surrogate.
putSurroundingText(info, subText, newHead, newHead + keepChars)
}

/**
 * The most recently pushed op owns the last objectCount object slots, so offset 0 is its first
 * slot: with objectArgsSize 10 and objectCount 3, offset 1 writes index 8. An op must already be
 * pushed, and offset must stay below its objectCount.
 */
fun setObjectArg(buffer: Operations, offset: Int, value: Any?) {
    buffer.objectArgs[buffer.objectArgsSize - buffer.opCodes[buffer.opCodesSize - 1].objectCount + offset] = value
}

/**
 * Same base computation as setObjectArg, done once for two slots of the same op.
 */
fun setObjectArgs(buffer: Operations, firstOffset: Int, firstValue: Any?, secondOffset: Int, secondValue: Any?) {
    val base = buffer.objectArgsSize - buffer.opCodes[buffer.opCodesSize - 1].objectCount
    val args = buffer.objectArgs
    args[firstOffset + base] = firstValue
    args[base + secondOffset] = secondValue
}

/**
 * Writes text and selection under the key strings EditorInfoCompat uses, creating extras when the
 * EditorInfo has none.
 */
fun putSurroundingText(
    info: EditorInfo,
    text: CharSequence?,
    head: Int,
    tail: Int
    ) {
    if (info.extras == null) {
        info.extras = Bundle()
    }
    // SpannableStringBuilder copies the text, so later edits to the caller's text don't reach the
    // bundle; null text stays null.
    val textToCopy = text?.let { SpannableStringBuilder(it) }
    info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", textToCopy)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", tail)
}

/**
 * Shares source as state. The upstream and its buffering come from resolveContinuation with replay
 * 1, a MutableStateFlow seeded with initialValue receives the values, and a sharing coroutine is
 * launched in scope. The returned ReadOnlyState pairs that flow with the job.
 */
fun launchInScope(
    source: Flow<*>,
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: Any?,
): ReadOnlyState {
    val config = resolveContinuation(source, 1)
    val completion = StateFlows.mutableOf(initialValue)
    val newContext = config.context as CoroutineContext
    val upstream = config.source as Flow<Any?>
    // Eager sharing starts with normal dispatch; other policies start undispatched, so the block
    // runs up to its first suspension before launch returns.
    val newCoroutine = Launchers.launch(
        scope,
        newContext,
        if (started == StartPolicies.EAGERLY) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
        SharingBlock(started, upstream, completion, initialValue, null, 3.toByte()),
    )
    return ReadOnlyState(completion, newCoroutine)
}

/**
 * Builds a name-to-NavType map from the class serializer's arguments, with no custom types, and
 * then deserializes an instance that reads g through ConfigBundle. A null from buildNavArguments
 * fails at the non-null assertion.
 */
fun toNavArgsMap(g: SavedStateHandle, rw1: KClass<*>): Any? {
    val typeMap = LinkedHashMap<Any?, Any?>()
    val cv = serializer(rw1.java) as KSerializer<Any?>
    val arguments = buildNavArguments(cv, emptyMap())!!
    for (argument in arguments) {
        typeMap[argument.name] = argument.argument.type
    }
    return cv.deserialize(ConfigBundle(g, typeMap))
}

/**
 * Error text that buildNavArguments reports when no NavType fits an argument.
 */
fun noNavTypeMessage(name: String, type: String, id: String, typeMap: String) = "Route $id " +
    "could not find any NavType for argument $name of type $type - typeMap received was " +
    typeMap

/**
 * i goes in as lowercase hex (42 gives "2a", a negative i gets a leading minus) and is fitted to
 * width 4 by TextOps.toFixedWidth; the rest of the UUID template is fixed.
 */
fun buildUuid(i: Int): String {
    val formatted = i.toString(16)
    return "6a4e" + TextOps.toFixedWidth(formatted, 4) + "-667b-11e3-949a-0800200c9a66"
}

/**
 * Picks one of six styles from the current theme's typeScale by index; any index outside 0..5
 * falls back to the first style.
 */
fun selectTypeStyle(
    i2: Int,
    composer: Composer,
): TextStyle {
    val scale = (composer.consume(ThemeHolder.LOCAL_THEME) as ThemeValues).typeScale
    return when (i2) {
        0 -> scale.firstStyle
        1 -> scale.secondStyle
        2 -> scale.thirdStyle
        3 -> scale.fourthStyle
        4 -> scale.fifthStyle
        5 -> scale.sixthStyle
        else -> scale.firstStyle
    }
}

/**
 * Tries the lock once. If that fails, it registers as a waiter, polls up to 32 times 250 ms apart,
 * and throws TaskBusyException naming the holder, or "another task", when time runs out. Every
 * attempt passes 15000 ms along with key and owner.
 */
suspend fun awaitWithTimeout(
    lock: TaskLock,
    key: String,
    owner: String,
    block: suspend () -> Any?,
): Any? {
    if (!lock.tryAcquire(15000L, key, owner)) {
        lock.registerWaiter(key, owner)
        var waited = 0L
        var acquired = false
        // Poll every 250 ms for up to 8 s.
        try {
            while (!acquired && waited < 8000L) {
                Delays.pause(250L)
                waited += 250L
                acquired = lock.tryAcquire(15000L, key, owner)
            }
        } finally {
            // The finally also runs when the pause is cancelled, so a cancelled waiter is
            // unregistered as well; a waiter that got the lock is not unregistered here.
            if (!acquired) {
                lock.unregisterWaiter(key, owner)
            }
        }
        if (!acquired) {
            throw TaskBusyException(lock.holderOf(key) ?: "another task")
        }
    }
    // LockedTaskBlock receives block together with the lock, key and owner, and runs in its own
    // scope.
    return Scopes.runScoped(LockedTaskBlock(block, lock, key, owner, null))
}

/**
 * A 1 or 0 presence marker precedes the parcelable, so a reader must read that int first and
 * unparcel only on 1.
 */
fun writeOptionalParcelable(parcel: Parcel, parcelable: Parcelable?) {
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
        return
    }
    parcel.writeInt(0)
}

/**
 * Composable for the Health Connect sync screen. It uses the passed view model or resolves one
 * from the current ViewModelStoreOwner, collects its uiState and runs SyncResumeHandler on each
 * ON_RESUME. It then renders SyncContent with remembered callbacks.
 */
@Suppress("UNCHECKED_CAST")
fun ScrollableEdgeEffect(
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    viewModel: HealthConnectViewModel?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1938057479)
    // The dirty mask merges the caller's changed bits with instance checks on both lambdas; the
    // view model slot is flagged without a comparison.
    val dirty = (if ((changed and 6) == 0) (if (composer.changedInstance(onAction)) 4 else 2) or changed else changed) or
        (if (composer.changedInstance(onSecondaryAction)) 32 else 16) or 0x80
    var currentViewModel = viewModel

    // The body is skipped only when the mask shows no changes and the composer allows skipping;
    // skipToGroupEnd then keeps the earlier output.
    if (((dirty and 0x93) != 146) || !composer.skipping) {
        composer.startDefaults()
        val contentDirty: Int
        val model: HealthConnectViewModel
        // On a recomposition whose defaults are still valid, the earlier values stand, so a model
        // must have been passed.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            contentDirty = dirty and 0x380.inv()
            model = viewModel!!
        } else if (viewModel != null) {
            // A model the caller hands in is used as it is; the lookup below is the parameter's default.
            contentDirty = dirty and 0x380.inv()
            model = viewModel
        } else {
            // With no owner there is nowhere to get the model from, so the error is reported and
            // nothing is drawn.
            val localViewModelStoreOwner = HiltViewModels.currentOwner(composer)
            if (localViewModelStoreOwner == null) {
                Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val factory = ComposeHelpers.rememberViewModelFactory(
                OwnerDefaults.factorySource(localViewModelStoreOwner),
                composer,
            )
            val extras = OwnerDefaults.defaultExtras(localViewModelStoreOwner)
            model = ViewModels.resolve(
                HealthConnectViewModel::class,
                localViewModelStoreOwner,
                factory,
                extras,
                composer,
            ) as HealthConnectViewModel
            contentDirty = dirty and 0x380.inv()
        }
        currentViewModel = model
        composer.endDefaults()
        val uiState = StateCollectors.collectAsState(model.uiState, composer)
        val appContext = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val resumeEvent = Lifecycle.Event.ON_RESUME
        val resumeChanged = composer.changedInstance(model)
        // Each callback is kept in a composer slot and rebuilt only when its key (model, launcher
        // or context) changes or the slot is empty, so SyncContent sees the same instances across
        // recompositions.
        var onResume = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (resumeChanged || onResume === empty) {
            onResume = SyncResumeHandler(model, 0.toByte())
            composer.updateRememberedValue(onResume)
        }
        SharedOps.onLifecycleEvent(resumeEvent, null, onResume as () -> Unit, composer, 6)
        val refreshChanged = composer.changedInstance(model)
        var refresh = composer.rememberedValue()
        if (refreshChanged || refresh === empty) {
            val reference = model::refresh
            composer.updateRememberedValue(reference)
            refresh = reference
        }
        // Turns the remembered model::refresh into the launcher that onRetry wraps together with
        // the model.
        val onSyncNow = SharedHelpers.rememberActionLauncher(refresh as () -> Unit, null, composer, 2)
        val state = uiState.value as HealthConnectSetupUiState
        val retryChanged = composer.changedInstance(onSyncNow) or composer.changedInstance(model)
        var onRetry = composer.rememberedValue()
        if (retryChanged || onRetry === empty) {
            onRetry = LauncherAction(onSyncNow, model, 29.toByte())
            composer.updateRememberedValue(onRetry)
        }
        val contextChanged = composer.changedInstance(appContext)
        var onOpenBluetoothSettings = composer.rememberedValue()
        if (contextChanged || onOpenBluetoothSettings === empty) {
            onOpenBluetoothSettings = ContextAction(appContext, 1.toByte())
            composer.updateRememberedValue(onOpenBluetoothSettings)
        }
        val toggleChanged = composer.changedInstance(model)
        var onNotificationsToggle = composer.rememberedValue()
        if (toggleChanged || onNotificationsToggle === empty) {
            // The bound reference is itself the remembered toggle callback, passed on as a
            // (Boolean) -> Unit.
            onNotificationsToggle = model::setSyncEnabled
            composer.updateRememberedValue(onNotificationsToggle)
        }

        // The shifts move the changed bits of onAction and onSecondaryAction to their parameter
        // positions in SyncContent.
        SyncContent(
            state,
            onAction,
            onRetry as () -> Unit,
            onOpenBluetoothSettings as () -> Unit,
            onSecondaryAction,
            onNotificationsToggle as (Boolean) -> Unit,
            null,
            composer,
            ((contentDirty shl 3) and 0x70) or ((contentDirty shl 9) and 0xE000),
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block calls back with the resolved model in place of the passed one, so a
    // restarted run doesn't look the model up again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SyncScreenRestarter(onAction, onSecondaryAction, currentViewModel, changed)
    }
}

/**
 * Stateless composable that lays out the SyncContentBody section in a column with 12 spacing,
 * built from state and the five callbacks.
 */
fun SyncContent(
    state: HealthConnectSetupUiState,
    onAction: () -> Unit,
    onRetry: () -> Unit,
    onOpenBluetoothSettings: () -> Unit,
    onSecondaryAction: () -> Unit,
    onNotificationsToggle: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-2139976909)
    // Each parameter's change bits are computed only when the caller left them open; state is
    // compared by equality or by instance, depending on the caller's flag.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onAction)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onRetry)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or if (composer.changedInstance(onOpenBluetoothSettings)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onSecondaryAction)) 16384 else 8192
    }
    val flags = 0x180000 or (if ((0x30000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onNotificationsToggle)) 131072 else 65536)
    } else {
        dirty
    })
    val resolvedModifier: Modifier?
    if (((0x92493 and flags) != 599186) || !composer.skipping) {
        val arrangement = SpacedArrangement(12.0f, AxisAlignment(0.toByte()))
        // The section lambda is remembered under a fixed key, so it holds state and all callbacks
        // across recompositions.
        val section = ComposeFactories.rememberComposableBlock(
            -70248560,
            SyncContentBody(state, onNotificationsToggle, onAction, onRetry, onOpenBluetoothSettings, onSecondaryAction),
            composer,
        )
        val column = EmptyModifier.INSTANCE
        Launchers.spacedColumn(column, arrangement, 0.0f, 0.0f, section, composer, ((flags shr 18) and 0xE) or 0x6000, 12)
        // When the body runs, the modifier recorded for restart is the empty modifier used here,
        // not the one passed in.
        resolvedModifier = column
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SyncContentRestarter(
            state,
            onAction,
            onRetry,
            onOpenBluetoothSettings,
            onSecondaryAction,
            onNotificationsToggle,
            resolvedModifier,
            changed,
        )
    }
}

/**
 * Adds suppressed to exception unless both are the same object, which addSuppressed would reject.
 * It calls addSuppressed directly when the major version is unknown or at least 19; otherwise it
 * calls it through the reflective handle, and does nothing when that handle is null.
 */
fun assertion1Optimization(exception: Throwable, suppressed: Throwable) {
    if (exception !== suppressed) {
        val version = JavaVersionInfo.MAJOR
        if (version == null || version >= 19) {
            exception.addSuppressed(suppressed)
            return
        }
        // Older runtimes only expose addSuppressed reflectively.
        val method = SuppressedReflection.ADD_SUPPRESSED
        method?.invoke(exception, suppressed)
    }
}

/**
 * Gives a ReadOnlyState over an existing flow with no job behind it, unlike launchInScope.
 */
fun createResult(completion: MutableStateFlow<Any?>): ReadOnlyState {
    return ReadOnlyState(completion, null)
}

/**
 * The NullPointerException carries only the parameter name as its message.
 */
fun checkNotNullParam(param: Any?, paramName: String) {
    if (param == null) {
        throw NullPointerException(paramName)
    }
}

/**
 * Zero or a negative level is reported through Failures.invalidRequirement with the given value.
 */
fun checkParallelism(i: Int) {
    if (i >= 1) {
        return
    }
    Failures.invalidRequirement("Expected positive parallelism level, but got $i")
}

/**
 * Finds the NavType for one route element. A custom entry in map wins when its KType has the same
 * nullability and its serializer's descriptor equals the element; otherwise a built-in type is
 * chosen by the element's category. Returns null when neither fits.
 */
fun findSerializerForType(
    kType: SerialDescriptor,
    map: Map<Any?, Any?>,
): NavType<*>? {
    val deserializers = map.keys

    val keyToBeMatched = deserializers.find { candidate ->
        val deserializer = candidate as KType
        // A key matches when its nullability and its serializer's descriptor match the element.
        if (kType.isNullable() != deserializer.details.inner.isMarkedNullable()) {
            false
        } else {
            // A key type with no serializer reports an error and ends the whole lookup, not just
            // that candidate.
            val arg = SerializerModules.DEFAULT.serializerOrNull(deserializer)
            if (arg == null) {
                val type = kType.serialName()
                val message = "Cannot find KSerializer for [$type]. If applicable, custom KSerializers for custom and third-party KType is currently not supported when declared directly on a class field via @Serializable(with = ...). Please use @Serializable or @Serializable(with = ...) on the class or object declaration."
                AxisAlignment.reportError(message)
                return null
            }
            kType == arg.descriptor()
        }
    }
    val exists = keyToBeMatched as KType?
    val element = if (exists != null) {
        map[exists] as NavType<*>?
    } else {
        null
    }

    val unresolved = UnresolvedNavType.INSTANCE
    // Category ordinals pair a plain and a nullable variant, e.g. 0 maps to INT and 1 to
    // INT_NULLABLE; 17 and 18 look at the array or list element's category instead.
    val serializedType: NavType<*> = element ?: when (SharedHelpers.categoryOf(kType).ordinal) {
        0 -> NavType.INT
        1 -> InternalNavTypes.INT_NULLABLE
        2 -> NavType.BOOL
        3 -> InternalNavTypes.BOOL_NULLABLE
        4 -> InternalNavTypes.DOUBLE
        5 -> InternalNavTypes.DOUBLE_NULLABLE
        6 -> NavType.FLOAT
        7 -> InternalNavTypes.FLOAT_NULLABLE
        8 -> NavType.LONG
        9 -> InternalNavTypes.LONG_NULLABLE
        10 -> InternalNavTypes.STRING_NON_NULLABLE
        11 -> NavType.STRING
        12 -> NavType.INT_ARRAY
        13 -> NavType.BOOL_ARRAY
        14 -> InternalNavTypes.DOUBLE_ARRAY
        15 -> NavType.FLOAT_ARRAY
        16 -> NavType.LONG_ARRAY
        17 -> when (SharedHelpers.categoryOf(kType.elementDescriptor(0)).ordinal) {
            10 -> NavType.STRING_ARRAY
            11 -> InternalNavTypes.STRING_NULLABLE_ARRAY
            else -> unresolved
        }
        18 -> when (SharedHelpers.categoryOf(kType.elementDescriptor(0)).ordinal) {
            0 -> NavType.INT_LIST
            2 -> NavType.BOOL_LIST
            4 -> InternalNavTypes.DOUBLE_LIST
            6 -> NavType.FLOAT_LIST
            8 -> NavType.LONG_LIST
            19 -> EnumListNavType(SharedOps.javaClassOf(kType.elementDescriptor(0)))
            10 -> NavType.STRING_LIST
            11 -> InternalNavTypes.STRING_NULLABLE_LIST
            else -> unresolved
        }
        // For category 19 the class is tried as Parcelable, then Enum, then java.io.Serializable;
        // the first match wins.
        19 -> {
            val type = Parcelable::class.java
            val d = SharedOps.javaClassOf(kType)
            val resolved = if (type.isAssignableFrom(d)) {
                ParcelableNavType(d)
            } else if (Enum::class.java.isAssignableFrom(d)) {
                EnumNavType(d)
            } else {
                if (Serializable::class.java.isAssignableFrom(d)) SerializableNavType(d) else null
            }
            resolved ?: unresolved
        }
        20 -> {
            val type = Enum::class.java
            val d = SharedOps.javaClassOf(kType)
            if (type.isAssignableFrom(d)) {
                NullableEnumNavType(d)
            } else {
                unresolved
            }
        }
        else -> unresolved
    }
    // Comparing against the sentinel turns "no NavType" into the null that buildNavArguments
    // reports.
    if (serializedType == unresolved) {
        return null
    }
    return serializedType
}

/**
 * Works out how stateIn shares source. A ChannelFlow that can drop its channel operators
 * contributes its upstream, overflow and context, and its capacity and overflow set the extra
 * buffer. Any other flow is used as it is, with SUSPEND and the default capacity minus replay, or
 * 0 when replay reaches the default.
 */
fun resolveContinuation(source: Flow<*>, replay: Int): ConfigBundle {
    val defaultCapacity = ChannelDefaults.CAPACITY
    var extraCapacity = (if (replay >= defaultCapacity) replay else defaultCapacity) - replay
    val suspend = BufferOverflow.SUSPEND
    if (source is ChannelFlow<*>) {
        val overflow = source.overflow
        val upstream = source.dropChannelOperators()
        if (upstream != null) {
            val capacity = source.capacity
            // -3, -2 and 0 are the special capacity markers; any other value is used as is.
            if (capacity != -3 && capacity != -2 && capacity != 0) {
                extraCapacity = capacity
            } else if (overflow == suspend) {
                // A RENDEZVOUS capacity with SUSPEND means no extra buffer; BUFFERED or
                // OPTIONAL_CHANNEL with SUSPEND keep the default extra.
                if (capacity == 0) {
                    extraCapacity = 0
                }
            } else if (replay == 0) {
                extraCapacity = 1
            } else {
                extraCapacity = 0
            }
            return ConfigBundle(extraCapacity, overflow, source.context, upstream)
        }
    }
    return ConfigBundle(extraCapacity, suspend, EmptyCoroutineContext, source)
}

/**
 * Hit-tests a root-space position against the node's size, placed at the node's root offset; a
 * detached node or coordinator never contains the point. Edges count as inside: origin (10, 20)
 * with size 100x50 accepts x in 10..110 and y in 20..70.
 */
fun containsPoint(node: DelegatableNode, position: Long): Boolean {
    if (node.node.isAttached) {
        val coordinator = NodeLookup.requireLayoutNode(node).nodeChain.coordinator as NodeCoordinator
        if (coordinator.tailNode.isAttached) {
            // Offsets and sizes are packed as two 32-bit halves of a Long.
            val origin = coordinator.localToRoot(0L)
            val left = Float.fromBits((origin shr 32).toInt())
            val top = Float.fromBits((origin and 0xFFFFFFFFL).toInt())
            val size = node.size
            val bottom = (size and 0xFFFFFFFFL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            // Sizes are packed as two Ints, while offsets and positions are packed as Float bits,
            // hence the different unpacking.
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Checks the numeric arguments through TextChecks.fail, then builds a StaticLayout over text[0,
 * end) with no extra line spacing and no indents. lineBreakStyle and lineBreakWordStyle are
 * applied only from API 33 on; API 28 and 35 get their own configuration.
 */
fun buildStaticLayout(
    text: CharSequence,
    paint: TextPaint,
    width: Int,
    end: Int,
    textDirection: TextDirectionHeuristic,
    alignment: Layout.Alignment,
    maxLines: Int,
    ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int,
    justificationMode: Int,
    includePadding: Boolean,
    breakStrategy: Int,
    lineBreakStyle: Int,
    lineBreakWordStyle: Int,
    hyphenationFrequency: Int,
): StaticLayout {
    if (end < 0) {
        TextChecks.fail("invalid start value")
    }
    val length = text.length
    if (end < 0 || end > length) {
        TextChecks.fail("invalid end value")
    }
    if (maxLines < 0) {
        TextChecks.fail("invalid maxLines value")
    }
    if (width < 0) {
        TextChecks.fail("invalid width value")
    }
    if (ellipsizedWidth < 0) {
        TextChecks.fail("invalid ellipsizedWidth value")
    }
    val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
    builder.setTextDirection(textDirection)
    builder.setAlignment(alignment)
    builder.setMaxLines(maxLines)
    builder.setEllipsize(ellipsize)
    builder.setEllipsizedWidth(ellipsizedWidth)
    builder.setLineSpacing(0.0f, 1.0f)
    builder.setIncludePad(includePadding)
    builder.setBreakStrategy(breakStrategy)
    builder.setHyphenationFrequency(hyphenationFrequency)
    builder.setIndents(null, null)
    builder.setJustificationMode(justificationMode)
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 28) {
        LayoutApi28.configure(builder)
    }
    if (sdk >= 33) {
        LayoutApi33.configure(builder, lineBreakStyle, lineBreakWordStyle)
    }
    if (sdk >= 35) {
        LayoutApi35.configure(builder)
    }
    return builder.build()
}

/**
 * Instantiates type through its public no-argument constructor. A missing constructor or an
 * instantiation or access failure is passed to Failures.creationFailed and gives null; a
 * non-public constructor throws RuntimeException, and other exceptions from the constructor
 * propagate.
 */
fun createInstance(type: Class<*>): ViewModel? {
    val declaredConstructor = try {
        type.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        Failures.creationFailed("Cannot create an instance of ", type, e)
        return null
    }
    if (!ReflectModifier.isPublic(declaredConstructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $type")
    }
    return try {
        declaredConstructor.newInstance() as ViewModel
    } catch (e: InstantiationException) {
        Failures.creationFailed("Cannot create an instance of ", type, e)
        null
    } catch (e: IllegalAccessException) {
        Failures.creationFailed("Cannot create an instance of ", type, e)
        null
    }
}

/**
 * A detached node gives Rect.ZERO. Otherwise the result is the coordinator's window bounds, or its
 * box in root space, where clipBounds applies; clipBounds has no effect in window mode.
 */
fun nodeBounds(node: DelegatableNode, inWindow: Boolean, clipBounds: Boolean): Rect {
    if (!node.node.isAttached) {
        return Rect.ZERO
    }
    if (!inWindow) {
        val coordinator = NodeLookup.requireCoordinator(node, 8)
        return ComposeHelpers.rootOf(coordinator).localBoundingBoxOf(coordinator, clipBounds)
    }
    return NodeLookup.requireCoordinator(node, 8).windowBounds()
}

// Consistent overhead byte stuffing, framed by a leading and a trailing zero byte.
fun cobsEncode(bs: ByteArray): ByteArray {
    val length = bs.size
    // The capacity reserves one code byte per 254 data bytes, plus the two frame zeros and slack
    // for the final code bytes.
    val capacity = bs.size / 254 + length + 4
    val stream = ByteArrayOutputStream(capacity)
    stream.write(0)
    var index = 0
    var endedWithZero = 0
    // Each pass emits one zero-free run, written as full blocks of 254 bytes behind code 255 and
    // then the rest behind code length + 1, and skips the zero that ended the run.
    while (true) {
        val size = bs.size
        var zeroConsumed = 1
        if (index >= size) {
            break
        }
        var runEnd = index
        while (runEnd < bs.size && bs[runEnd].toInt() != 0) {
            runEnd++
        }
        if (runEnd >= bs.size) {
            zeroConsumed = 0
        }
        var runLength = runEnd - index
        // 300 non-zero bytes encode as 255 followed by 254 bytes, then 47 followed by the last 46
        // bytes.
        while (runLength >= 254) {
            stream.write(255)
            stream.write(bs, index, 254)
            runLength -= 254
            index += 254
        }
        stream.write(runLength + 1)
        stream.write(bs, index, runLength)
        index = runEnd + zeroConsumed
        endedWithZero = zeroConsumed
    }
    // Input that ends in a zero needs one more empty run, code 1, so [0x11, 0x00] encodes to 00 02
    // 11 01 00; empty input gives 00 00.
    if (endedWithZero != 0) {
        stream.write(1)
    }
    stream.write(0)
    return stream.toByteArray()
}

/**
 * Width is capped by the incoming maximum only when the text is single-line or overflow is 2, 4 or
 * 5, and only if that maximum is bounded; otherwise it is unbounded. Equal min and max keep that
 * width; else the ceiling of maxIntrinsicWidth is clamped into min..max, so 87.2 within 0..200
 * gives 88. Minimum width and height drop to 0, and the maximum height is kept.
 */
fun fitWidthConstraints(constraints: Long, singleLine: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    val maxWidth = if (!singleLine && overflow != 2 && overflow != 4 && overflow != 5 || !ConstraintOps.hasBoundedWidth(constraints)) {
        Int.MAX_VALUE
    } else {
        ConstraintOps.maxWidth(constraints)
    }
    return ComposeFactories.makeConstraints(
        0,
        if (ConstraintOps.minWidth(constraints) != maxWidth) {
            Numbers.coerceIn(TextMetrics.ceilToInt(maxIntrinsicWidth), ConstraintOps.minWidth(constraints), maxWidth)
        } else {
            maxWidth
        },
        0,
        ConstraintOps.maxHeight(constraints),
    )
}

/**
 * Starts from the serial name's hash and folds in each element name in order with factor 31, so
 * two serializers with the same serial name and element names give equal codes whatever their
 * element types.
 */
fun generateHashCode(serializer: KSerializer<Any?>): Int {
    var hashCode = serializer.descriptor().serialName().hashCode()
    val count = serializer.descriptor().elementsCount()
    for (i in 0 until count) {
        hashCode = hashCode * 31 + serializer.descriptor().elementName(i).hashCode()
    }
    return hashCode
}

/**
 * Returns one NamedNavArgument per descriptor element, in element order. The type comes from
 * findSerializerForType, nullability from the element descriptor and the default flag from element
 * optionality. Polymorphic serializers are rejected, and the first element without a NavType makes
 * the whole result null after a report.
 */
fun buildNavArguments(cv: KSerializer<Any?>, map: Map<Any?, Any?>): ArrayList<NamedNavArgument>? {
    if (cv !is AbstractPolymorphicSerializer<*>) {
        val count = cv.descriptor().elementsCount()
        val arguments = ArrayList<NamedNavArgument>(count)
        for (i in 0 until count) {
            val name = cv.descriptor().elementName(i)
            val nd = ArgumentSpecBuilder()
            val argumentDesc = cv.descriptor().elementDescriptor(i)
            val kType = argumentDesc.isNullable()
            val serializedType = findSerializerForType(argumentDesc, map)
            if (serializedType == null) {
                val type = argumentDesc.serialName()
                val errorMessage = noNavTypeMessage(name, type, cv.descriptor().serialName(), map.toString())
                Failures.invalidArgument(errorMessage)
                return null
            } else {
                nd.type = serializedType
                nd.nullable = kType
            }

            if (cv.descriptor().isElementOptional(i)) {
                nd.hasDefault = true
            }
            val type = nd.type ?: NavType.STRING
            val b = nd.nullable
            val options = ArgumentSpec(
                type,
                b,
                nd.hasDefault,
            )
            val element = NamedNavArgument(name, options)
            arguments.add(element)
        }
        return arguments
    } else {
        val path = cv
        Failures.invalidSerializer(path, ". Arguments can only be generated from concrete classes or objects.", "Cannot generate NavArguments for polymorphic serializer ")
        return null
    }
}

/**
 * Serializes o through RouteEncoder to collect argument values, then appends each element to
 * RouteBuilder using the NavType from map. The route is path + path segments + query, and an
 * element missing from map reports an error and returns null.
 */
fun buildRouteString(o: Any, map: LinkedHashMap<Any?, Any?>): String? {
    val cv = serializer(o::class.java) as KSerializer<Any?>
    val queries = RouteEncoder(cv, map)
    cv.serialize(queries, o)
    val map1 = SharedOps.snapshotMap(queries.values as LinkedHashMap<*, *>)

    val b = RouteBuilder(cv)
    val y = ArgumentWriter(map1, b, 3.toByte())
    val count = cv.descriptor().elementsCount()
    for (i in 0 until count) {
        val e = cv.descriptor().elementName(i)
        val serializedType = map[e] as NavType<*>?

        if (serializedType == null) {
            val errorMessage = "Cannot locate NavType for argument [$e]"
            AxisAlignment.reportError(errorMessage)
            return null
        }
        y.append(i, e, serializedType)
    }
    return (b.path as String?) + (b.pathSegments as String?) + (b.query as String?)
}

fun createDp(dp: Double): Dp = ScaledValueFactory.of(dp)

/**
 * Builds the 24x24 outlined icon from five closed subpaths with a single solid fill on the first
 * call, then returns the cached instance.
 */
fun notificationsActiveIcon(): ImageVector {
    val cached = cachedNotificationsIcon
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Outlined.NotificationsActive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(-72057594037927936L)
    val path = PathCommands(0.toByte())
    // Small closed shape at the bottom centre, spanning y 20..22 around x 12.
    path.moveTo(12.0f, 22.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.horizontalLineToRelative(-4.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.close()
    // Main outer body from y 16 up to the top knob, closed along a baseline across x 4..20.
    path.moveTo(18.0f, 16.0f)
    path.verticalLineToRelative(-5.0f)
    path.curveToRelative(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
    path.lineTo(13.5f, 4.0f)
    path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
    path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
    path.verticalLineToRelative(0.68f)
    path.curveTo(7.64f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
    path.verticalLineToRelative(5.0f)
    path.lineToRelative(-2.0f, 2.0f)
    path.verticalLineToRelative(1.0f)
    path.horizontalLineToRelative(16.0f)
    path.verticalLineToRelative(-1.0f)
    path.lineToRelative(-2.0f, -2.0f)
    path.close()
    // Inner outline, wound inside the body so the shape reads as an outline.
    path.moveTo(16.0f, 17.0f)
    path.lineTo(8.0f, 17.0f)
    path.verticalLineToRelative(-6.0f)
    path.curveToRelative(0.0f, -2.48f, 1.51f, -4.5f, 4.0f, -4.5f)
    path.reflectiveCurveToRelative(4.0f, 2.02f, 4.0f, 4.5f)
    path.verticalLineToRelative(6.0f)
    path.close()
    // Arc on the left of the body, closed by a 2-unit stroke at y 10.5.
    path.moveTo(7.58f, 4.08f)
    path.lineTo(6.15f, 2.65f)
    path.curveTo(3.75f, 4.48f, 2.17f, 7.3f, 2.03f, 10.5f)
    path.horizontalLineToRelative(2.0f)
    path.curveToRelative(0.15f, -2.65f, 1.51f, -4.97f, 3.55f, -6.42f)
    path.close()
    // Arc on the right, mirroring the left one.
    path.moveTo(19.97f, 10.5f)
    path.horizontalLineToRelative(2.0f)
    path.curveToRelative(-0.15f, -3.2f, -1.73f, -6.02f, -4.12f, -7.85f)
    path.lineToRelative(-1.42f, 1.43f)
    path.curveToRelative(2.02f, 1.45f, 3.39f, 3.77f, 3.54f, 6.42f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    cachedNotificationsIcon = icon
    return icon
}

/**
 * Uses the platform's parentActivityIntent when there is one; otherwise it reads the parent name
 * from the manifest. A parent that has no parent of its own gets a main-launcher intent, and other
 * parents get a plain component intent. Failing to look up the activity itself throws
 * IllegalArgumentException; a parent name that can't be resolved is logged and gives null.
 */
fun getParentActivityIntent(activity: Activity): Intent? {
    val parentActivityIntent = activity.parentActivityIntent
    if (parentActivityIntent != null) {
        return parentActivityIntent
    }
    val parentName = try {
        getParentActivityName(activity, activity.componentName)
    } catch (e: PackageManager.NameNotFoundException) {
        throw IllegalArgumentException(e)
    }
    if (parentName == null) {
        return null
    }
    val name = ComponentName(activity, parentName)
    return try {
        if (getParentActivityName(activity, name) == null) {
            Intent.makeMainActivity(name)
        } else {
            Intent().setComponent(name)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentName' in manifest")
        null
    }
}

/**
 * Like getParentActivityIntent, but for any component, and without the platform shortcut; the
 * parent is resolved inside the component's package.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getParentIntentForComponent(context: Context, name: ComponentName): Intent? {
    val parentName = getParentActivityName(context, name) ?: return null
    val parentComponent = ComponentName(name.packageName, parentName)
    if (getParentActivityName(context, parentComponent) == null) {
        return Intent.makeMainActivity(parentComponent)
    }
    return Intent().setComponent(parentComponent)
}

/**
 * Prefers the platform's parentActivityName and falls back to the PARENT_ACTIVITY meta-data entry;
 * the query flags differ from API 29 on.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, name: ComponentName): String? {
    val activityInfo = context.packageManager
        .getActivityInfo(name, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
    val parentActivityName = activityInfo.parentActivityName
    if (parentActivityName != null) {
        return parentActivityName
    }
    val metaData = activityInfo.metaData ?: return null
    val string = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
    // A leading dot means the name is relative to the application package.
    if (string[0] == '.') {
        // With package a.b, the value ".Settings" becomes a.b.Settings.
        return context.packageName + string
    }
    return string
}

fun invalidateLayout(mf: DelegatableNode) {
    // Marks the measurements of the node's owning layout node invalid so that it is measured
    // again.
    NodeLookup.requireLayoutNode(mf).invalidateMeasurements()
}
