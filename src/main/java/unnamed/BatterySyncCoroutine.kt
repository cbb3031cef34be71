/*
 * Runs one of five suspend bodies chosen by variant. Each secondary constructor packs its
 * arguments into the shared owner, subject, payload, extra and target slots. invoke calls create
 * to copy those slots into a fresh instance with the new completion, then starts that instance
 * through invokeSuspend. Within a body, label records the resume point, and saved, input, extra
 * and sometimes target hold locals across suspensions. Every suspending call first sets those
 * slots and label, so resuming with the call's result re-enters the matching state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.sync.Mutex

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.jvm.internal.Ref

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import java.util.concurrent.CancellationException

/**
 * Shared state machine for five suspend blocks, selected by [variant]:
 * 0 reads the watch battery level, 1 sends a payload to the watch, 2 runs a sync,
 * 3 runs a block under a mutation lock, 4 emits the animator duration scale on every signal.
 */
class BatterySyncCoroutine private constructor(
    @JvmField val variant: Byte,
    @JvmField val owner: Any?,
    @JvmField val subject: Any?,
    @JvmField val payload: Any?,
    @JvmField var extra: Any?,
    @JvmField var target: Any?,
    completion: Completion?
) : SuspendingBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Spill slot across suspensions. In variants 2 and 4 it first receives the value passed to
     * create: a DataSession that variant 2 clears before suspending, and the FlowCollector that
     * variant 4 emits into.
     */
    @JvmField
    var saved: Any? = null

    /**
     * Resume point: 0 on the first run. Each body sets a new value just before each suspending
     * call, and any value a body does not expect is rejected through CoroutineLog.illegalState.
     */
    @JvmField
    var label: Byte = 0

    /**
     * In variants 1 and 3 it first carries the value passed to create (a DeviceSession and a
     * CoroutineScope); later it holds spilled locals.
     */
    @JvmField
    var input: Any? = null

    /**
     * Variant 0: the settings object goes into owner, the session into subject, the signal into
     * payload and the account into target; extra stays null until the first suspension.
     */
    constructor(
        session: DeviceSession,
        signal: ReadySignal,
        manager: DeviceSettings,
        account: AccountItem,
        completion: Completion?
    ) : this(0, manager, session, signal, null, account, completion)

    /**
     * Variant 1: the state callback is stored in target and the account in extra, the reverse of
     * variant 0's account slot.
     */
    constructor(
        manager: DeviceSettings,
        account: AccountItem,
        onState: Function1<Any?, Any?>,
        page: PermissionPage,
        bytes: ByteArray,
        completion: Completion?
    ) : this(1, manager, page, bytes, account, onState, completion)

    /**
     * Variant 3: the block is kept in owner, and extra and target start null because they later
     * hold the mutex and the lock.
     */
    constructor(
        priority: MutationPriority,
        lock: MutationLock,
        block: Function1<Any?, Any?>,
        completion: Completion?
    ) : this(3, block, priority, lock, null, null, completion)

    /**
     * Variant 2: the list goes into owner and the result holder into target.
     */
    constructor(
        holder: Ref.ObjectRef<Any?>,
        kind: SyncKind,
        runner: SyncRunner,
        account: AccountItem,
        list: ArrayList<*>,
        completion: Completion?
    ) : this(2, list, kind, runner, account, holder, completion)

    /**
     * Variant 4: the context goes into owner, the resolver into extra and the observed uri into
     * target.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsObserver,
        channel: SignalChannel,
        context: Context,
        completion: Completion?
    ) : this(4, context, observer, channel, resolver, uri, completion)

    /**
     * p2 is the completion and p1 the value handed to create. The copy runs at once with a Unit
     * result, so this returns either the final value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Completion?, p1) as BatterySyncCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Casts each slot back to the type its constructor stored there, so each branch must mirror
     * that constructor's mapping. For example, variant 2 reads the list from owner and the holder
     * from target. Only variants 1 to 4 keep value; variant 0 drops it.
     */
    override fun create(completion: Completion?, value: Any?): Completion =
        when (variant.toInt()) {
            0 -> BatterySyncCoroutine(
                subject as DeviceSession,
                payload as ReadySignal,
                owner as DeviceSettings,
                target as AccountItem,
                completion
            )
            1 -> BatterySyncCoroutine(
                owner as DeviceSettings,
                extra as AccountItem,
                target as Function1<Any?, Any?>,
                subject as PermissionPage,
                payload as ByteArray,
                completion
            ).apply { this.input = value }
            2 -> BatterySyncCoroutine(
                target as Ref.ObjectRef<Any?>,
                subject as SyncKind,
                payload as SyncRunner,
                extra as AccountItem,
                owner as ArrayList<*>,
                completion
            ).apply { this.saved = value }
            3 -> BatterySyncCoroutine(
                subject as MutationPriority,
                payload as MutationLock,
                owner as Function1<Any?, Any?>,
                completion
            ).apply { this.input = value }
            else -> BatterySyncCoroutine(
                extra as ContentResolver,
                target as Uri,
                subject as SettingsObserver,
                payload as SignalChannel,
                owner as Context,
                completion
            ).apply { this.saved = value }
        }

    /**
     * Each branch restores spilled locals for the current label and checks the resumed result with
     * ResultChecks.throwOnFailure before continuing.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                // Failures other than cancellation end the battery read silently.
                val manager: DeviceSettings
                val account: AccountItem
                var response: Any? = null
                // Label 2: resumed with the battery response. Manager and account were spilled to
                // saved and input before the request was sent.
                if (label.toInt() == 2) {
                    account = input as AccountItem
                    manager = saved as DeviceSettings
                    try {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return unit
                    }
                } else {
                    val session: DeviceSession
                    var ready: Any? = null
                    // Label 1: resumed with the outcome of the ready wait.
                    if (label.toInt() == 1) {
                        account = extra as AccountItem
                        manager = input as DeviceSettings
                        session = saved as DeviceSession
                        try {
                            ResultChecks.throwOnFailure(result)
                            ready = result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return unit
                        }
                    } else if (label.toInt() == 0) {
                        ResultChecks.throwOnFailure(result)
                        session = subject as DeviceSession
                        val signal = payload as ReadySignal
                        manager = owner as DeviceSettings
                        account = target as AccountItem
                        try {
                            // Waits up to READY_TIMEOUT for the signal; a null result means the
                            // wait timed out.
                            val timeout = DeviceSettings.READY_TIMEOUT
                            val waitBlock = WaitBlock(signal, null, 6.toByte())
                            // These spills must happen before the call, so that the label 1 branch
                            // finds the session, manager and account on resume.
                            saved = session
                            input = manager
                            extra = account
                            label = 1
                            ready = Timeouts.withTimeoutOrNull(timeout, waitBlock, this)
                            if (ready === suspended) return suspended
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return unit
                        }
                    } else {
                        CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // A timed-out ready wait ends the body without sending any request.
                        if (ready == null) return unit
                        val channel = session.channel()
                        // Request: field 8 wrapping an empty field 2.
                        val inner = ProtoWriter(1.toByte())
                        inner.writeBytes(2, ByteArray(0))
                        // The inner message is turned into a byte array so that it can be embedded
                        // as the bytes payload of outer field 8.
                        val innerBytes = ByteLists.toByteArray(inner.bytes)
                        val outer = ProtoWriter(1.toByte())
                        outer.writeBytes(8, innerBytes)
                        val request = ByteLists.toByteArray(outer.bytes)
                        val timeout = DeviceSettings.BATTERY_TIMEOUT
                        val requestTimeout = RequestTimeout(timeout)
                        // After the response only the manager and account are needed, so extra is
                        // cleared and the account moves to input.
                        saved = manager
                        input = account
                        extra = null
                        label = 2
                        response = MessageChannel.request(channel, request, "battery", requestTimeout, this, 8)
                        if (response === suspended) return suspended
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return unit
                    }
                }
                // A null or empty response, a missing field or bytes at any nesting level, or a
                // varint outside the range leaves level null, and then nothing is recorded. For
                // example, a varint of 101 is dropped while 0 is stored.
                try {
                    val bytes = response as ByteArray?
                    var level: Int? = null
                    // Response: the level is the varint at fields 8 -> 3 -> 2, valid from 0 to 100.
                    if (bytes != null && bytes.size != 0) {
                        val outerField = ProtoReader.findField(8, ProtoReader.parse(bytes))
                        if (outerField != null) {
                            val outerBytes = outerField.bytes
                            if (outerBytes != null) {
                                val middleField = ProtoReader.findField(3, ProtoReader.parse(outerBytes))
                                if (middleField != null) {
                                    val middleBytes = middleField.bytes
                                    if (middleBytes != null) {
                                        val levelField = ProtoReader.findField(2, ProtoReader.parse(middleBytes))
                                        if (levelField != null) {
                                            val raw = levelField.varint
                                            if (raw != null) {
                                                val percent = raw.toInt()
                                                if (percent >= 0 && percent < 101) {
                                                    level = percent
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (level != null) {
                        SyncLog.level
                        StringBuilder("[GARMIN-SYNC] battery ").append(level).append("%")
                        SyncLog.level
                        // Stores the level under the account's id in the manager's battery level
                        // map.
                        manager.batteryLevels.update(account.id, level)
                    }
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    return unit
                }
            }
            1 -> {
                // The session comes from create's value and is read before the label switch. The
                // label 0 path requires it to be non-null.
                val session = input as DeviceSession?
                val sendResult: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        (owner as DeviceSettings).connectedDevices.update((extra as AccountItem).id, session!!.deviceId)
                        (target as Function1<Any?, Any?>).invoke(SendState.SENDING)
                        val client = session.watchClient.getValue() as WatchClient
                        val page = subject as PermissionPage
                        val bytes = payload as ByteArray
                        val info = session.deviceInfo
                        // A missing deviceInfo sends a null version.
                        val version: Int? = info?.version
                        // input is cleared before suspending, since the session is not needed
                        // after the send call.
                        input = null
                        label = 1
                        sendResult = client.send(page, bytes, version, this)
                        if (sendResult === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        sendResult = result
                    }
                    2 -> {
                        // Label 2: after the post-send delay, returns the send result spilled to
                        // saved.
                        val sent = saved
                        ResultChecks.throwOnFailure(result)
                        return sent
                    }
                    else -> {
                        CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only a SendSucceeded result waits POST_SEND_DELAY. The result is spilled to
                // saved first so that label 2 can return it once the delay resumes.
                if ((sendResult as SendResult) == SendSucceeded.INSTANCE) {
                    val delay = DeviceSettings.POST_SEND_DELAY
                    input = null
                    saved = sendResult
                    label = 2
                    if (Delays.delayDuration(delay, this) === suspended) return suspended
                }
                // Other results, or a delay that completes without suspending, return the send
                // result directly.
                return sendResult
            }
            // Runs one sync and writes its count into the shared holder. A kind whose ordinal is 2
            // uses runFull, and its Int result is kept; every other kind uses run, and the holder
            // receives null.
            2 -> {
                val list = owner as ArrayList<*>
                val kind = subject as SyncKind
                val session = saved as DataSession?
                val holder: Ref.ObjectRef<Any?>
                var count: Int? = null
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        holder = target as Ref.ObjectRef<Any?>
                        val index = kind.ordinal
                        val runner = payload as SyncRunner
                        val account = extra as AccountItem
                        when (index) {
                            2 -> {
                                // saved is cleared before suspending because the session is needed
                                // only as an argument to the call.
                                saved = null
                                input = holder
                                label = 1
                                val counted = runner.runFull(account, session, list, this)
                                if (counted === suspended) return suspended
                                count = counted as Int?
                            }
                            else -> {
                                saved = null
                                input = holder
                                label = 2
                                // The result of run is discarded, so count stays null.
                                if (runner.run(account, kind, session, list, this) === suspended) return suspended
                            }
                        }
                    }
                    1 -> {
                        holder = input as Ref.ObjectRef<Any?>
                        ResultChecks.throwOnFailure(result)
                        count = result as Int?
                    }
                    else -> {
                        if (label.toInt() != 2) {
                            CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        holder = input as Ref.ObjectRef<Any?>
                        ResultChecks.throwOnFailure(result)
                    }
                }
                // The holder is always written, including with null, so the caller can tell a
                // non-full sync from a full one.
                holder.element = count
                return unit
            }
            // Installs a Mutation for the scope's Job as the lock's current one, acquires the
            // mutex, and runs the block. Afterwards it clears the mutation and unlocks, rethrowing
            // any failure from the block.
            3 -> {
                var lock = payload as MutationLock
                val mutation: Mutation
                val handle: Mutex
                var value: Any? = null
                var failure: Throwable? = null
                // Label 2: resumed with the block's result. A failed result is captured in failure
                // instead of thrown, so the clear-and-unlock steps below still run.
                if (label.toInt() == 2) {
                    lock = saved as MutationLock
                    handle = extra as Mutex
                    mutation = input as Mutation
                    try {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: Function1<Any?, Any?>
                    when (label.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val scope = input as CoroutineScope
                            val priority = subject as MutationPriority
                            // The scope's Job becomes the mutation's owner; the cast requires the
                            // scope context to contain one.
                            val job = scope.getContext().get(ContextKeys.JOB)
                            mutation = Mutation(priority, job as Job)
                            // The mutation is installed before waiting on the mutex, so it is
                            // visible while this call is still queued.
                            lock.install(mutation)
                            val mutex = lock.mutex
                            block = owner as Function1<Any?, Any?>
                            input = mutation
                            extra = mutex
                            saved = block
                            target = lock
                            label = 1
                            // Label 1 resumes here once the mutex is held.
                            if (mutex.lock(this) === suspended) return suspended
                            handle = mutex
                        }
                        1 -> {
                            lock = target as MutationLock
                            block = saved as Function1<Any?, Any?>
                            handle = extra as Mutex
                            mutation = input as Mutation
                            ResultChecks.throwOnFailure(result)
                        }
                        else -> {
                            CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Spills for label 2. target is cleared because the lock now lives in saved.
                    try {
                        input = mutation
                        extra = handle
                        saved = lock
                        target = null
                        label = 2
                        // The block is invoked with this coroutine as its continuation, so its own
                        // suspension suspends this body at label 2.
                        value = block.invoke(this)
                        if (value === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Failure path: the throw inside the try sends the original failure, or a failure
                // from clearing, into the catch. That way the mutex is unlocked before the
                // exception propagates.
                if (failure != null) {
                    try {
                        // Clears the current mutation only if it is still this one.
                        val current = lock.current
                        // A failed compareAndSet is retried only while the slot still holds this
                        // mutation. If another mutation has replaced it, the loop exits and leaves
                        // that one in place.
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        handle.unlock(null)
                        throw e
                    }
                }
                try {
                    val current = lock.current
                    while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                    }
                } catch (e: Throwable) {
                    handle.unlock(null)
                    throw e
                }
                // The unlock happens only after the mutation has been cleared, on both the normal
                // and the exceptional path.
                handle.unlock(null)
                return value
            }
            else -> {
                val observer = subject as SettingsObserver
                val resolver = extra as ContentResolver
                val collector: FlowCollector<Any?>
                val iterator: SignalIterator
                var hasNext: Any? = null
                var fetchNext = true
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        collector = saved as FlowCollector<Any?>
                        // Registers the observer for exactly this uri, without descendants, before
                        // iterating. Every exit below, normal or exceptional, unregisters it
                        // again.
                        resolver.registerContentObserver(target as Uri, false, observer)
                        // If building the iterator throws, the observer is unregistered before the
                        // exception is rethrown.
                        iterator = try {
                            SignalIterator(payload as SignalChannel)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                    }
                    1 -> {
                        iterator = input as SignalIterator
                        collector = saved as FlowCollector<Any?>
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        // Label 1: resumed with the hasNext answer, so the initial fetch is
                        // skipped and the loop tests it directly.
                        hasNext = result
                        fetchNext = false
                    }
                    // Label 2: resumed after an emit. fetchNext stays true, so the next hasNext is
                    // requested before looping.
                    2 -> {
                        iterator = input as SignalIterator
                        collector = saved as FlowCollector<Any?>
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                    }
                    else -> {
                        CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (fetchNext) {
                        saved = collector
                        input = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) return suspended
                    }
                    // Each signal is consumed, and the scale is re-read from global settings, with
                    // 1.0 when unset. The emitted value therefore reflects the setting at delivery
                    // time, not the signal's content.
                    while (hasNext as Boolean) {
                        iterator.next()
                        val context = owner as Context
                        MotionDefaults.instance
                        val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F)
                        saved = collector
                        input = iterator
                        label = 2
                        if (collector.emit(scale, this) === suspended) return suspended
                        saved = collector
                        input = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                // When hasNext reports false, the loop ends, the observer is unregistered and the
                // flow completes normally.
                resolver.unregisterContentObserver(observer)
                return unit
            }
        }
    }
}
