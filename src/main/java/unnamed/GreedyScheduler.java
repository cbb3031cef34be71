/*
 * Decides when each WorkSpec may start and passes it to workLauncher. schedule and onExecuted
 * first check once whether the scheduler is enabled and register it with the ConstraintController
 * one time. For each ENQUEUED spec that workTracker does not already hold, schedule takes the
 * later of the spec's next run time and a backoff time. A future start goes to DelayedScheduler, a
 * spec with non-default constraints gets a WorkerFactory job kept in activeFutures, and any other
 * spec gets a token from workTracker that is passed straight to workLauncher.postUpdate.
 * onConstraintsChanged, onChanged and onExecuted later start, tear down or withdraw work for a
 * single id, and backoffStates and activeFutures are only read or written under lock.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class GreedyScheduler implements Scheduler, ConstraintsCallback, StateChangeListener {

    /**
     * Stays null until the first schedule or onExecuted call, which caches ConfigChecker.isEnabled
     * here so the check runs once.
     */
    public Boolean eligible;
    public final PathBuilder constraintsController;
    public final Context context;
    public final DelayedScheduler delayedScheduler;
    /**
     * Set when an enabled call first registers this scheduler with controller, so addListener runs
     * only once.
     */
    public boolean registered;
    /**
     * Holds StartStopTokens per work id. containsDelegate is checked before a spec is started, and
     * findDelegate or obtainDelegate supply the token.
     */
    public final SharedStateHolder workTracker = new SharedStateHolder(new MapBacking((byte) 4));
    public final SharedStateHolder workLauncher;
    public final WearDataHolder workConstraintsTracker;
    public final Configuration configuration;
    /**
     * Keyed by WorkGenerationalId and guarded by lock. Holds the attempt count and the time when an id
     * was first scheduled.
     */
    public final HashMap backoffStates = new HashMap();
    public final TaskConfig config;

    public final ConstraintController controller;
    /**
     * Guarded by lock. There is at most one constraint job per WorkGenerationalId.
     */
    public final HashMap activeFutures = new HashMap();
    public final Object lock = new Object();

    static {
        LoggerFactory.setTag("GreedyScheduler");
    }

    public GreedyScheduler(Context context, Configuration configuration, ConstraintSource constraintsProvider, ConstraintController requestTracker, SharedStateHolder workLauncher, TaskConfig config) {
        this.context = context;
        TypedHolder buffer = configuration.buffer;
        this.delayedScheduler = new DelayedScheduler(this, buffer, configuration.clock);
        this.workConstraintsTracker = new WearDataHolder(buffer, workLauncher);
        this.config = config;
        this.constraintsController = new PathBuilder(constraintsProvider);
        this.configuration = configuration;
        this.controller = requestTracker;
        this.workLauncher = workLauncher;
    }

    @Override
    public final boolean canReschedule() {
        return false;
    }

    /**
     * Removes any delayed start posted for workSpecId, both from the runnables map and from the
     * handler. Then, for each token listed under that id, it cancels the token's scheduled removal
     * and passes the token to workLauncher.postInsert with -512. A disabled scheduler returns
     * before any of this.
     */
    @Override
    public final void onExecuted(String workSpecId) {
        Boolean enabled = this.eligible;
        if (enabled == null) {
            enabled = ConfigChecker.isEnabled(this.context, this.configuration);
            this.eligible = enabled;
        }
        if (!enabled.booleanValue()) {
            LoggerFactory.getLogger().getClass();
            return;
        }
        if (!this.registered) {
            this.controller.addListener(this);
            this.registered = true;
        }
        LoggerFactory.getLogger().getClass();
        DelayedScheduler delayedScheduler = this.delayedScheduler;
        if (delayedScheduler != null) {
            Runnable remove = (Runnable) delayedScheduler.runnables.remove(workSpecId);
            if (remove != null) {
                ((Handler) delayedScheduler.buffer.value).removeCallbacks(remove);
            }
        }
        SharedStateHolder sharedStateHolder = this.workTracker;
        sharedStateHolder.getClass();
        workSpecId.getClass();
        List<StartStopToken> listForWorkSpecId;
        // The token list is read under the holder's own lock, and the loop below runs outside that
        // lock.
        synchronized (sharedStateHolder.lock) {
            listForWorkSpecId = ((MapBacking) sharedStateHolder.source).getListFor(workSpecId);
        }
        for (StartStopToken id : listForWorkSpecId) {
            this.workConstraintsTracker.cancelRemoval(id);
            SharedStateHolder sharedStateHolder2 = this.workLauncher;
            sharedStateHolder2.getClass();
            sharedStateHolder2.postInsert(id, -512);
        }
    }

    /**
     * With a NoKey value, a spec that workTracker does not already hold gets a token with a
     * scheduled removal, and that token goes to workLauncher.postUpdate. Any other value passes
     * the existing token, if there is one, to postInsert with the priority read from the value, so
     * such values must be ConstraintValue instances or the cast throws.
     */
    @Override
    public final void onConstraintsChanged(WorkSpec workSpec, KeyValue constraint) {
        WorkGenerationalId generationalId = ScreenHelpers.toDomainModel(workSpec);
        boolean z = constraint instanceof NoKey;
        SharedStateHolder sharedStateHolder = this.workLauncher;
        WearDataHolder workConstraintsTracker = this.workConstraintsTracker;
        SharedStateHolder sharedStateHolder2 = this.workTracker;
        if (!z) {
            LoggerFactory logger = LoggerFactory.getLogger();
            generationalId.toString();
            logger.getClass();
            // obtainDelegate may return null when no token exists for this id, and then nothing is
            // passed on.
            StartStopToken obtainDelegate = sharedStateHolder2.obtainDelegate(generationalId);
            if (obtainDelegate != null) {
                workConstraintsTracker.cancelRemoval(obtainDelegate);
                int priority = ((ConstraintValue) constraint).priority;
                sharedStateHolder.getClass();
                sharedStateHolder.postInsert(obtainDelegate, priority);
                return;
            }
            return;
        }
        if (sharedStateHolder2.containsDelegate(generationalId)) {
            return;
        }
        LoggerFactory logger = LoggerFactory.getLogger();
        generationalId.toString();
        logger.getClass();
        // A removal is scheduled with workConstraintsTracker before the token reaches
        // workLauncher.postUpdate.
        StartStopToken findDelegate = sharedStateHolder2.findDelegate(generationalId);
        workConstraintsTracker.scheduleRemoval(findDelegate);
        sharedStateHolder.getClass();
        sharedStateHolder.postUpdate(findDelegate, null);
    }

    @Override
    public final void schedule(WorkSpec... workSpecs) {
        Boolean enabled = this.eligible;
        if (enabled == null) {
            enabled = ConfigChecker.isEnabled(this.context, this.configuration);
            this.eligible = enabled;
        }
        if (!enabled.booleanValue()) {
            LoggerFactory.getLogger().getClass();
            return;
        }
        if (!this.registered) {
            this.controller.addListener(this);
            this.registered = true;
        }
        // hashSet collects the specs that need a WorkerFactory job, and hashSet2 collects their
        // ids.
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        for (WorkSpec apiModel : workSpecs) {
            WorkGenerationalId generationalId = ScreenHelpers.toDomainModel(apiModel);
            // A spec that already holds a token in workTracker is skipped entirely.
            if (!this.workTracker.containsDelegate(generationalId)) {
                long nextAllowedTime;
                synchronized (this.lock) {
                    WorkGenerationalId id = ScreenHelpers.toDomainModel(apiModel);
                    BackoffState backoffState = (BackoffState) this.backoffStates.get(id);
                    // The first time an id is seen, its current runAttemptCount and the wall-clock
                    // time are recorded. Later calls reuse that record, so the backoff counts only
                    // the attempts made since then.
                    if (backoffState == null) {
                        int i = apiModel.runAttemptCount;
                        long currentTimeMillis = System.currentTimeMillis();
                        backoffState = new BackoffState(i, currentTimeMillis);
                        this.backoffStates.put(id, backoffState);
                    }
                    // Every attempt beyond the fifth pushes the earliest start back by 30 seconds.
                    nextAllowedTime = (Math.max((apiModel.runAttemptCount - backoffState.attemptCount) - 5, 0) * 30000L) + backoffState.timestamp;
                }
                long calculateNextRunTime = apiModel.calculateNextRunTime();
                // The later of the spec's own next run time and the backoff time decides the
                // earliest start.
                long max = Math.max(calculateNextRunTime, nextAllowedTime);
                long currentTimeMillis2 = System.currentTimeMillis();
                // Only ENQUEUED specs are acted on, and specs in any other state are left
                // untouched.
                if (apiModel.state == WorkInfo.State.ENQUEUED) {
                    if (currentTimeMillis2 < max) {
                        DelayedScheduler delayedScheduler = this.delayedScheduler;
                        if (delayedScheduler != null) {
                            TypedHolder typedHolder = delayedScheduler.buffer;
                            HashMap hashMap = delayedScheduler.runnables;
                            // A runnable already posted for this id is cancelled first, so each id
                            // has at most one pending delayed start.
                            Runnable runnable = (Runnable) hashMap.remove(apiModel.id);
                            if (runnable != null) {
                                ((Handler) typedHolder.value).removeCallbacks(runnable);
                            }
                            DelayedWorkRunnable r = new DelayedWorkRunnable(delayedScheduler, false, apiModel, (byte) 6);
                            hashMap.put(apiModel.id, r);
                            // The delay is measured from a fresh clock reading taken just before
                            // posting.
                            long currentTimeMillis3 = max - System.currentTimeMillis();
                            ((Handler) typedHolder.value).postDelayed(r, currentTimeMillis3);
                        }
                    } else if (!Intrinsics.areEqual(NetworkConstraints.DEFAULT, apiModel.constraints)) {
                        // With non-default constraints, a spec that needs device idle or has
                        // content URI triggers is only logged here. All other such specs are
                        // collected for a WorkerFactory job below.
                        if (apiModel.constraints.requiresDeviceIdle) {
                            LoggerFactory logger = LoggerFactory.getLogger();
                            apiModel.toString();
                            logger.getClass();
                        } else if (!((Collection) apiModel.constraints.contentUriTriggers).isEmpty()) {
                            LoggerFactory logger = LoggerFactory.getLogger();
                            apiModel.toString();
                            logger.getClass();
                        } else {
                            hashSet.add(apiModel);
                            hashSet2.add(apiModel.id);
                        }
                    } else if (!this.workTracker.containsDelegate(ScreenHelpers.toDomainModel(apiModel))) {
                        LoggerFactory.getLogger().getClass();
                        SharedStateHolder sharedStateHolder = this.workTracker;
                        sharedStateHolder.getClass();
                        StartStopToken findDelegate = sharedStateHolder.findDelegate(ScreenHelpers.toDomainModel(apiModel));
                        this.workConstraintsTracker.scheduleRemoval(findDelegate);
                        SharedStateHolder sharedStateHolder2 = this.workLauncher;
                        sharedStateHolder2.getClass();
                        sharedStateHolder2.postUpdate(findDelegate, null);
                    }
                }
            }
        }
        // WorkerFactory.create receives the spec, the executor and this scheduler as callback. An
        // id already present in activeFutures keeps its existing job.
        synchronized (this.lock) {
            if (!hashSet.isEmpty()) {
                TextUtils.join(",", hashSet2);
                LoggerFactory.getLogger().getClass();
                for (WorkSpec apiModel2 : (HashSet<WorkSpec>) hashSet) {
                    WorkGenerationalId generationalId2 = ScreenHelpers.toDomainModel(apiModel2);
                    if (!this.activeFutures.containsKey(generationalId2)) {
                        ThrowableHandlingJob job = WorkerFactory.create(this.constraintsController, apiModel2, this.config.executor, this);
                        this.activeFutures.put(generationalId2, job);
                    }
                }
            }
        }
    }

    /**
     * Cancels the token's scheduled removal and the job stored for the id. When needsReschedule is
     * true the backoff record is kept, so the next schedule call still counts earlier attempts;
     * otherwise the record is dropped.
     */
    @Override
    public final void onChanged(WorkGenerationalId workSpecId, boolean needsReschedule) {
        StartStopToken obtainDelegate = this.workTracker.obtainDelegate(workSpecId);
        if (obtainDelegate != null) {
            this.workConstraintsTracker.cancelRemoval(obtainDelegate);
        }
        Job remove;
        synchronized (this.lock) {
            // The job is removed under lock but cancelled only after the lock is released.
            remove = (Job) this.activeFutures.remove(workSpecId);
        }
        if (remove != null) {
            LoggerFactory.getLogger().getClass();
            Objects.toString(workSpecId);
            remove.cancel(null);
        }
        if (needsReschedule) {
            return;
        }
        synchronized (this.lock) {
            this.backoffStates.remove(workSpecId);
        }
    }
}
