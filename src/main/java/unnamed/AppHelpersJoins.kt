@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST",
    "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND",
)
@file:OptIn(
    kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class,
    kotlinx.coroutines.InternalCoroutinesApi::class,
    kotlinx.serialization.InternalSerializationApi::class,
)

package unnamed

import android.os.Build
import android.text.StaticLayout
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KType

// Joins for the names AppHelpers.kt uses: each stands for the library piece it names, forwarding
// to the served class (several pieces are library-internal; this file may reach them).

// ---- vector icons (Compose ImageVector) ----


/**
 * ImageVector.Builder under the argument list AppHelpers passes: the tint colour (packed) and
 * blend mode, with the defaults mask the compiled call carries (bit 5: default tint, bit 6:
 * default blend mode).
 */
open class VectorIconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    val builder: ImageVector.Builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if ((defaults and 32) != 0) Color.Unspecified else Color(tintColor.toULong()),
        if ((defaults and 64) != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a filled path (all other path attributes at their defaults). */
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}

/** VectorIconBuilder under the name the Java icon code uses (its addPath is VectorIconBuilder's). */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) : VectorIconBuilder(
    name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults,
)

/** A solid colour brush from a packed colour value. */
fun SolidFill(color: Long): Brush = SolidColor(Color(color.toULong()))

/** A path builder (the byte is the compiled lambda-kind tag and selects nothing). */
@Suppress("UNUSED_PARAMETER")
fun PathCommands(kind: Byte): PathBuilder = PathBuilder()

// ---- kotlinx.serialization ----


fun SerialDescriptor.kind(): SerialKind = kind
fun SerialDescriptor.isInline(): Boolean = isInline
fun SerialDescriptor.isNullable(): Boolean = isNullable
fun SerialDescriptor.elementsCount(): Int = elementsCount
fun SerialDescriptor.serialName(): String = serialName
fun SerialDescriptor.elementName(index: Int): String = getElementName(index)
fun SerialDescriptor.elementDescriptor(index: Int): SerialDescriptor = getElementDescriptor(index)
fun KSerializer<*>.descriptor(): SerialDescriptor = descriptor

object StructureKinds {
    @JvmField val CLASS: SerialKind = StructureKind.CLASS
}

object SerializerModules {
    @JvmField val DEFAULT: SerializersModule = EmptySerializersModule()
}

/** A typeMap key of a route: the Kotlin type of an argument. */

/** The type itself (the compiled code reaches the type through two wrapper reads). */
val KType.details: KType get() = this
val KType.inner: KType get() = this
fun KType.isMarkedNullable(): Boolean = isMarkedNullable

// ---- kotlinx.coroutines: stateIn ----

