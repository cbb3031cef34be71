package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The OpenLink recorder behind RecordingSessionHost: it keeps the sessions the host accepted, on
 * the device each names, and reports their states back to the host (updateRecordingState), which
 * decides who is told. Live subscriptions are kept per session id for the sample senders.
 */
public final class OpenLinkSessionService {
   /** Where a client's profile is read from and written to. */
   public final OpenLinkTrustStore store;
   public final OpenLinkConsumer deviceSource;
   public final OpenLinkRegistry registry;
   /** The devices' running syncs (binding 82 hands it in; nothing here reads it yet). */
   public final RequestGate requestGate;
   /** Session id -> the running recording. */
   private final Map<String, Recording> recordings = new LinkedHashMap<>();
   /** Session id -> what the client subscribed to. */
   public final Map<String, OpenLinkLiveSubscription> subscriptions = new LinkedHashMap<>();
   private RecordingSessionHost host;

   public OpenLinkSessionService(OpenLinkTrustStore store, OpenLinkRegistry registry, RequestGate requestGate, OpenLinkConsumer deviceSource) {
      this.store = store;
      this.registry = registry;
      this.requestGate = requestGate;
      this.deviceSource = deviceSource;
   }

   /** The host this recorder reports to (set once, by the host's constructor). */
   public void attach(RecordingSessionHost host) {
      this.host = host;
   }

   /**
    * Starts a session on its device and reports it RECORDING. A device that is not connected
    * makes the start throw; the host then answers FAILED "not_connected".
    */
   public void start(ClientInfo client, OpenLinkRecordingRequest request) {
      String deviceId = request.deviceId == null ? "" : request.deviceId;
      if (request.mode == SessionMode.RECORD && !this.deviceSource.registry.isConnected(deviceId)) {
         throw new IllegalStateException("device " + deviceId + " is not connected");
      }
      synchronized (this.recordings) {
         this.recordings.put(request.sessionId, new Recording(client.id, deviceId, request.mode));
      }
      report(request.sessionId, deviceId, SessionStatus.RECORDING, null);
   }

   public void pause(ClientInfo client, String sessionId) {
      Recording recording = find(sessionId);
      if (recording != null) {
         report(sessionId, recording.deviceId, SessionStatus.PAUSED, null);
      }
   }

   public void resume(ClientInfo client, String sessionId) {
      Recording recording = find(sessionId);
      if (recording != null) {
         report(sessionId, recording.deviceId, SessionStatus.RECORDING, null);
      }
   }

   /** The client stopped the session: it ends and its final state is reported. */
   public void stop(ClientInfo client, String sessionId) {
      Recording recording;
      synchronized (this.recordings) {
         recording = this.recordings.remove(sessionId);
      }
      synchronized (this.subscriptions) {
         this.subscriptions.remove(sessionId);
      }
      this.deviceSource.stopLive(sessionId);
      if (recording != null) {
         report(sessionId, recording.deviceId, SessionStatus.STOPPED, "stopped_by_client");
      }
   }

   /** The host already told the client (host_stopped); the session just ends here. */
   public void endRecording(ClientInfo client, String sessionId) {
      synchronized (this.recordings) {
         this.recordings.remove(sessionId);
      }
   }

   /** Keeps the subscription and starts its device's readings (the subscription's device, else its recording's). */
   public void subscribe(ClientInfo client, OpenLinkLiveSubscription subscription) {
      synchronized (this.subscriptions) {
         this.subscriptions.put(subscription.sessionId, subscription);
      }
      Recording recording = find(subscription.sessionId);
      String device = subscription.deviceId != null ? subscription.deviceId : recording != null ? recording.deviceId : null;
      if (device != null) {
         this.deviceSource.startLive(subscription.sessionId, device, this);
      }
   }

   public void unsubscribe(ClientInfo client, String sessionId) {
      synchronized (this.subscriptions) {
         this.subscriptions.remove(sessionId);
      }
      this.deviceSource.stopLive(sessionId);
   }

   /**
    * The device layers publish live samples here (by device id). Each subscribed session whose
    * device is this one (the subscription's device, else its recording's, else any) gets the
    * samples of the types it asked for, as one batch to the client holding the session.
    */
   public void publishSamples(String deviceId, java.util.List<ApiHealthSample> samples) {
      RecordingSessionHost host = this.host;
      java.util.List<OpenLinkLiveSubscription> subscribed;
      synchronized (this.subscriptions) {
         subscribed = new java.util.ArrayList<>(this.subscriptions.values());
      }
      for (OpenLinkLiveSubscription subscription : subscribed) {
         String device = subscription.deviceId;
         if (device == null) {
            Recording recording = find(subscription.sessionId);
            device = recording != null ? recording.deviceId : null;
         }
         if (host == null || (device != null && !device.equals(deviceId))) {
            continue;
         }
         java.util.List<ApiHealthSample> wanted = new java.util.ArrayList<>();
         for (ApiHealthSample sample : samples) {
            if (subscription.types.contains(sample.type)) {
               wanted.add(sample);
            }
         }
         String owner = host.sessionState.getOwner("live", subscription.sessionId);
         if (!wanted.isEmpty() && owner != null) {
            host.sendLiveSamples(owner, new SessionSnapshot(subscription.sessionId, deviceId, wanted));
         }
      }
   }

   public void endLive(ClientInfo client, String sessionId) {
      unsubscribe(client, sessionId);
   }

   /** A client's profile (code 3): the values it sends replace the stored ones, absent ones stay. */
   public void saveProfile(ClientInfo client, OpenLinkProfile profile) {
      BodyMetrics current = this.store.source.getBodyProfile();
      this.store.source.saveBodyProfile(new BodyMetrics(
            profile.birthYear != null ? profile.birthYear : current.birthYear,
            profile.weightKg != null ? profile.weightKg : current.weightKg,
            profile.heightCm != null ? profile.heightCm : current.heightCm,
            profile.restingHeartRateBpm != null ? profile.restingHeartRateBpm : current.restingHrBpm,
            profile.maxHeartRateBpm != null ? profile.maxHeartRateBpm : current.maxHrBpm,
            profile.sex != null ? profile.sex : current.sex));
   }

   public void forgetDevice(ClientInfo client, String deviceId) {
      this.deviceSource.registry.forget(deviceId);
   }

   private Recording find(String sessionId) {
      synchronized (this.recordings) {
         return this.recordings.get(sessionId);
      }
   }

   private void report(String sessionId, String deviceId, SessionStatus phase, String reason) {
      RecordingSessionHost host = this.host;
      if (host != null) {
         host.updateRecordingState(new OpenLinkRecordingState(sessionId, deviceId, phase, reason, System.currentTimeMillis(), null));
      }
   }

   private static final class Recording {
      final String owner;
      final String deviceId;
      final SessionMode mode;

      Recording(String owner, String deviceId, SessionMode mode) {
         this.owner = owner;
         this.deviceId = deviceId;
         this.mode = mode;
      }
   }
}
