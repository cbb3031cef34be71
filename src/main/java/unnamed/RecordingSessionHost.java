/*
 * Serves recording and live sessions to client apps over Binder. It identifies a caller by uid,
 * package and signing-certificate digests, passes pause, resume and end requests through the
 * RecordingManager to the OpenLinkSessionService, and broadcasts the resulting states to
 * registered callbacks. Manager updates and their broadcasts run together under lock, while
 * recorder calls run only after it is released. A main-looper handler posts cleanupTask at the
 * earliest expiry of a stopping session, and this is rescheduled after each change. stateFlow
 * holds a set from which stopSession removes a package; when the package was present, its grant
 * record is updated and the store's pending callbacks are run.
 */
package unnamed;

import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

import kotlin.ResultKt;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RecordingSessionHost {
   public final HostListener listener;
   /**
    * The same StateFlow object as the manager's statusFlow, so it follows the manager's own
    * updates.
    */
   public final StateFlow sessionsFlow;
   /**
    * A read-only view of stateFlow: it starts as an empty set, and stopSession removes package
    * names from it.
    */
   public final StateFlow scopeFlow;
   public final GrantStore sessionStore;
   public final OpenLinkSessionService recorder;
   public final OpenLinkConsent permissions;
   public final OpenLinkCallbacks callbacks;
   public final CleanupRunnable cleanupTask;
   public final RecordingManager sessionState;
   public final MutableStateFlow stateFlow;
   public final Handler handler;
   public final OpenLinkHostStub stateChecker;
   /**
    * Held while the manager is updated and the result is broadcast, so the broadcasts for one
    * session go out in the order the manager applied them.
    */
   public final Object lock;
   /**
    * Replaced as a whole by saveSettings under lock; because it is volatile, a reader that does
    * not take the lock sees either the old map or the new one.
    */
   public volatile SettingsData settings = SettingsData.DEFAULT;

   public RecordingSessionHost(GrantStore sessionStore, OpenLinkConsent permissions, OpenLinkSessionService recorder, HostListener listener) {
      this.sessionStore = sessionStore;
      this.permissions = permissions;
      this.recorder = recorder;
      this.listener = listener;
      this.sessionState = new RecordingManager();
      this.lock = new Object();
      this.handler = new Handler(Looper.getMainLooper());
      this.cleanupTask = new CleanupRunnable(this, (byte)12);
      this.stateFlow = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
      this.scopeFlow = FlowKt.asStateFlow(this.stateFlow);
      this.sessionsFlow = this.sessionState.statusFlow;
      this.callbacks = new OpenLinkCallbacks(this);
      sessionStore.grantListener = new HostListener(this, (byte)14);
      sessionStore.updateNotifier = new HostNotifier(this, (byte)10);
      // the fourth argument is the package check the store's "reset" asks (isKnown)
      if (listener != null) {
         sessionStore.isKnown = listener;
      }
      // scheduleIdleCheck reads handler, cleanupTask and sessionState, so it must stay after they
      // are assigned.
      this.scheduleIdleCheck();
      this.stateChecker = new OpenLinkHostStub(this);
      // The recorder is attached last, once the callbacks, the store hooks and stateChecker exist.
      recorder.attach(this);
   }

   public final ClientInfo resolveCallerSession() {
      // Binder.getCallingUid gives the caller's uid only while an incoming Binder call is being
      // handled; at other times it returns this process's own uid.
      int callingUid = Binder.getCallingUid();
      PackageManager packageManager = (PackageManager)this.permissions.value;
      String[] packages = packageManager.getPackagesForUid(callingUid);
      ClientInfo client = null;
      List packageList;
      if (packages != null) {
         LinkedHashSet packageSet = new LinkedHashSet(MapsKt.mapCapacity(packages.length));
         dl.o0(packages, packageSet);
         packageList = CollectionsKt.toList(packageSet);
      } else {
         packageList = null;
      }

      // The empty list also serves as the fallback for a null package array, so a uid with no
      // packages fails the size check below.
      List digests = EmptyList.INSTANCE;
      if (packageList == null) {
         packageList = digests;
      }

      // only a caller uid that maps to exactly one package can be identified
      if (packageList.size() != 1) {
         return null;
      } else {
         String packageName = (String)CollectionsKt.single(packageList);
         OpenLinkSigners signers;
         resolve: {
            Object result;
            try {
               // Below API 28, the legacy signatures are fingerprinted together into a single
               // digest, and no per-certificate history is built.
               if (Build.VERSION.SDK_INT < 28) {
                  Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                  if (signatures != null) {
                     String digest = InsertHelper.fingerprint(signatures);
                     if (digest != null) {
                        signers = new OpenLinkSigners(digest);
                        break resolve;
                     }
                  }

                  signers = null;
                  break resolve;
               }

               SigningInfo signingInfo = packageManager.getPackageInfo(packageName, 134217728).signingInfo;
               if (signingInfo == null) {
                  signers = null;
                  break resolve;
               }

               // With several current signers, all content signers become one combined digest, and
               // the certificate history below is not read.
               if (signingInfo.hasMultipleSigners()) {
                  Signature[] contentSigners = signingInfo.getApkContentsSigners();
                  if (contentSigners != null) {
                     String digest = InsertHelper.fingerprint(contentSigners);
                     if (digest != null) {
                        signers = new OpenLinkSigners(digest);
                        break resolve;
                     }
                  }

                  signers = null;
                  break resolve;
               }

               Signature[] history = signingInfo.getSigningCertificateHistory();
               List historyDigests;
               if (history != null) {
                  ArrayList hashed = new ArrayList(history.length);
                  int count = history.length;

                  // Each history certificate is hashed with SHA-256, and each hash value is
                  // rendered with %02x, giving one hex string per certificate in history order.
                  for(int index = 0; index < count; ++index) {
                     byte[] encoded = history[index].toByteArray();
                     encoded.getClass();
                     MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                     byte[] hash = sha256.digest(encoded);
                     hash.getClass();
                     hashed.add(dl.l0(hash, value -> String.format("%02x", value)));
                  }

                  historyDigests = hashed;
               } else {
                  historyDigests = null;
               }

               // A null history leaves digests empty, so lastOrNull returns null and no client is
               // resolved.
               if (historyDigests != null) {
                  digests = historyDigests;
               }

               // the last entry is the current certificate, the earlier ones are past ones
               String current = (String)CollectionsKt.lastOrNull(digests);
               if (current == null) {
                  signers = null;
                  break resolve;
               }

               // Example: digests [d1, d2, d3] give current d3 and past {d1, d2}; a single entry
               // gives an empty past set.
               result = new OpenLinkSigners(current, CollectionsKt.toSet(CollectionsKt.dropLast(digests, 1)));
            } catch (Throwable e) {
               // Anything thrown in the block, such as getPackageInfo failing for an unknown
               // package, ends here and becomes null below, so callers get null rather than an
               // exception.
               result = ResultKt.createFailure(e);
            }

            if (ResultFacade.isFailure(result)) {
               result = null;
            }

            signers = (OpenLinkSigners)result;
         }

         if (signers != null) {
            // client stays null when no signers could be determined.
            client = new ClientInfo(callingUid, packageName, signers.current, signers.past);
         }

         return client;
      }
   }

   public final void updateSessionState(ClientInfo client, String sessionId, boolean paused, long atMillis) {
      RecordingManager manager = this.sessionState;
      String packageName = client.packageName;
      String changedOwner = null;
      synchronized(manager) {
         packageName.getClass();
         // Only the package that owns the session's "recording" key may pause or resume it.
         if (Intrinsics.areEqual(manager.sessionOwners.get(new SessionKey("recording", sessionId)), packageName)) {
            WorkoutState state = (WorkoutState)manager.sessionStates.get(sessionId);
            // The request's time must be at least the smaller of the last change time and the
            // clock's current time. Example: changedAtMillis 1000 and a clock of 5000 give a floor
            // of 1000, so atMillis 900 is ignored and 1200 is applied. A stopping session, or a
            // request that matches the current paused flag, changes nothing.
            if (state != null && !state.stopping && state.paused != paused
                  && atMillis >= Math.min(state.changedAtMillis, ((Number)manager.clock.invoke()).longValue())) {
               manager.sessionStates.put(sessionId, WorkoutState.copy(state, paused, atMillis, 0L, null, 60));
               changedOwner = manager.onStateChanged(sessionId);
            }
         }
      }

      // An applied pause or resume goes on to the recorder, outside the manager's monitor.
      if (changedOwner != null) {
         if (paused) {
            this.recorder.pause(client, sessionId);
         } else {
            this.recorder.resume(client, sessionId);
         }
         return;
      }

      // When nothing changed, the manager's last result for this session and package, if there is
      // one, is sent back to that package as a state that has not ended.
      synchronized(this.lock) {
         OpenLinkRecordingState lastState = this.sessionState.getLastResult(sessionId, client.packageName);
         if (lastState != null) {
            this.applyRecordingState(lastState, client.packageName, false);
         }
      }
   }

   public final void endSessions(String packageName, Set types, boolean force) {
      // Built from the package name alone, with uid -1 and no digests, for the recorder end calls
      // below.
      ClientInfo client = new ClientInfo(-1, packageName, "", EmptySet.INSTANCE);
      Iterator typeIterator = types.iterator();

      while(typeIterator.hasNext()) {
         String type = (String)typeIterator.next();
         ArrayList results;
         synchronized(this.lock) {
            // Stopping the sessions and broadcasting their ended states happen under lock; the
            // recorder calls for the same results wait until the lock is released.
            results = this.sessionState.stopSessions(packageName, type, force);
            int count = results.size();

            for(int index = 0; index < count; ++index) {
               OpenLinkRecordingState state = ((StopResult)results.get(index)).state;
               if (state != null) {
                  this.applyRecordingState(state, packageName, true);
               }
            }
         }

         ArrayList toEnd = new ArrayList();
         int resultCount = results.size();

         for(int index = 0; index < resultCount; ++index) {
            Object result = results.get(index);
            if (((StopResult)result).needsEnd) {
               toEnd.add(result);
            }
         }

         int endCount = toEnd.size();

         // Only "recording" and "live" lead to recorder calls; for any other type nothing is
         // ended. A failed end is logged, and the remaining ones still run.
         for(int index = 0; index < endCount; ++index) {
            StopResult stopped = (StopResult)toEnd.get(index);

            Object outcome;
            try {
               if (type.equals("recording")) {
                  this.recorder.endRecording(client, stopped.session);
               } else if (type.equals("live")) {
                  this.recorder.endLive(client, stopped.session);
               }

               outcome = Unit.INSTANCE;
            } catch (Throwable e) {
               outcome = ResultKt.createFailure(e);
            }

            Throwable failure = ResultFacade.exceptionOrNull(outcome);
            if (failure != null) {
               Log.w("OpenLinkHost", "ending a session failed", failure);
            }
         }
      }

   }

   public final void restoreSessions() {
      synchronized(this.lock) {
         // Each pair holds the owning package and the final state of a recording the manager ended
         // as idle; each is sent as not ended, so it goes out with type "recording".
         ArrayList expired = this.sessionState.stopIdleRecordings();
         int count = expired.size();

         for(int index = 0; index < count; ++index) {
            Pair entry = (Pair)expired.get(index);
            String packageName = (String)entry.getFirst();
            OpenLinkRecordingState state = (OpenLinkRecordingState)entry.getSecond();
            this.applyRecordingState(state, packageName, false);
         }
      }

      // Rescheduled after the lock is released, because expired sessions change the earliest
      // stopping time.
      this.scheduleIdleCheck();
   }

   public final void broadcastToCallbacks(Function2 action) {
      synchronized(this.callbacks) {
         // The finally block makes finishBroadcast follow beginBroadcast even when something
         // outside the inner catch throws. Synchronizing on callbacks keeps two broadcasts from
         // interleaving their begin and finish calls.
         int count = this.callbacks.beginBroadcast();

         try {
            for(int index = 0; index < count; ++index) {
               ClientInfo client = null;
               Object cookie = this.callbacks.getBroadcastCookie(index);
               // Registrations whose cookie is not a ClientInfo are skipped.
               if (cookie instanceof ClientInfo) {
                  client = (ClientInfo)cookie;
               }

               if (client != null) {
                  try {
                     IInterface item = this.callbacks.getBroadcastItem(index);
                     item.getClass();
                     action.invoke(item, client);
                  } catch (Throwable ignored) {
                     // one failing callback must not stop the broadcast to the others
                  }
               }
            }
         } finally {
            this.callbacks.finishBroadcast();
         }
      }
   }

   public final void stopSession(String packageName) {
      // force is true, so every session kind the package holds is ended.
      this.endSessions(packageName, RecordingManager.sessionKinds, true);

      Object current;
      Set active;
      // The loop retries until compareAndSet succeeds, so a concurrent change to the set is not
      // overwritten; active keeps the set as it was before the removal.
      do {
         current = this.stateFlow.getValue();
         active = (Set)current;
      } while(!this.stateFlow.compareAndSet(current, SetsKt.minus(active, packageName)));

      // Only a package that was in the set gets its grant record updated and the pending callbacks
      // drained.
      if (active.contains(packageName)) {
         GrantStore store = this.sessionStore;
         Iterable pending;
         synchronized(store) {
            GrantRecord record = store.records.findByPackage(packageName);
            if (record != null) {
               store.replace(record, GrantRecord.copy(record, null, null, null, null, null, 0L, ((Number)store.clock.invoke()).longValue(), 0L, null, false, 1919));
            }

            // pendingCallbacks is copied and cleared under the store's monitor, and the copies run
            // after it is released; a callback added after the drain waits for a later drain.
            pending = CollectionsKt.toList(store.pendingCallbacks);
            store.pendingCallbacks.clear();
         }

         Iterator iterator = pending.iterator();

         while(iterator.hasNext()) {
            ((Function0)iterator.next()).invoke();
         }
      }

   }

   public final void scheduleIdleCheck() {
      // Any earlier posting is removed first, so this method leaves at most one cleanupTask queued
      // from its own posts.
      this.handler.removeCallbacks(this.cleanupTask);
      RecordingManager manager = this.sessionState;
      Long nextCheck;
      synchronized(manager) {
         Iterable states = (Iterable)manager.sessionStates.values();
         ArrayList stopping = new ArrayList();

         for(Object state : states) {
            if (((WorkoutState)state).stopping) {
               stopping.add(state);
            }
         }

         // a stopping session expires 30 minutes after it stopped; take the earliest
         Iterator iterator = stopping.iterator();
         // With no stopping session nothing is posted, and the removal above leaves no check
         // pending.
         if (!iterator.hasNext()) {
            nextCheck = null;
         } else {
            nextCheck = ((WorkoutState)iterator.next()).stoppedAtMillis + 1800000L;
            while(iterator.hasNext()) {
               Long candidate = ((WorkoutState)iterator.next()).stoppedAtMillis + 1800000L;
               if (nextCheck.compareTo(candidate) > 0) {
                  nextCheck = candidate;
               }
            }
         }
      }

      if (nextCheck != null) {
         long dueAt = nextCheck;
         // The delay is clamped to 0..60000 ms. Example: a session that stopped 10 minutes ago is
         // 1,200,000 ms from expiry and is checked after 60,000 ms; an expiry that has already
         // passed gives a delay of 0.
         this.handler.postDelayed(this.cleanupTask, RangesKt.coerceIn(dueAt - System.currentTimeMillis(), 0L, 60000L));
      }
   }

   /**
    * The recorder reports a session's state. The manager picks the owner to tell (null drops the
    * update); terminal states go out as ended, so they reach the owner even after a scope change.
    */
   public final void updateRecordingState(OpenLinkRecordingState state) {
      synchronized(this.lock) {
         String owner = this.sessionState.updateSession(state);
         if (owner != null) {
            this.applyRecordingState(state, owner, state.phase == SessionStatus.STOPPED || state.phase == SessionStatus.FAILED);
         }
      }

      // Rescheduled after the lock is released, because the update may have moved a session into
      // or out of stopping.
      this.scheduleIdleCheck();
   }

   /**
    * Runs before a RECORD start is decided: recordings that have idled out are ended first, so
    * they no longer count against the client's four.
    */
   public final void prepareRecording() {
      this.restoreSessions();
   }

   /** A batch of live samples for a session goes to the client that holds it, while it holds "live". */
   public final void sendLiveSamples(String packageName, SessionSnapshot snapshot) {
      Function2 send = (listener, client) -> {
         try {
            ((OpenLinkListenerProxy)listener).sendLive(snapshot);
         } catch (android.os.RemoteException e) {
            // RemoteException is a checked exception that Function2.invoke cannot declare, so it
            // is wrapped; broadcastToCallbacks catches it for each callback.
            throw new RuntimeException(e);
         }
         return Unit.INSTANCE;
      };
      this.broadcastToCallbacks(new TimeRangeLambda(packageName, "live", this, send, (byte)11));
   }

   /** Settings a client wrote (code 13): per key, the newer entry wins. */
   public final void saveSettings(SettingsData incoming) {
      synchronized(this.lock) {
         // The merge starts from the current map, so keys missing from incoming are kept.
         java.util.LinkedHashMap<String, OpenLinkSetting> merged = new java.util.LinkedHashMap<>(this.settings.values);
         for (java.util.Map.Entry<String, OpenLinkSetting> entry : incoming.values.entrySet()) {
            OpenLinkSetting known = merged.get(entry.getKey());
            // On equal times the incoming entry wins: known 100 against incoming 100 is replaced,
            // while incoming 90 is dropped.
            if (known == null || known.updatedAtMillis <= entry.getValue().updatedAtMillis) {
               merged.put(entry.getKey(), entry.getValue());
            }
         }
         this.settings = new SettingsData(merged);
      }
   }

   public final void applyRecordingState(OpenLinkRecordingState state, String packageName, boolean ended) {
      // The access level is read from the grant store on every call, so a changed level applies to
      // the next state sent.
      int level = this.sessionStore.accessLevel(packageName);
      // callers below access level 2 are shown a paused session as still recording
      if (state.phase == SessionStatus.PAUSED && level < 2) {
         String sessionId = state.sessionId;
         String deviceId = state.deviceId;
         String reason = state.reason;
         long atMillis = state.atMillis;
         WorkoutSummary summary = state.summary;
         sessionId.getClass();
         deviceId.getClass();
         state = new OpenLinkRecordingState(sessionId, deviceId, SessionStatus.RECORDING, reason, atMillis, summary);
      }

      String type;
      // Ended states go out with a null type and all other states with "recording";
      // TimeRangeLambda receives the type together with the package name.
      if (ended) {
         type = null;
      } else {
         type = "recording";
      }

      // Listener code 4 carries the state.
      OpenLinkRecordingState sent = state;
      // RemoteException is wrapped in the same way as in sendLiveSamples.
      Function2 update = (listener, client) -> {
         try {
            ((OpenLinkListenerProxy)listener).sendState(sent);
         } catch (android.os.RemoteException e) {
            throw new RuntimeException(e);
         }
         return Unit.INSTANCE;
      };
      this.broadcastToCallbacks(new TimeRangeLambda(packageName, type, this, update, (byte)11));
   }
}
