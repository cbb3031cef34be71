package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A broadcast step (kind 11): runs action for the listener of one client package only, and only
 * while that client holds scope. A null scope (an ended session) is sent whatever the grant.
 */
public final class TimeRangeLambda implements Function2 {
   public final String packageName;
   public final String scope;
   public final RecordingSessionHost host;
   public final Function2 action;
   public final byte kind;

   public TimeRangeLambda(String packageName, String scope, RecordingSessionHost host, Function2 action, byte kind) {
      this.packageName = packageName;
      this.scope = scope;
      this.host = host;
      this.action = action;
      this.kind = kind;
   }

   @Override
   public Object invoke(Object listener, Object client) {
      ClientInfo info = (ClientInfo)client;
      if (info.id.equals(this.packageName) && (this.scope == null || this.host.sessionStore.isAllowed(info, this.scope))) {
         this.action.invoke(listener, info);
      }
      return kotlin.Unit.INSTANCE;
   }
}