/** SharingStarted.WhileSubscribed(stopTimeout, replayExpiration) under the name callers construct. */
open class StartPolicy(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

object StartPolicies {
    @JvmField val EAGERLY: SharingStarted = SharingStarted.Eagerly
}


val ChannelFlow<*>.overflow: BufferOverflow get() = onBufferOverflow

object StateFlows {
    @JvmStatic fun mutableOf(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

object ChannelDefaults {
    @JvmField val CAPACITY: Int = Channel.CHANNEL_DEFAULT_CAPACITY
    /** Channel.BUFFERED: the operator's default buffer. */
    @JvmField val DEFAULT_BUFFER: Int = Channel.BUFFERED
}

object Launchers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, start, block)

    /**
     * A Column with [arrangement] between its children, padded by [horizontalPadding] and
     * [verticalPadding] (dp). [default] bits 2 and 3 mark the paddings as not given: they are then
     * 0 dp, the spacing coming from the arrangement alone. [content] is the column's body
     * (ColumnScope, Composer, changed).
     */
    @JvmStatic
    fun spacedColumn(
        modifier: androidx.compose.ui.Modifier?,
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        horizontalPadding: Float,
        verticalPadding: Float,
        content: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = setupColumn(modifier, arrangement, horizontalPadding, verticalPadding, content, composer, default)
}

/** A state flow shared from an upstream, read-only to its users; [job] runs the sharing. */
class ReadOnlyState(private val state: StateFlow<Any?>, val job: Job?) : StateFlow<Any?> by state

/**
 * What stateIn shares: the upstream flow with the buffer it keeps ([extraCapacity] beyond the
 * replay, [overflow]) and the context the sharing coroutine runs in.
 */
class ConfigBundle(
    val extraCapacity: Int,
    val overflow: BufferOverflow,
    val context: CoroutineContext,
    val source: Flow<*>,
)

/** The route decoder that reads a route's arguments out of a SavedStateHandle. */
fun ConfigBundle(handle: SavedStateHandle, typeMap: Map<Any?, Any?>): kotlinx.serialization.encoding.Decoder =
    androidx.navigation.serialization.RouteDecoder(handle, typeMap as Map<String, androidx.navigation.NavType<*>>)

/**
 * The sharing coroutine of stateIn: collects [upstream] into [state] while [started] commands
 * it to; STOP_AND_RESET_REPLAY_CACHE puts [initialValue] back.
 */
@Suppress("UNUSED_PARAMETER")
fun SharingBlock(
    started: SharingStarted,
    upstream: Flow<Any?>,
    state: MutableStateFlow<Any?>,
    initialValue: Any?,
    continuation: Any?,
    kind: Byte,
): suspend CoroutineScope.() -> Unit = {
    if (started === SharingStarted.Eagerly) {
        upstream.collect { state.value = it }
    } else {
        started.command(state.subscriptionCount).distinctUntilChanged().collectLatest { command ->
            when (command) {
                SharingCommand.START -> upstream.collect { state.value = it }
                SharingCommand.STOP -> Unit
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
            }
        }
    }
}

object Scopes {
    @JvmStatic suspend fun runScoped(block: suspend CoroutineScope.() -> Any?): Any? = coroutineScope(block)
}

object SequenceOps {
    @JvmStatic fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}

/** One step along a throwable's cause chain (the byte is the compiled lambda-kind tag). */
@Suppress("UNUSED_PARAMETER")
fun CauseStep(kind: Byte): (Throwable) -> Throwable? = { it.cause }

// ---- Compose nodes and layout ----


val Rect.Companion.ZERO: Rect get() = Rect.Zero

/** The node's measured size, packed as IntSize (width high, height low). */
val DelegatableNode.size: Long get() = requireLayoutCoordinates().size.packedValue

/** Asks the layout node to measure again (the library member, reachable from this file). */
fun LayoutNode.invalidateMeasurements() {
    // By reflection: the member is internal and this extension would otherwise stand for it.
    javaClass.getMethod("invalidateMeasurements\$ui_release").invoke(this)
}

/** The layout node's node chain. */
val LayoutNode.nodeChain: NodeChain get() = nodes

/** The chain's inner coordinator, the one LayoutNode.coordinates exposes. */
val NodeChain.coordinator: NodeCoordinator get() = innerCoordinator

val NodeCoordinator.tailNode get() = tail

fun NodeCoordinator.localToRoot(offset: Long): Long =
    localToRoot(androidx.compose.ui.geometry.Offset(offset)).packedValue

fun NodeCoordinator.windowBounds(): Rect = boundsInWindow()

object NodeLookup {
    @JvmStatic fun requireLayoutNode(node: DelegatableNode): LayoutNode = node.requireLayoutNode()

    /** The coordinator of the node's nearest node of kind [mask] (a NodeKind bit mask). */
    @JvmStatic fun requireCoordinator(node: DelegatableNode, mask: Int): NodeCoordinator =
        node.requireCoordinator(NodeKind<Any>(mask))
}

/** Constraints read from and built into their packed form. */
object ConstraintOps {
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}

object TextMetrics {
    @JvmStatic fun ceilToInt(value: Float): Int = kotlin.math.ceil(value).toInt()
}

object TextChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object LayoutApi28 {
    /** Line spacing from fallback fonts is used (the call passes no flag). */
    @JvmStatic fun configure(builder: StaticLayout.Builder) {
        if (Build.VERSION.SDK_INT >= 28) builder.setUseLineSpacingFromFallbacks(true)
    }
}

object LayoutApi33 {
    @JvmStatic fun configure(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
        if (Build.VERSION.SDK_INT >= 33) {
            builder.setLineBreakConfig(
                android.graphics.text.LineBreakConfig.Builder()
                    .setLineBreakStyle(lineBreakStyle)
                    .setLineBreakWordStyle(lineBreakWordStyle)
                    .build()
            )
        }
    }
}

object LayoutApi35 {
    /** Widths from glyph bounds (the call passes no flag). */
    @JvmStatic fun configure(builder: StaticLayout.Builder) {
        if (Build.VERSION.SDK_INT >= 35) builder.setUseBoundsForWidth(true)
    }
}

object EditorInfoApi30 {
    @JvmStatic fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
        if (Build.VERSION.SDK_INT >= 30) info.setInitialSurroundingText(text)
    }
}

// ---- Navigation: route arguments (the library's route serializer pieces) ----


val androidx.navigation.NavType.Companion.INT: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.IntType
val androidx.navigation.NavType.Companion.BOOL: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.BoolType
val androidx.navigation.NavType.Companion.FLOAT: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.FloatType
val androidx.navigation.NavType.Companion.LONG: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.LongType
val androidx.navigation.NavType.Companion.STRING: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.StringType
val androidx.navigation.NavType.Companion.INT_ARRAY: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.IntArrayType
val androidx.navigation.NavType.Companion.BOOL_ARRAY: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.BoolArrayType
val androidx.navigation.NavType.Companion.FLOAT_ARRAY: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.FloatArrayType
val androidx.navigation.NavType.Companion.LONG_ARRAY: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.LongArrayType
val androidx.navigation.NavType.Companion.STRING_ARRAY: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.StringArrayType
val androidx.navigation.NavType.Companion.INT_LIST: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.IntListType
val androidx.navigation.NavType.Companion.BOOL_LIST: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.BoolListType
val androidx.navigation.NavType.Companion.FLOAT_LIST: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.FloatListType
val androidx.navigation.NavType.Companion.LONG_LIST: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.LongListType
val androidx.navigation.NavType.Companion.STRING_LIST: androidx.navigation.NavType<*> get() = androidx.navigation.NavType.StringListType

/** The library's own nav types for the argument kinds NavType has no public type for. */
object InternalNavTypes {
    private val types = androidx.navigation.serialization.InternalNavType
    @JvmField val INT_NULLABLE: androidx.navigation.NavType<*> = types.IntNullableType
    @JvmField val BOOL_NULLABLE: androidx.navigation.NavType<*> = types.BoolNullableType
    @JvmField val DOUBLE: androidx.navigation.NavType<*> = types.DoubleType
    @JvmField val DOUBLE_NULLABLE: androidx.navigation.NavType<*> = types.DoubleNullableType
    @JvmField val FLOAT_NULLABLE: androidx.navigation.NavType<*> = types.FloatNullableType
    @JvmField val LONG_NULLABLE: androidx.navigation.NavType<*> = types.LongNullableType
    @JvmField val STRING_NON_NULLABLE: androidx.navigation.NavType<*> = types.StringNonNullableType
    @JvmField val STRING_NULLABLE_ARRAY: androidx.navigation.NavType<*> = types.StringNullableArrayType
    @JvmField val STRING_NULLABLE_LIST: androidx.navigation.NavType<*> = types.StringNullableListType
    @JvmField val DOUBLE_ARRAY: androidx.navigation.NavType<*> = types.DoubleArrayType
    @JvmField val DOUBLE_LIST: androidx.navigation.NavType<*> = types.DoubleListType
}

/** The library's marker for "no nav type". */
object UnresolvedNavType {
    @JvmField val INSTANCE: androidx.navigation.NavType<*> = androidx.navigation.serialization.UNKNOWN
}

fun EnumListNavType(type: Class<*>): androidx.navigation.NavType<*> =
    androidx.navigation.serialization.InternalAndroidNavType.EnumListType(type as Class<Enum<*>>)

fun NullableEnumNavType(type: Class<*>): androidx.navigation.NavType<*> =
    androidx.navigation.serialization.InternalAndroidNavType.EnumNullableType(type as Class<Enum<*>>)

fun EnumNavType(type: Class<*>): androidx.navigation.NavType<*> =
    androidx.navigation.NavType.EnumType(type as Class<Enum<*>>)

fun ParcelableNavType(type: Class<*>): androidx.navigation.NavType<*> =
    androidx.navigation.NavType.ParcelableType(type as Class<Any>)

fun SerializableNavType(type: Class<*>): androidx.navigation.NavType<*> =
    androidx.navigation.NavType.SerializableType(type as Class<java.io.Serializable>)

/** The pieces of one nav argument as the argument list is built. */
class ArgumentSpecBuilder {
    var type: androidx.navigation.NavType<*>? = null
    var nullable: Boolean = false
    var hasDefault: Boolean = false
}

/** A NavArgument of [type]; [hasDefault] marks a default the route does not know the value of. */
fun ArgumentSpec(type: androidx.navigation.NavType<*>, nullable: Boolean, hasDefault: Boolean): androidx.navigation.NavArgument =
    androidx.navigation.NavArgument.Builder()
        .setType(type)
        .setIsNullable(nullable)
        .setUnknownDefaultValuePresent(hasDefault)
        .build()

/** The library's route encoder over [serializer] with the argument types of [typeMap] (name to NavType). */
fun RouteEncoder(serializer: KSerializer<Any?>, typeMap: Map<Any?, Any?>): androidx.navigation.serialization.RouteEncoder<Any> =
    androidx.navigation.serialization.RouteEncoder(serializer as KSerializer<Any>, typeMap as Map<String, androidx.navigation.NavType<Any?>>)

/** The encoded argument values (name to values) the route encoder has collected. */
val androidx.navigation.serialization.RouteEncoder<*>.values: Map<String, List<String>>
    get() = readField(this, "map") as Map<String, List<String>>

val androidx.navigation.serialization.RouteBuilder<*>.path: String? get() = readField(this, "path") as String?
val androidx.navigation.serialization.RouteBuilder<*>.pathSegments: String? get() = readField(this, "pathArgs") as String?
val androidx.navigation.serialization.RouteBuilder<*>.query: String? get() = readField(this, "queryArgs") as String?

/** Appends each argument's encoded values to the route builder (the byte is the lambda-kind tag). */
@Suppress("UNUSED_PARAMETER")
class ArgumentWriter(
    private val values: Map<*, *>,
    private val builder: androidx.navigation.serialization.RouteBuilder<*>,
    kind: Byte,
) {
    fun append(index: Int, name: String, type: androidx.navigation.NavType<*>) {
        builder.appendArg(index, name, type as androidx.navigation.NavType<Any?>, (values[name] as List<String>?) ?: emptyList())
    }
}

/** Reads a private field of a library object (the library keeps these pieces to itself). */
private fun readField(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

/** Calls a private static function of a library file class. */
private fun callStatic(className: String, name: String, arg: SerialDescriptor): Any? =
    Class.forName(className).getDeclaredMethod(name, SerialDescriptor::class.java)
        .apply { isAccessible = true }.invoke(null, arg)

object SharedHelpers {
    /** The Health Connect permission launcher of the setup screen (see rememberPermissionLauncher). */
    @JvmStatic fun rememberActionLauncher(onResult: () -> Unit, providerPackage: String?, composer: androidx.compose.runtime.Composer, default: Int) =
        rememberPermissionLauncher(onResult, providerPackage, composer, default)

    /** The library's argument category of a descriptor (its InternalType; the order the route code switches on). */
    @JvmStatic fun categoryOf(descriptor: SerialDescriptor): Enum<*> =
        callStatic("androidx.navigation.serialization.NavTypeConverterKt", "toInternalType", descriptor) as Enum<*>

    /** The Java class a descriptor names (for enum, Parcelable and Serializable arguments). */
    @JvmStatic fun javaClassOf(descriptor: SerialDescriptor): Class<*> =
        callStatic("androidx.navigation.serialization.NavTypeConverter_androidKt", "getClass", descriptor) as Class<*>
}

// ---- text, runtime and platform pieces ----

object Numbers {
    /** A 32-bit integer at [offset], little-endian when [littleEndian]. */
    @JvmStatic fun readInt32(offset: Int, littleEndian: Boolean, bytes: ByteArray): Int {
        val b0 = bytes[offset].toInt() and 0xFF
        val b1 = bytes[offset + 1].toInt() and 0xFF
        val b2 = bytes[offset + 2].toInt() and 0xFF
        val b3 = bytes[offset + 3].toInt() and 0xFF
        return if (littleEndian) b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)
        else (b0 shl 24) or (b1 shl 16) or (b2 shl 8) or b3
    }

    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

object BitUtils {
    @JvmStatic fun isBitSet(value: Int, bit: Int): Boolean = (value shr bit) and 1 != 0
}

object TextOps {
    /** [text] left-padded with zeros to [width] characters. */
    @JvmStatic fun toFixedWidth(text: String, width: Int): String = text.padStart(width, '0')
}


object ScaledValueFactory {
    @JvmStatic fun of(value: Double): androidx.compose.ui.unit.Dp = value.dp
}


/** The theme's six heading styles, in the Material 3 roles of the heading levels 1 to 6. */
val ThemeValues.typeScale: androidx.compose.material3.Typography get() = typography
val androidx.compose.material3.Typography.firstStyle get() = displayLarge
val androidx.compose.material3.Typography.secondStyle get() = displayMedium
val androidx.compose.material3.Typography.thirdStyle get() = displaySmall
val androidx.compose.material3.Typography.fourthStyle get() = headlineMedium
val androidx.compose.material3.Typography.fifthStyle get() = headlineSmall
val androidx.compose.material3.Typography.sixthStyle get() = titleLarge

/** The runtime's Java feature version, or null when it does not say. */
object JavaVersionInfo {
    @JvmField val MAJOR: Int? = System.getProperty("java.specification.version")?.let { spec ->
        (if (spec.startsWith("1.")) spec.substring(2) else spec).substringBefore('.').toIntOrNull()
    }
}

/** Throwable.addSuppressed looked up reflectively, or null where the runtime lacks it. */
object SuppressedReflection {
    @JvmField val ADD_SUPPRESSED: java.lang.reflect.Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 }
}

/** Compose's slot table sentinel and factories. */
object ComposerSentinels {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object EmptyModifier {
    @JvmField val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object ComposeFactories {
    @JvmStatic fun makeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    /** A remembered composable lambda (tracked) for [block]. */
    @JvmStatic fun rememberComposableBlock(key: Int, block: Any, composer: androidx.compose.runtime.Composer): Any =
        Common.composableLambda(key, block, composer)
}

/** stringResource in a replaceable group of its own (the call site's group key). */
object OutlinedCalls {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun groupedStringResource(
        composer: androidx.compose.runtime.Composer,
        key: Int,
        id: Int,
        resourceComposer: androidx.compose.runtime.Composer,
        unused: Boolean,
    ): String {
        composer.startReplaceGroup(key)
        val text = ComposeUtils.stringResource(id, resourceComposer)
        composer.endReplaceGroup()
        return text
    }
}

/** The vertical arrangement's alignment (the byte is the lambda-kind tag); errors of the route code. */
class AxisAlignment(val kind: Byte) {
    companion object {
        @JvmStatic fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
    }
}

// ---- Compose change list (the runtime's Operations buffer) ----


val androidx.compose.runtime.changelist.Operations.objectArgs: Array<Any?> get() = readField(this, "objectArgs") as Array<Any?>
val androidx.compose.runtime.changelist.Operations.objectArgsSize: Int get() = readField(this, "objectArgsSize") as Int
val androidx.compose.runtime.changelist.Operations.opCodes: Array<androidx.compose.runtime.changelist.Operation?>
    get() = readField(this, "opCodes") as Array<androidx.compose.runtime.changelist.Operation?>
val androidx.compose.runtime.changelist.Operations.opCodesSize: Int get() = readField(this, "opCodesSize") as Int
val androidx.compose.runtime.changelist.Operation?.objectCount: Int get() = this!!.objects

// ---- the Health Connect setup screen's pieces (ScrollableEdgeEffect, SyncContent) ----


/** Whether the composer's default-argument block has to run again. */
fun androidx.compose.runtime.Composer.getDefaultsInvalid(): Boolean = defaultsInvalid

/** The restart block of a recompose scope (set once the scope ends). */
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: (androidx.compose.runtime.Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a recompose scope's block is write-only")
    set(value) = updateScope(value)

/** On resume the model reads availability and grants again (the byte is the lambda-kind tag). */
@Suppress("UNUSED_PARAMETER")
fun SyncResumeHandler(model: HealthConnectViewModel, kind: Byte): () -> Unit = { model.refresh() }
