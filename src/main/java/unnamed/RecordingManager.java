/*
 * Tracks which owner holds each recording or live session, keyed by capability and session id,
 * alongside per-recording workout state, start clock readings and a small cache of final results.
 * Most public methods lock the instance; removeSession, publish, cacheResult, trimCache and
 * onStateChanged take no lock and are called from those locked methods. Sessions are registered by
 * startSession or claimLive, advanced by updateSession and finishRecording, and ended by the stop
 * and release methods or by stopIdleRecordings. An ended recording's final state can go into
 * recentResults, so later updates and result queries still find it. Each change to the owner map
 * is followed by publish, which pushes a fresh snapshot list to statusFlow.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecordingManager {
    public static final Set sessionKinds = dl.v0(new String[]{"recording", "live"});
    /**
     * Returns the current time in milliseconds as a Number, read through longValue wherever a
     * timestamp is needed.
     */
    public final Function0 clock;
    /**
     * Maps SessionKey(capability, sessionId) to the owner string; insertion order is the order in
     * which publish lists sessions.
     */
    public final LinkedHashMap sessionOwners;
    /**
     * Recording session id to the clock reading taken when startSession registered it;
     * updateSession uses it to spot states from an earlier run.
     */
    public final LinkedHashMap startTimes;
    /**
     * WorkoutState per recording session id, created only for RECORD-mode starts; removeSession
     * drops it together with the owner entry.
     */
    public final LinkedHashMap sessionStates;
    /**
     * Final states keyed by ResultKey(owner, sessionId), kept in caching order and capped at 16
     * entries by trimCache.
     */
    public final LinkedHashMap recentResults;
    /**
     * publisher is the writable flow, and statusFlow exposes the same flow read-only to
     * collectors.
     */
    public final MutableStateFlow publisher;
    public final StateFlow statusFlow;

    public RecordingManager() {
        this(CurrentTimeMillisSource.INSTANCE::invoke);
    }

    /** The clock is a seam for tests; the app uses the wall clock. */
    public RecordingManager(Function0 clock) {
        this.clock = clock;
        this.sessionOwners = new LinkedHashMap();
        this.startTimes = new LinkedHashMap();
        this.sessionStates = new LinkedHashMap();
        this.recentResults = new LinkedHashMap();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.publisher = MutableStateFlow;
        this.statusFlow = FlowKt.asStateFlow(MutableStateFlow);
        ArrayList arrayList = new ArrayList();
        List sortedWith = CollectionsKt.sortedWith(arrayList, (first, second) -> Long.compare(((OpenLinkRecordingState) ((Pair) first).getSecond()).atMillis, ((OpenLinkRecordingState) ((Pair) second).getSecond()).atMillis));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            Pair durationPair = (Pair) it.next();
            this.recentResults.put((ResultKey) durationPair.getFirst(), (OpenLinkRecordingState) durationPair.getSecond());
        }
        trimCache();
        // Publishes a snapshot of the owner map, which is still empty at this point.
        publish();
    }

    /**
     * Removes the recording only when str is its current owner; any other caller or an unknown id
     * leaves everything unchanged, with no signal back.
     */
    public final synchronized void stopRecording(String sessionId, String str) {
        SessionKey sessionKey = new SessionKey("recording", sessionId);
        if (Intrinsics.areEqual(this.sessionOwners.get(sessionKey), str)) {
            removeSession(sessionKey);
            publish();
        }
    }

    /**
     * Grants the live session to str2 if no one holds it, returns true without republishing when
     * str2 already holds it, and returns false when another owner does.
     */
    public final boolean claimLive(String str, String str2) {
        synchronized (this) {
            SessionKey sessionKey = new SessionKey("live", str);
            String str3 = (String) this.sessionOwners.get(sessionKey);
            if (str3 != null && !str3.equals(str2)) {
                return false;
            }
            if (str3 == null) {
                this.sessionOwners.put(sessionKey, str2);
                publish();
            }
            return true;
        }
    }

    /**
     * Does not publish, so each caller publishes after it; for live keys only the owner entry
     * goes, since only recordings have start times and workout states.
     */
    public final void removeSession(SessionKey sessionKey) {
        this.sessionOwners.remove(sessionKey);
        if (sessionKey.capability.equals("recording")) {
            String str = sessionKey.sessionId;
            this.startTimes.remove(str);
            this.sessionStates.remove(str);
        }
    }

    public final synchronized ArrayList stopIdleRecordings() {
        long longValue = ((Number) this.clock.invoke()).longValue();
        LinkedHashMap linkedHashMap = this.sessionStates;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            WorkoutState workoutState = (WorkoutState) entry.getValue();
            // Picks states that are stopping and whose stoppedAtMillis is at least 1800000 ms (30
            // minutes) before now: with stoppedAtMillis 1,000,000, a clock of 2,800,000 stops it
            // and 2,799,999 keeps it.
            if (workoutState.stopping && longValue - workoutState.stoppedAtMillis >= 1800000) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        List list = CollectionsKt.toList(linkedHashMap2.keySet());
        ArrayList arrayList = new ArrayList();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            SessionKey sessionKey = new SessionKey("recording", str);
            String str2 = (String) this.sessionOwners.get(sessionKey);
            Pair autoStopResult;
            // A state with no owner entry is not reported; the returned pairs only carry
            // recordings that were actually removed, each with the owner it was removed from.
            if (str2 == null) {
                autoStopResult = null;
            } else {
                removeSession(sessionKey);
                OpenLinkRecordingState openLinkRecordingState = new OpenLinkRecordingState(str, "", SessionStatus.STOPPED, "host_stopped", ((Number) this.clock.invoke()).longValue(), null);
                cacheResult(str, str2, openLinkRecordingState);
                autoStopResult = new Pair(str2, openLinkRecordingState);
            }
            if (autoStopResult != null) {
                arrayList.add(autoStopResult);
            }
        }
        // Publishes whenever any idle state was found, even if none had an owner to remove.
        if (!list.isEmpty()) {
            publish();
        }
        return arrayList;
    }

    /**
     * Returns the latest state held for the recording only when str2 owns it; a non-owner or a
     * session without workout state gets null.
     */
    public final synchronized OpenLinkRecordingState getLastResult(String str, String str2) {
        OpenLinkRecordingState openLinkRecordingState;
        if (Intrinsics.areEqual(this.sessionOwners.get(new SessionKey("recording", str)), str2)) {
            WorkoutState workoutState = (WorkoutState) this.sessionStates.get(str);
            openLinkRecordingState = workoutState != null ? workoutState.last : null;
        } else {
            openLinkRecordingState = null;
        }
        return openLinkRecordingState;
    }

    /**
     * str is the capability and str2 the session id, matching SessionKey's argument order.
     */
    public final synchronized String getOwner(String str, String str2) {
        return (String) this.sessionOwners.get(new SessionKey(str, str2));
    }

    /**
     * Builds a new SessionEntry list in owner-map order; MutableStateFlow skips a value equal to
     * its current one, so collectors only see snapshots that differ.
     */
    public final void publish() {
        LinkedHashMap linkedHashMap = this.sessionOwners;
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            SessionKey sessionKey = (SessionKey) entry.getKey();
            arrayList.add(new SessionEntry((String) entry.getValue(), sessionKey.capability, sessionKey.sessionId));
        }
        this.publisher.setValue(arrayList);
    }

    /**
     * Returns true only when str2 held the live session and it was removed.
     */
    public final boolean releaseLive(String str, String str2) {
        synchronized (this) {
            SessionKey sessionKey = new SessionKey("live", str);
            if (Intrinsics.areEqual(this.sessionOwners.get(sessionKey), str2)) {
                removeSession(sessionKey);
                publish();
                return true;
            }
            return false;
        }
    }

    /**
     * Stops each session owned by str with capability str2; when z is true, recordings that have a
     * workout state are left running, so only live sessions and non-RECORD registrations are
     * stopped.
     */
    public final synchronized ArrayList stopSessions(String str, String str2, boolean z) {
        LinkedHashMap linkedHashMap = this.sessionOwners;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            SessionKey sessionKey = (SessionKey) entry.getKey();
            if (Intrinsics.areEqual((String) entry.getValue(), str) && sessionKey.capability.equals(str2) && (!z || !sessionKey.capability.equals("recording") || !this.sessionStates.containsKey(sessionKey.sessionId))) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        List list = CollectionsKt.toList(linkedHashMap2.keySet());
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            SessionKey sessionKey2 = (SessionKey) it2.next();
            boolean equals = sessionKey2.capability.equals("recording");
            OpenLinkRecordingState openLinkRecordingState = null;
            // The workout state must be read before removeSession, which deletes it.
            WorkoutState workoutState = equals ? (WorkoutState) this.sessionStates.get(sessionKey2.sessionId) : null;
            removeSession(sessionKey2);
            if (equals) {
                String str3 = sessionKey2.sessionId;
                openLinkRecordingState = new OpenLinkRecordingState(str3, "", SessionStatus.STOPPED, "host_stopped", ((Number) this.clock.invoke()).longValue(), null);
            }
            // Only recordings that had a workout state get their STOPPED result cached; live
            // sessions yield a null state.
            if (workoutState != null && openLinkRecordingState != null) {
                cacheResult(sessionKey2.sessionId, str, openLinkRecordingState);
            }
            // The flag is true unless the recording was already stopping, so it is also true for
            // live sessions and for recordings without workout state.
            arrayList2.add(new StopResult(openLinkRecordingState, sessionKey2.sessionId, !(workoutState != null ? workoutState.stopping : false)));
        }
        if (!list.isEmpty()) {
            publish();
        }
        return arrayList2;
    }

    public final void cacheResult(String str, String str2, OpenLinkRecordingState openLinkRecordingState) {
        ResultKey resultKey = new ResultKey(str2, str);
        LinkedHashMap linkedHashMap = this.recentResults;
        // Removing before putting moves the key to the end, since a plain re-put keeps a
        // LinkedHashMap key's first position; trimCache then evicts the least recently cached
        // results first.
        linkedHashMap.remove(resultKey);
        linkedHashMap.put(resultKey, openLinkRecordingState);
        trimCache();
    }

    /**
     * Applies an incoming state and returns the owner it belongs to, or null when no owner is
     * found; STOPPED and FAILED count as terminal.
     */
    public final synchronized String updateSession(OpenLinkRecordingState openLinkRecordingState) {
        WorkoutState copy$default;
        String str = openLinkRecordingState.sessionId;
        SessionKey sessionKey = new SessionKey("recording", str);
        SessionStatus sessionStatus = openLinkRecordingState.phase;
        SessionStatus sessionStatus2 = SessionStatus.STOPPED;
        boolean z = sessionStatus == sessionStatus2 || sessionStatus == SessionStatus.FAILED;
        String str2 = (String) this.sessionOwners.get(sessionKey);
        if (str2 != null) {
            long j = openLinkRecordingState.atMillis;
            Long l = (Long) this.startTimes.get(str);
            // A state stamped before this session's start reading, while recentResults still holds
            // a result for the same id, is treated as belonging to an earlier run, so the current
            // owner is ignored; with no start time recorded, Long.MIN_VALUE makes this check
            // false.
            if (j < (l != null ? l.longValue() : Long.MIN_VALUE)) {
                Set keySet = this.recentResults.keySet();
                Iterable iterable = (Iterable) keySet;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (Intrinsics.areEqual(((ResultKey) it.next()).sessionId, str)) {
                            str2 = null;
                            break;
                        }
                    }
                }
            }
        } else {
            str2 = null;
        }
        // Non-terminal states for unowned sessions are dropped; a terminal one goes to the owner
        // of the most recently cached result for this id and replaces that result.
        if (str2 == null) {
            if (!z) {
                return null;
            }
            Set keySet2 = this.recentResults.keySet();
            Object obj = null;
            Iterator it2 = ((Iterable) keySet2).iterator();
            // keeps the last matching key
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                if (Intrinsics.areEqual(((ResultKey) next).sessionId, str)) {
                    obj = next;
                }
            }
            ResultKey resultKey = (ResultKey) obj;
            String str3 = resultKey != null ? resultKey.owner : null;
            if (str3 == null) {
                return null;
            }
            cacheResult(str, str3, openLinkRecordingState);
            return str3;
        }
        WorkoutState workoutState = (WorkoutState) this.sessionStates.get(str);
        // An owner without workout state comes from a start outside RECORD mode; its updates are
        // not tracked, only its owner is returned.
        if (workoutState == null) {
            return str2;
        }
        if (z) {
            removeSession(sessionKey);
            // A FAILED state is cached only if the workout had run, while a STOPPED state is
            // always cached.
            if (workoutState.ran || openLinkRecordingState.phase == sessionStatus2) {
                cacheResult(str, str2, openLinkRecordingState);
            }
            publish();
            return str2;
        }
        int ordinal = openLinkRecordingState.phase.ordinal();
        // For the two phases at ordinals 1 and 2, PAUSED being one of them, the paused flag flips
        // only if it differs and the state is not older than the last change; the change time is
        // clamped to the clock, so paused false at 5000 with a PAUSED state at 6000 and clock 5500
        // gives paused true at 5500.
        if (ordinal == 1 || ordinal == 2) {
            boolean z2 = openLinkRecordingState.phase == SessionStatus.PAUSED;
            boolean z3 = z2 != workoutState.paused && openLinkRecordingState.atMillis >= workoutState.changedAtMillis;
            copy$default = WorkoutState.copy(workoutState, z3 ? z2 : workoutState.paused, z3 ? Math.min(openLinkRecordingState.atMillis, ((Number) this.clock.invoke()).longValue()) : workoutState.changedAtMillis, 0L, openLinkRecordingState, 12);
        } else {
            // Other non-terminal phases only replace the stored latest state.
            copy$default = WorkoutState.copy(workoutState, false, 0L, 0L, openLinkRecordingState, 31);
        }
        this.sessionStates.put(str, copy$default);
        // Both states are compared with their latest-state field cleared, so only a change in the
        // other fields calls onStateChanged.
        if (!WorkoutState.copy(copy$default, false, 0L, 0L, null, 31).equals(WorkoutState.copy(workoutState, false, 0L, 0L, null, 31))) {
            onStateChanged(str);
        }
        return str2;
    }

    /** Returns the owner of a RECORD session whose state changed, for the host to tell the recorder. */
    public final String onStateChanged(String str) {
        // Returns null when the session has no workout state, even if it has an owner.
        if (((WorkoutState) this.sessionStates.get(str)) != null) {
            SessionKey sessionKey = new SessionKey("recording", str);
            String str2 = (String) this.sessionOwners.get(sessionKey);
            return str2;
        }
        return null;
    }

    /**
     * Ids rejected by isBlank, and ids over 128 characters, fail only in RECORD mode. A repeat
     * start by the same owner does not register a second session. Another owner's id is busy.
     */
    public final synchronized StartOutcome startSession(OpenLinkRecordingRequest openLinkRecordingRequest, String str) {
        String str2 = openLinkRecordingRequest.sessionId;
        SessionMode sessionMode = openLinkRecordingRequest.mode;
        boolean z = sessionMode == SessionMode.RECORD;
        // A blank id outside RECORD mode reports busy rather than a failure.
        if (StringsKt.isBlank(str2)) {
            return z ? new StartFailure("unsupported") : BusyOutcome.INSTANCE;
        }
        if (z && str2.length() > 128) {
            return new StartFailure("unsupported");
        }
        // The key uses "recording" for every mode, so a non-RECORD start occupies the same id a
        // RECORD start would need.
        SessionKey sessionKey = new SessionKey("recording", str2);
        String str3 = (String) this.sessionOwners.get(sessionKey);
        // For the same owner, a workout that has run, has a latest state or is stopping is
        // reported as active with that state, and a fresh one is accepted again; a RECORD start
        // over the owner's non-RECORD registration is busy.
        if (Intrinsics.areEqual(str3, str)) {
            WorkoutState workoutState = (WorkoutState) this.sessionStates.get(str2);
            if (workoutState != null) {
                return (workoutState.ran || workoutState.last != null || workoutState.stopping) ? new ActiveSession(workoutState.last) : StartAccepted.INSTANCE;
            }
            return z ? new StartFailure("busy") : StartAccepted.INSTANCE;
        } else if (str3 != null) {
            return z ? new StartFailure("busy") : BusyOutcome.INSTANCE;
        } else {
            if (z) {
                // A result cached for this owner and id is returned instead of starting over,
                // until trimCache evicts it.
                OpenLinkRecordingState openLinkRecordingState = (OpenLinkRecordingState) this.recentResults.get(new ResultKey(str, str2));
                if (openLinkRecordingState != null) {
                    return new ExistingSession(openLinkRecordingState);
                }
                String str4 = openLinkRecordingRequest.deviceId;
                if (str4 == null || StringsKt.isBlank(str4)) {
                    return new StartFailure("no_device");
                }
                // Counts this owner's recordings that have workout state; with 4 already held, a
                // fifth is refused as busy.
                Iterable iterable = (Iterable) this.sessionStates.keySet();
                boolean z2 = iterable instanceof Collection;
                int i = 0;
                if (!z2 || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(this.sessionOwners.get(new SessionKey("recording", (String) it.next())), str) && (i = i + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                if (i >= 4) {
                    return new StartFailure("busy");
                }
                // The new workout state takes the request's startedAtMillis and no latest state.
                this.sessionStates.put(str2, new WorkoutState(false, openLinkRecordingRequest.startedAtMillis, false, 0L, false, null));
            }
            this.sessionOwners.put(sessionKey, str);
            // startTimes stores the manager's clock, not the request's startedAtMillis, so
            // updateSession compares incoming states against this clock.
            this.startTimes.put(str2, this.clock.invoke());
            onStateChanged(str2);
            publish();
            return StartAccepted.INSTANCE;
        }
    }

    /**
     * Returns false for a non-owner or for a recording already stopping; a non-RECORD registration
     * is removed at once.
     */
    public final synchronized boolean finishRecording(String str, String str2) {
        SessionKey sessionKey = new SessionKey("recording", str);
        if (!Intrinsics.areEqual(this.sessionOwners.get(sessionKey), str2)) {
            return false;
        }
        WorkoutState workoutState = (WorkoutState) this.sessionStates.get(str);
        if (workoutState == null) {
            removeSession(sessionKey);
            publish();
            return true;
        } else if (!workoutState.stopping) {
            // Records the current clock in the workout state and keeps the owner entry, so nothing
            // is published; once the stored state reports stopping, a repeat call returns false
            // and stopIdleRecordings can end it 30 minutes after stoppedAtMillis.
            this.sessionStates.put(str, WorkoutState.copy(workoutState, false, 0L, ((Number) this.clock.invoke()).longValue(), null, 51));
            onStateChanged(str);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Evicts from the front of the insertion-ordered map, so with 17 entries the first cached
     * result goes and 16 remain.
     */
    public final void trimCache() {
        while (this.recentResults.size() > 16) {
            Set keySet = this.recentResults.keySet();
            ResultKey resultKey = (ResultKey) CollectionsKt.first((Iterable) keySet);
            this.recentResults.remove(resultKey);
        }
    }

    /**
     * Returns null while str2 still owns the recording; otherwise it returns the cached final
     * state, or a fresh STOPPED state with "stopped_by_client" at the current clock when nothing
     * is cached, and the cached entry is not removed.
     */
    public final OpenLinkRecordingState getSessionResult(String str, String str2) {
        synchronized (this) {
            if (Intrinsics.areEqual(this.sessionOwners.get(new SessionKey("recording", str)), str2)) {
                return null;
            }
            OpenLinkRecordingState openLinkRecordingState = (OpenLinkRecordingState) this.recentResults.get(new ResultKey(str2, str));
            if (openLinkRecordingState == null) {
                return new OpenLinkRecordingState(str, "", SessionStatus.STOPPED, "stopped_by_client", ((Number) this.clock.invoke()).longValue(), null);
            }
            return openLinkRecordingState;
        }
    }
}
