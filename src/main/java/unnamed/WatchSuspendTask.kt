/*
 * Runs thirty kinds of coroutine body through one SuspendLambda class, choosing the body by the
 * kind byte fixed at construction (0 to 28, with every other value going to the last branch). Each
 * instance acts as a template: invoke calls create to copy it, with the same kind and captured
 * value, onto a fresh completion, and then starts the copy's invokeSuspend with a successful Unit
 * result. Most bodies are a two-state machine. On first entry a body rethrows any incoming
 * failure, sets the resumed flag and makes one suspending call, passing on COROUTINE_SUSPENDED if
 * that call returns it. When resumed, it rethrows the delivered result or finishes. Kind 20 loops
 * instead, and kind 17 never suspends and uses the flag as plain data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.jvm.internal.Ref

import android.os.Build
import java.time.Instant
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import tech.obdelix.openwatch.MainActivity
import androidx.core.content.ContextCompat

/**
 * Several suspend lambdas sharing one class: [kind5] selects the body, [target] holds the
 * captured value and [resumed] marks that the body has already suspended once
 * (for kind 17 it carries the flag handed to the system bar styles instead).
 */
class WatchSuspendTask : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Decides the branch in both create and invokeSuspend; any value outside 0..28 takes the final
     * branch, and create stores such values as 29 in the copy.
     */
    val kind5: Byte
    /**
     * Holds the value the body works on; kind 20 writes the scope back into it before every
     * suspension, so the re-entered body can read it again.
     */
    var target: Any? = null
    /**
     * Acts as the state label: it is set to true just before the suspending call, so that when the
     * callee resumes this continuation and invokeSuspend runs again, the body takes the short path
     * instead of repeating its work.
     */
    var resumed: Boolean = false

    /**
     * Creates a kind-17 body; here the flag holds the caller's boolean from the start rather than
     * marking a suspension.
     */
    constructor(activity: MainActivity, isWatch: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind5 = 17.toByte()
        this.target = activity
        resumed = isWatch
    }

    /**
     * Creates any kind other than 17 and 20 with arity 2; resumed starts as false, so the first
     * invokeSuspend takes the full path.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind5 = kind
        target = value
    }

    /**
     * Creates kind 20 with the given arity; target stays null until create assigns the receiver
     * scope, so a kind-20 instance needs create before it can run.
     */
    constructor(arg: Int, completion: Continuation<Any?>?) : super(arg, completion) {
        this.kind5 = 20
    }

    /**
     * For kind 17 the return value of invokeSuspend is dropped and Unit is returned; that branch
     * never suspends, so the result is the same. The other kinds return invokeSuspend's value as
     * is, which may be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        if (kind5 == 17.toByte()) {
            (create(p1, p2) as WatchSuspendTask).invokeSuspend(Result.success(Unit))
            return Unit
        }
        return (create(p1, p2) as WatchSuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each call builds a new instance, so every invocation gets its own resumed flag and the
     * template is never advanced. The receiver value is ignored except by kind 20.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind5.toInt()) {
            0 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 0)
            1 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 1)
            2 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 2)
            3 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 3)
            4 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 4)
            5 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 5)
            6 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 6)
            7 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 7)
            8 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 8)
            9 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 9)
            10 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 10)
            11 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 11)
            12 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 12)
            13 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 13)
            14 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 14)
            15 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 15)
            16 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 16)
            // Kind 17 passes the flag on as well, because for this kind it carries data rather
            // than state.
            17 -> return WatchSuspendTask(
                target as MainActivity,
                resumed,
                completion as Continuation<Any?>
            )

            18 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 18)
            19 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 19)
            // The receiver becomes the target; for example, a kind-20 template invoked with scope
            // S yields a copy that loops on S.
            20 -> return WatchSuspendTask(2, completion as Continuation<Any?>).also {
                it.target = value
            }

            21 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 21)
            22 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 22)
            23 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 23)
            24 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 24)
            25 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 25)
            26 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 26)
            27 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 27)
            28 -> return WatchSuspendTask(target, completion as Continuation<Any?>, 28)
            else -> return WatchSuspendTask(target, completion as Continuation<Any?>, 29)
        }
    }

    /**
     * Every branch calls result.getOrThrow first, so a failure handed to the continuation is
     * rethrown before any work, except where a branch catches it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind5.toInt()) {
            0 -> {
                // The call on owner.x with argument 1 happens only when owner.y is true, and
                // always before the suspending call on owner.x.
                val owner = target as nx
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (owner.y) {
                        owner.x.l(1)
                    }
                    val controller = owner.x
                    val spec = owner.A
                    resumed = true
                    if (controller.r(spec, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            1 -> {
                val observer = target as RepositoryObserver
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = observer.repository
                    val store = repository.store
                    // The producer block is wrapped in a channel-based flow with an empty context,
                    // the value -2 and SUSPEND on overflow, exactly as passed to kt.
                    val producer = StoreSuspendBlock(store, null, 1)
                    val overflow = BufferOverflow.SUSPEND
                    val emptyContext = EmptyCoroutineContext
                    val channelFlow = kt(producer, emptyContext, -2, overflow)
                    val flow: Flow<*> = channelFlow
                    val flowContext: CoroutineContext = ua0.b
                    // A flow context must not carry a Job.
                    if (flowContext[Job] != null) {
                        throw IllegalArgumentException("Flow context cannot contain job in it. Had $flowContext")
                    }
                    // An empty context leaves the flow unchanged. Any other context is applied
                    // through f01.c, after the Job check above has passed.
                    val contextFlow = if (flowContext != emptyContext) f01.c(channelFlow, flowContext, 0, null, 6) else flow
                    val transformed = TransformedFlow(contextFlow, repository, 0)
                    val collector = ObserverCollector(observer, 0)
                    resumed = true
                    // Collection keeps this body suspended until the transformed flow completes;
                    // the collector receives each value on the observer's behalf.
                    if (transformed.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            2 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Three fresh IntRefs are shared with the block built next, so it can keep
                    // counters across its own calls.
                    val firstRef = Ref.IntRef()
                    val secondRef = Ref.IntRef()
                    val thirdRef = Ref.IntRef()
                    val owner = target as sa0
                    val handler = owner.v.a
                    val block = zu(firstRef, secondRef, thirdRef, owner, 2)
                    resumed = true
                    fi3.k(handler, block, this)
                    // COROUTINE_SUSPENDED is returned whatever fi3.k does, so this body goes on
                    // only when something resumes this continuation; that second entry just
                    // rethrows or ends.
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            3 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body makes one suspending call on the owner with null, then finishes
                    // with Unit.
                    val owner = target as ne0
                    resumed = true
                    if (owner.b(null, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            4 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body makes one suspending call with the constant ih2.h, then finishes
                    // with Unit.
                    val owner = target as mu0
                    resumed = true
                    if (owner.a(ih2.h, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            5 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body passes the owner and null to na0.B, then finishes with Unit.
                    val owner = target as tw0
                    resumed = true
                    if (na0.B(owner, null, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            6 -> {
                // The value comes either straight from G or, after a suspension, from the resumed
                // result. It must be an r61, or the cast throws ClassCastException before it is
                // wrapped in i41.
                val value: Any?
                if (resumed) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pending: su1 = (target as br1).j as f10
                    resumed = true
                    value = pending.G(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return i41(value as r61)
            }

            7 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body awaits the channel's pending operation through G and then finishes
                    // with Unit.
                    val pending = (target as GfdiChannel).pending
                    resumed = true
                    if (pending.G(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            8 -> {
                // Before the try, a failed result on first entry propagates as is. After a resume,
                // a failure from the write surfaces inside the try and is logged instead.
                val client = target as GarminBleClient
                if (!resumed) {
                    result.getOrThrow()
                }
                // Failures other than cancellation are logged instead of rethrown.
                val failure: Throwable? = try {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        // With no channel, nothing is written, resumed stays false and the body
                        // returns Unit.
                        val channel = client.gfdiChannel
                        if (channel != null) {
                            resumed = true
                            // The frame is built from the arguments 0, 1 and 0, and the write
                            // suspends until the transport accepts it.
                            if (channel.transport.write(GfdiChannel.buildFrame(0, 1, 0), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e
                }
                if (failure != null) {
                    client.log("[GARMIN-BLE] GFDI reopen failed: $failure")
                }
                return Unit
            }

            // The value from g72.D is returned as is, whether it is final or COROUTINE_SUSPENDED.
            // On resume, the delivered value becomes the body's result, so the caller gets the
            // block's outcome.
            9 -> {
                if (resumed) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val block = target as Function2<CoroutineScope, Continuation<Any?>, Any?>
                resumed = true
                return g72.D(block, this)
            }

            10 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body runs the worker's refresh once and finishes with Unit.
                    val worker = target as RefreshWorker
                    resumed = true
                    if (worker.refresh(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            11 -> {
                // Failures other than cancellation are ignored.
                if (resumed) {
                    // After a resume, a failure from syncUntil is swallowed the same way as on the
                    // first pass, while cancellation is still rethrown.
                    try {
                        result.getOrThrow()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                    }
                    return Unit
                }
                result.getOrThrow()
                val sync = target as HistorySync
                try {
                    // The current instant is read once on first entry and fixed as the bound for
                    // this sync run.
                    val now = Instant.now()
                    resumed = true
                    if (sync.syncUntil(now, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
                return Unit
            }

            12 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The handler is built with the argument 2 and passed to the model's events;
                    // the body stays suspended while that call runs.
                    val collector = target as StateCollector
                    val events = collector.model.events
                    val handler = EventHandler(collector, 2)
                    resumed = true
                    if (events.a(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            13 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The relay's hold task (RelayHoldTask) runs with this lambda as its continuation.
                    val hold = RelayHoldTask(target as NotificationRelay, null) as Function2<Any?, Continuation<Any?>, Any?>
                    resumed = true
                    if (hold.invoke(null, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            14 -> {
                // The result is either the set built on API 34 and above or the value from the
                // health client's controller, delivered directly or on resume.
                val manager = target as HealthPermissionManager
                val granted: Any?
                if (resumed) {
                    granted = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // From API 34 the permissions are checked directly against the context.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // LinkedHashSet keeps the order of requiredPermissions. For example, if
                        // three permissions are listed and the first and third return 0
                        // (PackageManager.PERMISSION_GRANTED), the set holds those two in that
                        // order.
                        val grantedSet = LinkedHashSet<String>()
                        for (permission in manager.requiredPermissions.value) {
                            // Only permissions for which checkSelfPermission returns 0 are kept.
                            if (ContextCompat.checkSelfPermission(manager.context, permission) == 0) {
                                grantedSet.add(permission)
                            }
                        }
                        // This path returns at once without setting resumed, so the body never
                        // suspends on API 34 and above.
                        return grantedSet
                    }
                    // Below API 34, the check goes through the health client's controller and may
                    // suspend until it answers.
                    val controller = (manager.healthClient.get() as vi1).b()
                    resumed = true
                    granted = controller.e(this)
                    if (granted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return granted
            }

            15 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body drains the queue once and finishes with Unit.
                    val queue = target as PendingQueue
                    resumed = true
                    if (queue.drain(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            16 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body animates from 0.0f with a spec built from 0.0f, 400.0f, 0.5f and
                    // 1, and stays suspended until zp3.d returns.
                    val animated = (target as bt1).j as ze
                    val start = 0.0f
                    val spec = nt1.C(0.0f, 400.0f, 0.5f, 1)
                    resumed = true
                    if (zp3.d(animated, start, spec, kg3(8), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            17 -> {
                // The body runs to completion on each call, with the flag exactly as the
                // constructor received it.
                result.getOrThrow()
                val activity = target as MainActivity
                val flag = resumed
                // The system bars' body lives in SystemBarsEffect (MainActivityContent launches it).
                SystemBarsEffect.apply(activity, flag)
                return Unit
            }

            18 -> {
                // On resume, the delivered value must be a dv and its field a is unwrapped. On
                // first entry the direct value of y is used. Both paths wrap the value in a new
                // dv, so the caller always gets a dv.
                val received: Any?
                if (resumed) {
                    received = (result.getOrThrow() as dv).a
                } else {
                    result.getOrThrow()
                    val channel = target as qu
                    resumed = true
                    received = channel.y(this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return dv(received)
            }

            19 -> {
                if (resumed) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                // Same pattern as kind 9: the value from g72.D, or the value delivered on resume,
                // is the body's result.
                val source = (target as ScopeSource).source
                resumed = true
                return g72.D(SourceBlock(source, null, 8), this)
            }

            20 -> {
                // Both paths read the scope from target; on resume it is the scope written back
                // before the last suspension.
                val scope: CoroutineScope
                if (resumed) {
                    scope = target as CoroutineScope
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = target as CoroutineScope
                }
                // Waits for one frame after another while the scope stays active.
                while (oh0.E(scope.coroutineContext)) {
                    // A new frame callback is built for each loop pass, before this lambda
                    // suspends on it.
                    val onFrame = zn1(28)
                    target = scope
                    resumed = true
                    // The frame source comes from this lambda's own coroutine context. After each
                    // frame the body re-enters, checks the condition again and returns Unit once
                    // it is false.
                    val frameContext = context
                    if (p62.v(frameContext).a(onFrame, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            21 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body suspends on the C member with the start value 0.0f, then finishes
                    // with Unit.
                    val animated = (target as hc).C
                    val start = 0.0f
                    resumed = true
                    if (animated.e(this, start) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            22 -> {
                // With no selected address the outcome is false and no connect is made, so the
                // state records a failure.
                val model = target as DeviceConnectionModel
                val outcome: Any?
                if (resumed) {
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val manager = model.connectionManager
                    resumed = true
                    val address = manager.deviceRepository.store.selectedDevice.value.address
                    outcome = if (address == null) {
                        false
                    } else {
                        // Connects over BLE to the selected address; the call may suspend, and its
                        // result arrives on resume.
                        manager.connector.connect(address, ConnectionType.BLE, this)
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The outcome must be a Boolean. For example, true gives connected = true and
                // connectionFailed = false, and false gives the reverse.
                val connected = outcome as Boolean
                val state = model.uiState
                // Retries until the state is replaced without a concurrent change.
                do {
                    val current = state.value
                    // If another writer changes the state between the read and compareAndSet, the
                    // loop reads the new value and applies the copy again, so other fields are not
                    // lost.
                    val updated = current.copy(connected = connected, connectionFailed = !connected)
                } while (!state.compareAndSet(current, updated))
                return Unit
            }

            23 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body waits on the job through D and finishes with Unit.
                    val job: su1 = target as rm3
                    resumed = true
                    if (job.D(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            24 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body polls once and finishes with Unit.
                    val poller = target as StatusPoller
                    resumed = true
                    if (poller.poll(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            25 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // This body runs the runner's block through g72.D and finishes with Unit once
                    // it completes.
                    val runner = target as ScopedRunner
                    resumed = true
                    if (g72.D(ScopedRunnerBlock(runner, null, 0), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            26 -> {
                // The edit runs only when both checks on the manager pass; otherwise the body
                // returns Unit and changes nothing.
                val manager = target as jv3
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    var selected: lf? = null
                    // Removes a non-empty selection from an editable field and keeps the cursor at its start.
                    if (!lw3.c(manager.l().b) && manager.h()) {
                        selected = as3.h(manager.l())
                        // The text before and after the selection is taken with the full text
                        // length as the bound, and the two parts are joined into the remaining
                        // text.
                        val before = as3.j(manager.l(), manager.l().a.i.length)
                        val after = as3.i(manager.l(), manager.l().a.i.length)
                        val builder = jf(before)
                        builder.a(after)
                        val remaining = builder.b()
                        val cursor = lw3.f(manager.l().b)
                        val newValue = jv3.b(remaining, ut3.a(cursor, cursor))
                        manager.c.k(newValue)
                        // After the new value is written, the state is set to None and flag e on
                        // the manager's a is set, in that order.
                        manager.r(di1.None)
                        manager.a.e = true
                    }
                    if (selected != null) {
                        val clipboard = manager.g
                        if (clipboard != null) {
                            val entry = nt1.D(selected)
                            // resumed is set only when a selection was taken and a clipboard
                            // exists. The clipboard call's return value is not checked, and the
                            // body returns Unit right after it.
                            resumed = true
                            (clipboard as g8).a(entry)
                        }
                    }
                }
                return Unit
            }

            27 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loader = target as DataLoader
                    resumed = true
                    if (loader.load(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            28 -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Same pattern as kind 2: one shared IntRef goes to the block, and after fi3.k
                    // this body always returns COROUTINE_SUSPENDED.
                    val ref = Ref.IntRef()
                    val owner = target as qx3
                    val handler = owner.v.a
                    val block = ky(ref, owner, 9)
                    resumed = true
                    fi3.k(handler, block, this)
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            else -> {
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The fallback body runs the updater once and finishes with Unit.
                    val updater = target as SettingsUpdater
                    resumed = true
                    if (updater.update(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
