package unnamed;

import android.content.Context;

/**
 * Binding 87 of the app graph: the OpenLink host (resolved eagerly), the devices side of the
 * recorder and a package check of its own. Only OpenLinkPublisher holds it; nothing calls on it yet.
 */
public final class OpenLinkSessionHandler {
   public final Context context;
   public final RecordingSessionHost coordinator;
   public final OpenLinkConsumer consumer;
   public final OpenLinkPackageChecker packageChecker;

   public OpenLinkSessionHandler(Context context, RecordingSessionHost coordinator, OpenLinkConsumer consumer, OpenLinkPackageChecker packageChecker) {
      this.context = context;
      this.coordinator = coordinator;
      this.consumer = consumer;
      this.packageChecker = packageChecker;
   }
}
