package unnamed;

/**
 * The devices side of the OpenLink recorder (recorder.deviceSource): the stub reads the devices
 * clients see through its registry (deviceSource.registry.devices), and the recorder checks there
 * whether a session's device is connected.
 */
public final class OpenLinkConsumer {
   public final OpenLinkRegistry registry;

   public OpenLinkConsumer(OpenLinkRegistry registry) {
      this.registry = registry;
   }
}
