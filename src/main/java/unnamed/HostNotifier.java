package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The GrantStore's update notifier (kind 10): a client saved the body profile (code 3), so the
 * profile's updated_at (read back by code 4) is stamped with the time of the change.
 */
public final class HostNotifier implements Function1<String, Unit> {
   public final RecordingSessionHost host;
   public final byte kind;

   public HostNotifier(RecordingSessionHost host, byte kind) {
      this.host = host;
      this.kind = kind;
   }

   @Override
   public Unit invoke(String clientId) {
      this.host.recorder.store.state.edit().putLong("updated_at", System.currentTimeMillis()).apply();
      return Unit.INSTANCE;
   }
}
