package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The GrantStore's grant listener (kind 14): told the id of a client whose grant changed, the host
 * sends that client's listener the new PermissionResult (listener code 1) and ends its sessions
 * whose scope it no longer holds. Kind 9 is the host's package check (the DI's SignatureVerifier
 * over OpenLinkPackageChecker): whether a client package is still installed.
 */
public final class HostListener implements Function1<String, Object> {
   public final RecordingSessionHost host;
   public final OpenLinkPackageChecker checker;
   public final byte kind;

   public HostListener(RecordingSessionHost host, byte kind) {
      this.host = host;
      this.checker = null;
      this.kind = kind;
   }

   public HostListener(OpenLinkPackageChecker checker, byte kind) {
      this.host = null;
      this.checker = checker;
      this.kind = kind;
   }

   @Override
   public Object invoke(String clientId) {
      if (this.kind == 9) {
         return this.checker.isInstalled(clientId);
      }
      RecordingSessionHost host = this.host;
      Set<String> revoked = new LinkedHashSet<>();
      synchronized (host.callbacks) {
         int count = host.callbacks.getRegisteredCallbackCount();
         for (int index = 0; index < count; index++) {
            Object cookie = host.callbacks.getRegisteredCallbackCookie(index);
            if (!(cookie instanceof ClientInfo) || !((ClientInfo)cookie).id.equals(clientId)) {
               continue;
            }
            ClientInfo client = (ClientInfo)cookie;
            GrantSnapshot snapshot = host.sessionStore.snapshot(client);
            PendingIntent consent = snapshot.status == GrantStatus.PENDING ? host.permissions.get(clientId) : null;
            IInterface listener = host.callbacks.getRegisteredCallbackItem(index);
            try {
               ((OpenLinkListenerProxy)listener).sendListener(new PermissionResult(snapshot.code, snapshot.status, snapshot.scopes, consent));
            } catch (Throwable ignored) {
               // an unreachable client is dropped by the callback list when its binder dies
            }
            for (Object kindName : RecordingManager.sessionKinds) {
               if (!snapshot.scopes.contains(kindName)) {
                  revoked.add((String)kindName);
               }
            }
         }
      }
      if (!revoked.isEmpty()) {
         host.endSessions(clientId, revoked, true);
      }
      return Unit.INSTANCE;
   }
}
