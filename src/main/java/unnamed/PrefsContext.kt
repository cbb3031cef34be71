/*
 * Wraps one value of many possible types behind several interfaces, with the byte `kind` recording
 * which constructor built it and so which type `value` holds. Each constructor sets a kind and
 * stores or builds the matching object. Each method casts `value` to the one type it needs and
 * delegates to it, so calling a method meant for another kind fails at that cast. Among the
 * methods, only `get` and `toString` branch on `kind`. `value` is mutable, and
 * runWithManagedSubscriptions replaces it when a single-channel subscription manager is promoted.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.graphics.Region
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter

class PrefsContext private constructor(val kind: Byte, var value: Any?) :
    ResultListener, StatusSource, PermissionStore, DatabaseDriver, VectorAnimation, AnimationSet {

    /**
     * Same as the primary constructor with the arguments swapped, so callers can pass the value
     * first.
     */
    constructor(value: Any?, kind: Byte) : this(kind, value)

    /**
     * The Boolean is ignored and the instance starts with a null value.
     */
    constructor(kind: Byte, z: Boolean) : this(kind, null)

    /**
     * Kinds 8, 9 and 14 get a fresh default object, and every other kind gets a new
     * ManagedValuesStore that is entered unless it is already disposed.
     */
    constructor(kind: Byte) : this(kind, null) {
        when (kind.toInt()) {
            // The ByteStore tag depends on the platform level: 26 on Android P (API 28) and later,
            // 27 below it.
            8 -> value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ByteStore(26.toByte())
            } else {
                ByteStore(27.toByte())
            }
            9 -> value = LongSparseMap<CachedValue>()
            14 -> value = Region()
            else -> {
                val store = ManagedValuesStore()
                value = store
                // The entered check only reports, and the code goes on to call enter and set the
                // flag either way.
                if (!store.disposed) {
                    if (store.entered) {
                        CompositionErrors.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
            }
        }
    }

    /**
     * Kind 6 holds a state flow seeded with a zero-filled IntArray of the given size, which
     * collectFlow reads as a MutableStateFlow.
     */
    constructor(size: Int) : this(6.toByte(), StateFlowFactory.of(IntArray(size)))

    /**
     * Kind 29 wraps a formatter in a WearDataHolder. The arguments (1.0, 1500.0) with no channel
     * reuse SpringDefaults.DEFAULT, a channel gives a kind-26 instance, and anything else gives a
     * kind-27 instance.
     */
    constructor(secondsPerPixel: Float, timebase: Float, channel: ValueVector?) : this(29.toByte(), null) {
        val table = IntTables.VALUES
        val formatter = if (channel == null && secondsPerPixel == 1.0f && timebase == 1500.0f) {
            SpringDefaults.DEFAULT
        } else if (channel != null) {
            PrefsContext(channel, secondsPerPixel, timebase)
        } else {
            PrefsContext(secondsPerPixel, timebase)
        }
        this.value = WearDataHolder(formatter, 11.toByte())
    }

    constructor(distance: Size2) : this(20.toByte(), DecayCalculator(ViewConfigurations.SCROLL_FRICTION, distance))

    constructor(left: DatabaseConfig) : this(21.toByte(), left)

    /**
     * Kind 19: on Android R (API 30) and later the view goes into a ViewController tagged 18, and
     * below it into a nested kind-18 PrefsContext whose value is the view itself.
     */
    constructor(left: View) : this(19.toByte(), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ViewController(left, 18.toByte()).apply { target = left }
    } else PrefsContext(left, 18.toByte()))

    /**
     * Kind 2 buffers writes in an 8192-char buffer and encodes them with TextCharsets.DEFAULT.
     */
    constructor(left: OutputStream) : this(2.toByte(), BufferedWriter(OutputStreamWriter(left, TextCharsets.DEFAULT), 8192))

    constructor(handle: GarminSdkHandle) : this(13.toByte(), handle)

    /**
     * Kind 7 keeps only the package manager of the application context, not the context itself.
     */
    constructor(left: Context) : this(7.toByte(), left.applicationContext.packageManager)

    /**
     * Kind 26 holds one PointStore per channel entry, each seeded with that entry's value, and
     * get(index) returns the entry at that index.
     */
    constructor(channel: ValueVector, secondsPerPixel: Float, timebase: Float) : this(26.toByte(), null) {
        val count = channel.size()
        value = Array(count) { PointStore(secondsPerPixel, timebase, channel.valueAt(it)) }
    }

    /**
     * Kind 17 copies the array before inserting it, so later writes to the caller's array do not
     * reach the list; null instead gives GrowableLongList(16) with nothing inserted.
     */
    constructor(value: LongArray?) : this(17.toByte(), null) {
        val list: GrowableLongList
        if (value != null) {
            val copy = value.copyOf()
            list = GrowableLongList(copy.size)
            // Insertion happens at the list's current size, which makes this an append.
            val start = list.size
            if (start < 0) {
                Failures.indexOutOfBounds("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + start
                var content = list.content
                if (content.size < required) {
                    // Growth takes the larger of the needed size and 1.5 times the current
                    // capacity, so a capacity of 10 that needs 12 grows to 15.
                    content = content.copyOf(Math.max(required, content.size * 3 / 2))
                    list.content = content
                }
                val end = list.size
                // Moves the existing tail out of the way before inserting the copied values.
                if (start != end) {
                    ArrayCopies.copyRange(content, content, copy.size + start, start, end)
                }
                ArrayCopies.copyRange(copy, content, start, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = GrowableLongList(16)
        }
        this.value = list
    }

    constructor(value: Set<*>) : this(12.toByte(), value)

    constructor(secondsPerPixel: Float, timebase: Float) : this(27.toByte(), PointStore(secondsPerPixel, timebase))

    override fun isSupported(): Boolean = false

    /**
     * Kind 13: asks the GarminSdkHandle whether the permission and package match, passing
     * TimeoutDefaults.LONG_TIMEOUT converted to a duration.
     */
    inline fun checkPermission(permission: String, packageName: String): Boolean = (value as GarminSdkHandle).matches(TimeUtils.durationOf(TimeoutDefaults.LONG_TIMEOUT), permission, packageName)

    override fun computeLength(first: ValueVector, second: ValueVector, timebase: ValueVector): Long = (value as WearDataHolder).computeLength(first, second, timebase)

    /**
     * Kind 21: a config with a null name accepts only ":memory:". Otherwise the names must be
     * equal, or equal after dropping everything up to the last '/', so "/data/app.db" passes for a
     * config named "app.db". A mismatch is passed to CoroutineLog and null is returned instead of
     * a session.
     */
    override fun openDatabase(name: String): SqlDatabase? {
        val originalName: String? = (value as DatabaseConfig).databaseName
        if (originalName == null) {
            if (name != ":memory:") {
                CoroutineLog.fail("This driver is configured to open an in-memory database but a file-based named '$name' was requested.")
                return null
            }
        } else if (originalName != name) {
            fun dbName(path: String): String {
                val slashIndex = StringTrimmer.lastIndexOf(path, '/')
                // "/a/b.db" gives "b.db", and a name with no '/' is returned whole.
                return if (slashIndex == -1) path else path.substring(slashIndex + 1, path.length)
            }

            if (dbName(originalName) != dbName(name)) {
                CoroutineLog.failAll("This driver is configured to open a database named '", (value as DatabaseConfig).databaseName, "' but '", name, "' was requested.")
                return null
            }
        }

        return DriverSession((value as DatabaseConfig).openWritable())
    }

    /**
     * Codes without a name, such as 9, get an empty label. Only 6, 7 and 8 are logged, and every
     * code is passed on to the ProfileInstallReceiver held in value.
     */
    override fun onInstallResult(resultCode: Int, diagnostics: Any?) {
        val resultCodeString = when (resultCode) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                "RESULT_NOT_WRITABLE"
            }

            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                "RESULT_IO_EXCEPTION"
            }

            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                ""
            }
        }
        // Failures that carry an exception are logged with it.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // The cast is to a nullable Throwable, so null diagnostics are allowed but any other
            // non-Throwable object fails here.
            val th = diagnostics as Throwable?
            Log.e("ProfileInstaller", resultCodeString, th)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun isReady(): Boolean = true

    inline fun storeValue(key: String, item: String) {
        (value as GarminSdkHandle).put(key, item)
    }

    /**
     * Finds the key in the ViewModelState reached through NavState and LazyHolder. A found entry
     * is marked cleared before it is removed and its owner cleared, and an unknown key changes
     * nothing.
     */
    fun removeEntry(key: String) {
        val entries = (((value as NavState).state) as LazyHolder).value as ViewModelState
        val entry = entries.stores.find(key) as NavEntry?
        if (entry != null) {
            entry.cleared = true
            (entries.stores.remove(key) as NavEntry?)?.let {
                it.owner.clear()
            }
        }
    }

    /**
     * Kind 27 returns its single PointStore for any index, kind 26 indexes its array and throws
     * when out of range, and any other kind casts value itself.
     */
    override fun get(index: Int): ValueNoise {
        return when (kind.toInt()) {
            27 -> {
                value as PointStore
            }

            26 -> {
                (value as Array<PointStore>)[index]
            }

            else -> value as ValueNoise
        }
    }

    /**
     * StateFlow.collect never returns normally; it ends only by cancellation or by an exception
     * from the collector, so the next line is marked unreachable.
     */
    suspend inline fun collectFlow(collector: HeartRateCollector) {
        (value as MutableStateFlow<Any?>).collect(collector)
        Failures.unreachable()
    }

    /**
     * A null view does nothing, and the flag 0 passes no hide options.
     */
    fun hideKeyboard() {
        val host = value as View?
        if (host != null) {
            val inputMethodManager = host.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(host.windowToken, 0)
        }
    }

    /**
     * A view in edit mode or acting as a text editor requests focus and is used itself. Otherwise
     * the view focused in its window is used, falling back to android.R.id.content. The runnable
     * is posted only when that view has window focus.
     */
    fun focusView() {
        val start = value as View?
        if (start != null) {
            var focused: View? = if (!start.isInEditMode && !start.onCheckIsTextEditor()) {
                start.rootView.findFocus()
            } else {
                start.requestFocus()
                start
            }
            if (focused == null) {
                focused = start.rootView.findViewById(android.R.id.content)
            }
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(
                    CleanupRunnable(focused, 15.toByte())
                )
            }
        }
    }

    /**
     * Runs source.compute() with reads observed for channel, between manager.begin and
     * manager.end. A single-channel manager asked for a different channel is promoted first: each
     * of its subscriptions is copied into a CallbackRegistry bound to its old channel.
     */
    fun runWithManagedSubscriptions(channel: WatchScope, source: FlowSource): Any? {
        if (value == null) {
            IllegalStates.fail("Called runAndWatch on a manager that has been disposed of")
        }

        if ((value as SubscriptionManager?) is SingleChannelManager) {
            val manager = value as SingleChannelManager
            val target = manager.channel
            if (target != null && !target.equals(channel)) {
                val recording = CallbackRegistry()
                val target1 = manager.channel
                if (target1 == null) {
                    IllegalStates.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }

                val subscriptionSet = manager.subscriptionSet
                val subscriptions = recording.subscriptions
                // Without a subscription set, the manager holds its one subscription in single.
                if (subscriptionSet == null) {
                    val single = manager.single
                    subscriptions.add(ChannelSubscription(single!!, target1))
                } else {
                    val elements = subscriptionSet.elements
                    val metadata = subscriptionSet.metadata
                    // lastIndex is metadata.size - 2, so the final metadata word is never read,
                    // and fewer than two words skips the walk.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        // Walks every full slot, eight control bytes per metadata word.
                        while (true) {
                            var word = metadata[group]
                            // The test skips a word only when every byte has its high bit set and
                            // its lowest bit clear, since then none of its slots can be full.
                            if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The shift yields 0 while group is below lastIndex, giving 8
                                // slots, and 1 at group == lastIndex, giving 7; the loop then
                                // breaks after that group.
                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // A byte below 128 marks a full slot, and its element sits at
                                    // group*8+slot, so group 2, slot 3 is element 19.
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + slot]
                                        subscriptions.add(ChannelSubscription(element, target1))
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // The registry is activated before the old manager is disposed, and only then does
                // it replace value.
                recording.activate()
                manager.dispose()
                value = recording
            }
        }

        // From here on, value is either the original manager or the promoted registry.
        val manager = value as SubscriptionManager
        val observer = manager.readObserverFor(channel)
        val scope = ReadScopes.current().takeReadOnly(observer)
        manager.begin(channel)
        // The nested finally blocks restore the previous read scope and then dispose this one even
        // when compute throws, while end runs only on a normal return.
        val result = try {
            val previous = scope.enter()
            try {
                source.compute()
            } finally {
                ReadScope.restore(previous)
            }
        } finally {
            scope.dispose()
        }
        manager.end()
        return result
    }

    /**
     * Kind 14: the four edges replace whatever shape the Region held before.
     */
    fun setRegion(preferredPrinter: PixelBounds) {
        (value as Region).set(preferredPrinter.left, preferredPrinter.top, preferredPrinter.right, preferredPrinter.bottom)
    }

    /**
     * Kind 9: each EventData gets the record's own fields plus an uptime, position and down flag
     * cached for its id by the previous call. With nothing cached, it gets the record's own uptime
     * and position and false instead. Cached positions pass through density.convert first.
     */
    fun buildSnapshot(density: PositionConverter, schema: NavState): SharedStateHolder {
        val descCache = value as LongSparseMap<CachedValue>
        val schemaFields = schema.items as ArrayList<SnapshotRecord>
        val changes = LongSparseMap<EventData>(schemaFields.size)

        for (i in schemaFields.indices) {
            val field = schemaFields[i]
            val cached = descCache.get(field.id) as CachedValue?

            val coords: Long
            val insetConfig: Long
            val fixedSize: Boolean
            if (cached == null) {
                coords = field.uptime
                insetConfig = field.position
                fixedSize = false
            } else {
                coords = cached.uptime
                fixedSize = cached.down
                insetConfig = density.convert(cached.position)
            }

            changes.put(field.id, EventData(field.id, field.uptime, field.position, field.down, field.pressure, coords, insetConfig, fixedSize, field.type, field.issuesEnterExit, field.historical, field.scrollDelta, field.originalPosition, field.classification))

            // Only records still down stay cached, so a released id starts uncached on the next
            // call.
            if (field.down) {
                descCache.put(field.id, CachedValue(field.uptime, field.screenPosition, field.down))
            } else {
                descCache.remove(field.id)
            }
        }

        return SharedStateHolder(changes, schema, 0.toByte())
    }

    /**
     * Only kind 4 gets a custom text, built from the NavState in value.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            4 -> "NavControllerViewModel(provider=" + (value as NavState) + ")"
            else -> super.toString()
        }
    }

    /**
     * Like computeLength, blendAt and combine, this delegates to the WearDataHolder built by the
     * kind-29 constructor.
     */
    override fun transformAt(time: Long, first: ValueVector, second: ValueVector, timebase: ValueVector): ValueVector {
        return (value as WearDataHolder).transformAt(time, first, second, timebase)
    }


    override fun blendAt(time: Long, first: ValueVector, second: ValueVector, timebase: ValueVector): ValueVector {
        return (value as WearDataHolder).blendAt(time, first, second, timebase)
    }

    override fun combine(first: ValueVector, second: ValueVector, timebase: ValueVector): ValueVector {
        return (value as WearDataHolder).combine(first, second, timebase)
    }
}
