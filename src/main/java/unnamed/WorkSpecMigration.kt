/*
 * A variant byte picks how the methods behave: migrate updates WorkSpec rows one way for variant 1
 * and another way for every other variant, and toString names variants 7 and 8. The other members
 * are standalone helpers that pack a scale into a Long, read a package's signatures and open a
 * link session. The companion adds lookups that decode a capability bit set and find a type code.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.text.TextUtils
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import androidx.collection.LruCache

open class WorkSpecMigration : CoreThreadHelper, kp3 {
    val variant: Byte

    constructor() {
        variant = 0
        // Constructed and read only for their side effects.
        LruCache<Any, Any>(16)
        lb3.a
        nc2()
    }

    constructor(variant: Byte) {
        this.variant = variant
    }

    override fun a(configuration: jp3): lp3 =
        az0(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)

    // Packs the same scale into both halves of the result.
    fun uniformScale(srcSize: Long, dstSize: Long): Long {
        // The raw bits are shifted into the upper 32 bits and, masked to 32 bits so sign extension
        // cannot touch the upper half, also placed in the lower half; a scale of 1.0f gives
        // 0x3F8000003F800000.
        val scale = g72.C(srcSize, dstSize)
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Throws NameNotFoundException when the package is not installed, and the result may be null,
     * as its type allows.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun signatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, 64).signatures

    fun migrate(db: vy0) {
        // Any variant other than 1 only rewrites a last_enqueue_time of 0 to -1.
        when (variant.toInt()) {
            1 -> {
                // Rows that were already enqueued and have a nonzero interval get a period count
                // of 1 first.
                db.l("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
                val values = ContentValues(1)
                // Next, rows that were never enqueued but have a nonzero interval get the current
                // time as their last enqueue time, through a parameterised UPDATE.
                values.put("last_enqueue_time", System.currentTimeMillis())
                var index = 0
                val whereArgs = arrayOfNulls<Any>(0)
                if (values.size() != 0) {
                    val size = values.size()
                    // values holds one entry and there are no where arguments, so argCount is 1
                    // and the SET clause has a single placeholder.
                    val argCount = whereArgs.size + size
                    val args = arrayOfNulls<Any>(argCount)
                    val builder = StringBuilder("UPDATE ")
                    builder.append(vy0.i[3])
                    builder.append("WorkSpec SET ")
                    var column = 0
                    for (key in values.keySet()) {
                        builder.append(if (column > 0) "," else "")
                        builder.append(key)
                        args[column] = values.get(key)
                        builder.append("=?")
                        column++
                    }
                    for (i in size until argCount) {
                        args[i] = whereArgs[i - size]
                    }
                    if (!TextUtils.isEmpty("last_enqueue_time = 0 AND interval_duration <> 0 ")) {
                        builder.append(" WHERE last_enqueue_time = 0 AND interval_duration <> 0 ")
                    }
                    val statement = db.h(builder.toString())
                    while (index < argCount) {
                        val arg = args[index]
                        // index is raised before binding, so the first value binds at position 1,
                        // matching 1-based SQL parameters.
                        index++
                        val program = statement as bz0
                        when (arg) {
                            null -> program.c(index)
                            is ByteArray -> program.h.bindBlob(index, arg)
                            is Float -> program.a(arg.toDouble(), index)
                            is Double -> program.a(arg, index)
                            is Long -> program.d(index, arg)
                            is Int -> program.d(index, arg.toLong())
                            is Short -> program.d(index, arg.toLong())
                            is Byte -> program.d(index, arg.toLong())
                            is String -> program.h.bindString(index, arg)
                            is Boolean -> program.d(index, if (arg) 1L else 0L)
                            else -> throw IllegalArgumentException(
                                "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                            )
                        }
                    }
                    statement.i.executeUpdateDelete()
                } else {
                    throw IllegalArgumentException("Empty values")
                }
            }
            else -> db.l("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
        }
    }

    // Kind 24, the link factory: its body is WatchLinkFactory.openSession (moved out).
    suspend fun openSession(
        context: Context,
        scope: CoroutineScope,
        config: LinkConfig,
        timeout: Duration,
        persistent: Boolean,
    ): WatchLink = WatchLinkFactory().openSession(context, scope, config, timeout, persistent)

    override fun toString(): String = when (variant.toInt()) {
        7 -> "Empty"
        8 -> "CompositionErrorContext"
        else -> super.toString()
    }

    companion object {
        // Collects the capabilities whose bit is set in the given bytes, eight per byte.
        @JvmStatic
        fun capabilitiesOf(bytes: ByteArray): LinkedHashSet<Capability> {
            val set = LinkedHashSet<Capability>()
            for (capability in Capability.entries) {
                // Tests bit ordinal % 8 of byte ordinal / 8, lowest bit first, so ordinal 10 is
                // tested with mask 4 in byte 1.
                val index = capability.ordinal / 8
                // Ordinals rise through the entries, so once one falls past the array every later
                // one does too, and the loop stops.
                if (index >= bytes.size) {
                    break
                }
                if (bytes[index].toInt() and (1 shl capability.ordinal % 8) != 0) {
                    set.add(capability)
                }
            }
            return set
        }

        @JvmStatic
        fun findType(category: Int, code: Int): TypeCode? =
            TypeCode.entries.firstOrNull { it.category == category && it.code == code }
    }
}
