package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The OpenLink trust and scope rules over the grant records in PrefsStore ("openlink_trust").
 * RecordingSessionHost and the connected-apps actions change records under this object's monitor
 * and queue their notifiers in pendingNotifiers (also named pendingCallbacks); whoever drains the
 * queue runs the notifiers after releasing the monitor.
 */
public final class GrantStore {
   /**
    * A pending record not seen for this long is dropped when another client says hello. The code
    * gives no window, so none expires (no limit), as with the sync timeouts of GarminSyncConfig.
    */
   public static final long PENDING_EXPIRY_MILLIS = Long.MAX_VALUE;

   public final PrefsStore state;
   public final PrefsStore records;
   public final PrefsStore store;
   /** Package -> signer labels a first-party package may carry (OpenLinkTrustConfig.value). */
   public final Map<String, Set<String>> allowedTags;
   /** Package -> protocol version the client last asked for, 1..3 (also named sessions). */
   public final Map<String, Integer> requestedVersions = new HashMap<>();
   public final Map<String, Integer> sessions = this.requestedVersions;
   public final ClientsState clientsState;
   public final ClientsState entriesState;
   public final List<Function0> pendingNotifiers = new ArrayList<>();
   public final List<Function0> pendingCallbacks = this.pendingNotifiers;
   public Function0 clock = () -> System.currentTimeMillis();
   /** Whether a package is still installed (a Boolean); the host sets it to its package check. */
   public Function1<String, ?> isKnown = id -> Boolean.TRUE;
   /** Told the client id whose grant changed (the host re-sends the result and ends revoked sessions). */
   public Function1<String, ?> grantListener;
   /** Told the client id that saved the body profile. */
   public Function1<String, ?> updateNotifier;

   public GrantStore(PrefsStore prefsStore, Map allowedTags) {
      this.state = prefsStore;
      this.records = prefsStore;
      this.store = prefsStore;
      this.allowedTags = new HashMap<>((Map<String, Set<String>>)allowedTags);
      this.clientsState = new ClientsState(StateFlowKt.MutableStateFlow(prefsStore.getAllClients()));
      this.entriesState = this.clientsState;
   }

   /** A signer digest as a grant label: ':' dropped, trimmed, lower case whatever the locale. */
   public static String labelOf(String digest) {
      return digest.replace(":", "").trim().toLowerCase(Locale.ROOT);
   }

   /** The record belongs to this caller: it is labelled with the caller's current or a past signer. */
   public static boolean isActiveFor(GrantRecord record, ClientInfo client) {
      if (record.label.equals(labelOf(client.origin))) {
         return true;
      }
      for (Object past : client.past) {
         if (record.label.equals(labelOf((String)past))) {
            return true;
         }
      }
      return false;
   }

   /** Only a TRUSTED record hands out its scopes. */
   public static GrantSnapshot toSnapshot(GrantRecord record, int version) {
      return new GrantSnapshot(version, record.status, record.status == GrantStatus.TRUSTED ? record.scopes : Collections.emptySet());
   }

   /** A first-party package signed (now or before a key rotation) with one of its known signers. */
   public boolean isTrustedFor(ClientInfo client) {
      Set<String> tags = this.allowedTags.get(client.id);
      if (tags == null || tags.isEmpty()) {
         return false;
      }
      if (tags.contains(labelOf(client.origin))) {
         return true;
      }
      for (Object past : client.past) {
         if (tags.contains(labelOf((String)past))) {
            return true;
         }
      }
      return false;
   }

   public synchronized int accessLevel(String packageName) {
      Integer version = this.requestedVersions.get(packageName);
      return version == null ? 1 : version;
   }

   public synchronized boolean isAllowed(ClientInfo client, String scope) {
      GrantRecord record = this.state.getClient(client.id);
      return record != null && isActiveFor(record, client) && record.status == GrantStatus.TRUSTED && record.scopes.contains(scope);
   }

   /** The caller's current grant; a record made for another signer counts as none. */
   public synchronized GrantSnapshot snapshot(ClientInfo client) {
      GrantRecord record = this.state.getClient(client.id);
      int version = accessLevel(client.id);
      if (record == null || !isActiveFor(record, client)) {
         return new GrantSnapshot(version, GrantStatus.PENDING, Collections.emptySet());
      }
      return toSnapshot(record, version);
   }

