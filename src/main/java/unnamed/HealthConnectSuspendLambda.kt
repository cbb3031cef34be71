/*
 * Runs several unrelated suspend bodies in one SuspendLambda class, chosen by kind, with a
 * receiver in outer and an input in argument. Kind 0 shows a floating action mode and waits for it
 * to end, 1 publishes a pending request until it completes, and 2 runs a repository task on the IO
 * dispatcher. Kind 3 refreshes or forwards a package name through a session tracker, 4 to 7 bridge
 * Health Connect aggregate, grouped aggregate, insert and read calls into coroutines, and 8 and 9
 * insert records. The ProfileLoader kind turns a loaded body profile into device fields. invoke
 * always runs a fresh instance, and started lets a resumed pass skip setup and go straight to its
 * finishing steps.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import android.health.connect.ReadRecordsRequest
import android.os.Looper
import androidx.health.connect.client.records.Record

class HealthConnectSuspendLambda(
    var outer: Any?,
    val argument: Any?,
    continuation: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    /**
     * Set just before the first suspending call. When it is set, invokeSuspend treats result as
     * that call's outcome and does not redo setup.
     */
    var started = false

    /**
     * Builds the profile kind with outer null. The first pass later stores the profile mapper in
     * outer.
     */
    constructor(profileLoader: ProfileLoader, continuation: Continuation<*>?) : this(null, profileLoader, continuation, 10)

    /**
     * Each call runs a new instance with the same outer and argument, so started is false and
     * setup runs from the top. Any kind not listed goes through the ProfileLoader constructor,
     * which casts argument.
     */
    override fun invoke(completion: Any?): Any? {
        val continuation = completion as Continuation<*>?
        return when (kind) {
            0.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 0).invokeSuspend(Result.success(Unit))
            1.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 1).invokeSuspend(Result.success(Unit))
            2.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 2).invokeSuspend(Result.success(Unit))
            3.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 3).invokeSuspend(Result.success(Unit))
            4.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 4).invokeSuspend(Result.success(Unit))
            5.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 5).invokeSuspend(Result.success(Unit))
            6.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 6).invokeSuspend(Result.success(Unit))
            7.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 7).invokeSuspend(Result.success(Unit))
            8.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 8).invokeSuspend(Result.success(Unit))
            9.toByte() -> HealthConnectSuspendLambda(outer, argument, continuation, 9).invokeSuspend(Result.success(Unit))
            else -> HealthConnectSuspendLambda(argument as ProfileLoader, continuation).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever the inner call suspends. Otherwise kinds 0, 1, 3, 8 and
     * 9 return Unit, kinds 2 and 4 to 7 return the inner call's value, and the profile kind
     * returns a list of device fields.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                // outer is the toolbar. Its state and view are read up front because the teardown
                // below needs them on both the first and the resumed pass.
                val toolbar = this.outer as ActionModeToolbar
                val state = toolbar.state
                val view = toolbar.view
                val started = this.started
                val failure: Throwable?
                if (started) {
                    if (!started) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failed result is kept instead of thrown, so the teardown still
                    // runs before the failure is rethrown.
                    failure = try {
                        CommonHelpers.throwOnFailure(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    CommonHelpers.throwOnFailure(result)
                    // actionModeResult is handed to the callbacks and its done is awaited below,
                    // so the first pass waits until done completes.
                    val actionModeResult = ActionModeResult()
                    val request = argument as ToolbarRequest
                    var callbacks = ToolbarCallbacks(
                        actionModeResult,
                        ToolbarAction(toolbar, request, 0),
                        ToolbarAction(toolbar, request, 1),
                        view,
                    )
                    // A non-null transformer may replace the callbacks, while a null return from
                    // it keeps the originals.
                    val transformer = toolbar.callbackTransformer
                    if (transformer != null) {
                        val transformed = transformer.invoke(callbacks) as ToolbarCallbacks?
                        if (transformed != null) {
                            callbacks = transformed
                        }
                    }
                    // Off the view's looper, including when the view has no handler, the show step
                    // is posted. Each call posts its own runnable, bound to this call's callbacks
                    // and result; the toolbar keeps it so the teardown can drop it.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        val showRunnable = ShowActionModeRunnable(toolbar, callbacks, actionModeResult, 0)
                        toolbar.showRunnable = showRunnable
                        view.post(showRunnable)
                    } else {
                        // 1 is ActionMode.TYPE_FLOATING
                        val mode = view.startActionMode(ActionModeCallbackAdapter(callbacks), 1)
                        // If the view starts no action mode, Unit is returned at once, with no
                        // wait and none of the teardown below.
                        if (mode == null) {
                            return unit
                        }
                        toolbar.actionMode = mode
                    }
                    failure = try {
                        // started is set before the await, so a resumption lands in the started
                        // branch above and then reaches the teardown.
                        this.started = true
                        val awaited = actionModeResult.done.await(this)
                        // The inner if turns any finished await into Unit, so only a real
                        // suspension returns here. A throw from the await is caught and kept as
                        // failure.
                        if ((if (awaited !== suspended) unit else awaited) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Tear the action mode down on the view's thread, whether or not the wait failed
                state.clear()
                if (Looper.myLooper() !== view.handler?.looper) {
                    // The hide runnable is created once and cached on the toolbar, so later
                    // teardowns post the same object.
                    var hideRunnable = toolbar.hideRunnable
                    if (hideRunnable == null) {
                        hideRunnable = DispatchRunnable(toolbar, 4)
                        toolbar.hideRunnable = hideRunnable
                    }
                    view.post(hideRunnable)
                } else {
                    val actionMode = toolbar.actionMode
                    if (actionMode != null) {
                        actionMode.finish()
                    }
                }
                // A show runnable that was posted but has not run yet is removed, so it does not
                // run after this teardown.
                val showRunnable = toolbar.showRunnable
                if (showRunnable != null) {
                    view.removeCallbacks(showRunnable)
                }
                // actionMode is cleared before any failure is rethrown, so the toolbar never keeps
                // a finished mode.
                toolbar.actionMode = null
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            1.toByte() -> {
                // The request sits in the holder's state for the length of the wait and is reset
                // to null afterwards, whether the wait finished or failed.
                val request = argument as PendingRequest
                val state = (outer as PendingRequestHolder).state
                val started = this.started
                val failure: Throwable?
                if (started) {
                    if (!started) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    failure = try {
                        CommonHelpers.throwOnFailure(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    CommonHelpers.throwOnFailure(result)
                    failure = try {
                        // The request is published before started is set. Any throw inside the
                        // try, including from the await, is kept and rethrown only after state is
                        // reset.
                        state.value = request
                        this.started = true
                        val awaited = request.done.await(this)
                        if ((if (awaited !== suspended) unit else awaited) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                state.value = null
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            2.toByte() -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(value)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(value)
                    val repository = outer as BackgroundRepository
                    val text = argument as String
                    this.started = true
                    // The background lambda's result becomes this body's result. If withContext
                    // suspends, the value later arrives in result and is returned after the
                    // failure check.
                    value = Coroutines.withContext(AppDispatchers.IO, BackgroundSuspendLambda(repository, text, null, 5), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            3.toByte() -> {
                var outcome: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(result)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val tracker = outer as SessionTracker
                    val packageName = argument as String
                    this.started = true
                    var handled: Any?
                    if (!tracker.closed) {
                        val connected = tracker.connected
                        if (connected && tracker.needsRefresh && tracker.refreshAllowed) {
                            tracker.needsRefresh = false
                            tracker.refreshAllowed = false
                            val level = DebugFlags.level
                            val levelAgain = DebugFlags.level
                            handled = tracker.refresh(this)
                            // Only refresh can suspend here. Any finished value it returns is
                            // replaced with Unit.
                            if (handled !== suspended) {
                                handled = unit
                            }
                        } else {
                            if (connected) {
                                tracker.handle(packageName)
                            } else {
                                tracker.enqueue(packageName)
                            }
                            handled = unit
                        }
                    } else {
                        handled = unit
                    }
                    if (handled === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4.toByte() -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(value)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(value)
                    val client = outer as HealthConnectPlatformClient
                    val query = argument as AggregateQuery
                    this.started = true
                    // The platform callback API is bridged with a cancellable continuation around
                    // the intercepted continuation, and ContinuationOutcomeReceiver is handed that
                    // continuation to receive the outcome.
                    val cancellable = CancellableContinuationImpl<Any?>(1, IntrinsicsHelpers.intercepted(this))
                    // initCancellability runs before the platform call is issued, so the wait can
                    // be cancelled while it is pending.
                    cancellable.initCancellability()
                    client.healthConnectManager.aggregate(
                        RequestConverters.toPlatformAggregateRequest(query),
                        client.executor,
                        ContinuationOutcomeReceiver(cancellable),
                    )
                    // getResult returns COROUTINE_SUSPENDED if the outcome has not arrived yet. If
                    // it has, getResult returns the value or throws the failure.
                    value = cancellable.getResult()
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            5.toByte() -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(value)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(value)
                    val client = outer as HealthConnectPlatformClient
                    val query = argument as PeriodAggregateQuery
                    this.started = true
                    val cancellable = CancellableContinuationImpl<Any?>(1, IntrinsicsHelpers.intercepted(this))
                    cancellable.initCancellability()
                    // Uses the same bridge as the aggregate kind, except that the grouping period
                    // is passed separately from the converted request.
                    client.healthConnectManager.aggregateGroupByPeriod(
                        RequestConverters.toPlatformAggregateGroupByPeriodRequest(query),
                        query.period,
                        client.executor,
                        ContinuationOutcomeReceiver(cancellable),
                    )
                    value = cancellable.getResult()
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            6.toByte() -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(value)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(value)
                    val client = outer as HealthConnectPlatformClient
                    val records = argument as List<*>
                    this.started = true
                    val cancellable = CancellableContinuationImpl<Any?>(1, IntrinsicsHelpers.intercepted(this))
                    cancellable.initCancellability()
                    val healthConnectManager = client.healthConnectManager
                    // Each element of records is cast to the androidx Record and mapped to its
                    // platform form in order. An element of another type fails the cast.
                    val platformRecords = ArrayList<android.health.connect.datatypes.Record>(
                        CollectionHelpers.collectionSizeOrDefault(records, 10)
                    )
                    for (record in records) {
                        platformRecords.add(RecordMapper.toPlatform(record as Record))
                    }
                    // The insert is issued only after every record has been mapped, so a mapping
                    // failure throws before any platform call.
                    healthConnectManager.insertRecords(platformRecords, client.executor, ContinuationOutcomeReceiver(cancellable))
                    value = cancellable.getResult()
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            7.toByte() -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(value)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(value)
                    val client = outer as HealthConnectPlatformClient
                    val query = argument as ReadQuery
                    this.started = true
                    val cancellable = CancellableContinuationImpl<Any?>(1, IntrinsicsHelpers.intercepted(this))
                    cancellable.initCancellability()
                    // The converted request is cast to a platform ReadRecordsRequest of Record,
                    // then goes through the same continuation bridge as the aggregate kinds.
                    client.healthConnectManager.readRecords(
                        RequestConverters.toPlatformReadRecordsRequest(query) as ReadRecordsRequest<android.health.connect.datatypes.Record>,
                        client.executor,
                        ContinuationOutcomeReceiver(cancellable),
                    )
                    value = cancellable.getResult()
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            8.toByte() -> {
                var outcome: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(result)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val inserter = outer as RecordInserter
                    val records = argument as List<*>
                    this.started = true
                    // The work is delegated to the inserter, and only its suspension is passed up.
                    // A finished insert yields Unit, and on resume the result is only checked for
                    // failure.
                    if (inserter.insertRecords(records, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            9.toByte() -> {
                var outcome: Any? = unit
                val started = this.started
                if (started) {
                    if (started) {
                        CommonHelpers.throwOnFailure(result)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val inserter = outer as RecordInserter
                    // A single record is wrapped in a one-element list so it can share the
                    // list-based insert with the previous kind.
                    val records = ArrayUtils.listOfSingle(argument as Record)
                    this.started = true
                    if (inserter.insertRecords(records, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                var value = result
                val started = this.started
                val mapper: ProfileMapper
                if (started) {
                    if (!started) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mapper = this.outer as ProfileMapper
                    CommonHelpers.throwOnFailure(value)
                } else {
                    CommonHelpers.throwOnFailure(value)
                    // The mapper is stored in outer before the load, so the resumed pass reads it
                    // back from there.
                    mapper = ProfileLoader.MAPPER
                    val source = (argument as ProfileLoader).source
                    this.outer = mapper
                    this.started = true
                    // source yields the BodyMetrics. If it suspends, the profile later arrives as
                    // result and the mapping below runs on the resumed pass.
                    val loaded = source.invoke(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    value = loaded
                }
                val profile = value as BodyMetrics
                // Values outside the accepted ranges are sent as 0
                val weight = profile.weightKg
                val weightHg: Int
                if (weight != null) {
                    // Weight is sent in tenths of a kilogram: 72.34 becomes 723.4 and rounds to
                    // 723, which is kept only if WEIGHT_HG_RANGE contains it.
                    val rounded = Math.round(weight.toDouble() * 10.0).toInt()
                    var checked: Int? = rounded
                    val range = ProfileLoader.WEIGHT_HG_RANGE
                    val first = range.first
                    if (rounded > range.last || first > rounded) {
                        checked = null
                    }
                    weightHg = if (checked != null) checked else 0
                } else {
                    weightHg = 0
                }
                val hg = DeviceRequirements("body_hg", weightHg.toString())
                val height = profile.heightCm
                val heightCm: Int
                if (height != null) {
                    // Height is rounded to whole centimetres, so 179.6 becomes 180, and is then
                    // checked against HEIGHT_CM_RANGE.
                    val rounded = Math.round(height.toDouble()).toInt()
                    var checked: Int? = rounded
                    val range = ProfileLoader.HEIGHT_CM_RANGE
                    val first = range.first
                    if (rounded > range.last || first > rounded) {
                        checked = null
                    }
                    heightCm = if (checked != null) checked else 0
                } else {
                    heightCm = 0
                }
                val cm = DeviceRequirements("body_cm", heightCm.toString())
                var birthYearValue = 0
                var birthYear = profile.birthYear
                if (birthYear != null) {
                    // The year is checked against BIRTH_YEAR_RANGE, and a missing or out-of-range
                    // year leaves birthYearValue at 0.
                    val year = birthYear.toInt()
                    val range = ProfileLoader.BIRTH_YEAR_RANGE
                    val first = range.first
                    if (year > range.last || first > year) {
                        birthYear = null
                    }
                    if (birthYear != null) {
                        birthYearValue = birthYear
                    }
                }
                val birth = DeviceRequirements("birth_year", birthYearValue.toString())
                // A missing sex is sent as "0", and the two known values map to the single letters
                // f and m.
                val sex = when (profile.sex) {
                    null -> "0"
                    Sex.FEMALE -> "f"
                    Sex.MALE -> "m"
                }
                // Returns the four fields in a fixed order (body_hg, body_cm, birth_year, sex),
                // each carrying its value as a string.
                return ArrayUtils.listOf(arrayOf(hg, cm, birth, DeviceRequirements("sex", sex)))
            }
        }
    }
}
