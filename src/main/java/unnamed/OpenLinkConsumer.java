package unnamed;

/**
 * The devices side of the OpenLink recorder (recorder.deviceSource): the stub reads the devices
 * clients see through its registry (deviceSource.registry.devices), and the recorder checks there
 * whether a session's device is connected. Binding 86 also hands in the devices table, the
 * integrations by key, the host (lazily: the host's own binding builds the recorder, which takes
 * this object) and the app scope; the devices table, the integrations and the scope carry the live
 * readings of subscribed sessions (startLive/stopLive).
 */
public final class OpenLinkConsumer {
   public final OpenLinkRegistry registry;
   public final BleDeviceRepository repository;
   public final DeviceMetadataIndex metadataIndex;
   public final dagger.Lazy<?> coordinator;
   public final AppScope scope;

   public OpenLinkConsumer(OpenLinkRegistry registry, BleDeviceRepository repository, DeviceMetadataIndex metadataIndex, dagger.Lazy<?> coordinator, AppScope scope) {
      this.registry = registry;
      this.repository = repository;
      this.metadataIndex = metadataIndex;
      this.coordinator = coordinator;
      this.scope = scope;
   }

   /** Session id -> the running collection of its device's live readings. */
   private final java.util.Map<String, kotlinx.coroutines.Job> liveFeeds = new java.util.HashMap<>();

   /** A live subscription (code 9) on sessionId: deviceId's readings go to recorder until stopLive. */
   public void startLive(String sessionId, String deviceId, OpenLinkSessionService recorder) {
      stopLive(sessionId);
      kotlinx.coroutines.Job job = OpenLinkLiveFeed.launch(this, deviceId, recorder);
      if (job != null) {
         synchronized (this.liveFeeds) {
            this.liveFeeds.put(sessionId, job);
         }
      }
   }

   public void stopLive(String sessionId) {
      kotlinx.coroutines.Job job;
      synchronized (this.liveFeeds) {
         job = this.liveFeeds.remove(sessionId);
      }
      if (job != null) {
         job.cancel(null);
      }
   }
}