   /**
    * Writes updated over previous (null for a new client) and publishes the list. A change of
    * status or scopes queues the grant listener for that client.
    */
   public synchronized void replaceRecord(GrantRecord previous, GrantRecord updated) {
      this.state.saveClient(updated);
      this.clientsState.publish(null, this.state.getAllClients());
      if (previous == null || previous.status != updated.status || !previous.scopes.equals(updated.scopes)) {
         queueGrantChanged(updated.id);
      }
   }

   public void replace(GrantRecord previous, GrantRecord updated) {
      replaceRecord(previous, updated);
   }

   public void update(GrantRecord previous, GrantRecord updated) {
      replaceRecord(previous, updated);
   }

   /** Drops other clients' PENDING records not seen for PENDING_EXPIRY_MILLIS. */
   public synchronized void expireStale(long now, String keepId) {
      boolean removed = false;
      for (GrantRecord record : this.state.getAllClients()) {
         if (!record.id.equals(keepId) && record.status == GrantStatus.PENDING && now - record.lastSeenAt >= PENDING_EXPIRY_MILLIS) {
            this.state.remove(record.id);
            this.requestedVersions.remove(record.id);
            removed = true;
         }
      }
      if (removed) {
         this.clientsState.publish(null, this.state.getAllClients());
      }
   }

   public void onProfileUpdated(String clientId) {
      Function1<String, ?> notifier = this.updateNotifier;
      if (notifier != null) {
         notifier.invoke(clientId);
      }
   }

   /** Connected apps, "allow": TRUSTED with every scope asked for, nothing left declined. */
   public void allow(String id) {
      synchronized (this) {
         GrantRecord record = this.store.find(id);
         if (record != null) {
            LinkedHashSet merged = new LinkedHashSet(record.scopes);
            merged.addAll(record.requested);
            LinkedHashSet declined = new LinkedHashSet(record.requested);
            declined.removeAll(merged);
            update(record, GrantRecord.copy(record, null, GrantStatus.TRUSTED, merged, null, null, now(), 0L, 0L, declined, false, 1459));
         }
      }
      runPending();
   }

   /** Connected apps, "block": BLOCKED with no scopes. */
   public void block(String id) {
      synchronized (this) {
         GrantRecord record = this.store.find(id);
         if (record != null) {
            update(record, GrantRecord.copy(record, null, GrantStatus.BLOCKED, Collections.emptySet(), null, null, now(), 0L, 0L, null, false, 1971));
         }
      }
      runPending();
   }

   /**
    * Connected apps, "reset": an installed package starts over (TRUSTED with what it asked for if
    * it was first party, else PENDING); a removed one is forgotten.
    */
   public void reset(String id) {
      synchronized (this) {
         GrantRecord record = this.store.find(id);
         if (record != null) {
            if ((Boolean)this.isKnown.invoke(id)) {
               boolean autoTrust = record.autoTrust;
               Set scopes = autoTrust ? record.requested : Collections.emptySet();
               update(record, new GrantRecord(id, record.label, autoTrust ? GrantStatus.TRUSTED : GrantStatus.PENDING, scopes, record.requested, record.appVersion, now(),
                     record.lastSeenAt, autoTrust, 768));
            } else {
               this.store.remove(id);
               this.sessions.remove(id);
               this.entriesState.updateState(null, this.store.getAll());
               queueGrantChanged(id);
            }
         }
      }
      runPending();
   }

   /** Takes the queued notifiers under the monitor and runs them after releasing it. */
   public void runPending() {
      List<Function0> pending;
      synchronized (this) {
         pending = new ArrayList<>(this.pendingNotifiers);
         this.pendingNotifiers.clear();
      }
      for (Function0 notifier : pending) {
         notifier.invoke();
      }
   }

   private void queueGrantChanged(String id) {
      Function1<String, ?> listener = this.grantListener;
      if (listener != null) {
         this.pendingNotifiers.add(() -> listener.invoke(id));
      }
   }

   private long now() {
      return ((Number)this.clock.invoke()).longValue();
   }

   /** The published list of grant records (the connected-apps screen collects it). */
   public static final class ClientsState {
      public final MutableStateFlow<List<GrantRecord>> flow;

      ClientsState(MutableStateFlow<List<GrantRecord>> flow) {
         this.flow = flow;
      }

      /** With expected null the value is set; otherwise only if the current value is expected. */
      public boolean publish(Object expected, List<GrantRecord> value) {
         if (expected == null) {
            this.flow.setValue(value);
            return true;
         }
         return this.flow.compareAndSet((List<GrantRecord>)expected, value);
      }

      public boolean updateState(Object expected, List<GrantRecord> value) {
         return publish(expected, value);
      }
   }
}
