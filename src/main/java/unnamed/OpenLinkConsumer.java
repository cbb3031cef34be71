package unnamed;

/**
 * The devices side of the OpenLink recorder (recorder.deviceSource): the stub reads the devices
 * clients see through its registry (deviceSource.registry.devices), and the recorder checks there
 * whether a session's device is connected. Binding 86 also hands in the devices table, the
 * integrations by key, the host (lazily: the host's own binding builds the recorder, which takes
 * this object) and the app scope; nothing here reads those yet.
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
}
