package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;

import tech.obdelix.openwatch.openlink.OpenLinkService;

/** A client app binds OpenLinkService and calls the host stub; the session rules behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OpenLinkHostTest.HostApp.class)
public class OpenLinkHostTest {
   private static final String DESCRIPTOR = "tech.obdelix.openlink.IOpenLinkHost";
   private static final String CLIENT = "com.example.client";
   private static final int CLIENT_UID = 10123;

   /** The application side OpenLinkService asks for its host. */
   public static final class HostApp extends Application implements OpenLinkService.HostProvider {
      RecordingSessionHost host;
      OpenLinkDeviceRegistry registry;

      @Override
      public RecordingSessionHost openLinkHost() {
         if (this.host == null) {
            GrantStore grants = new GrantStore(new PrefsStore(getSharedPreferences("openlink_trust", 0)), Collections.emptyMap());
            this.registry = new OpenLinkDeviceRegistry();
            OpenLinkProfileStore profiles = new OpenLinkProfileStore(this, new BodyProfilePrefs(this, RegionInfo.DEFAULT));
            this.host = new RecordingSessionHost(grants, new OpenLinkConsent(this), new OpenLinkSessionService(profiles, this.registry), null);
         }
         return this.host;
      }
   }

   private HostApp app;
   private IBinder stub;

   @Before
   public void setUp() {
      this.app = (HostApp)RuntimeEnvironment.getApplication();
      Intent bind = new Intent(DESCRIPTOR).setClassName(this.app, OpenLinkService.class.getName());
      this.stub = Robolectric.buildService(OpenLinkService.class, bind).create().get().onBind(bind);
      PackageInfo info = new PackageInfo();
      info.packageName = CLIENT;
      info.signingInfo = new SigningInfo();
      Signature signer = new Signature(new byte[] {1, 2, 3, 4});
      shadowOf(info.signingInfo).setSignatures(new Signature[] {signer});
      shadowOf(info.signingInfo).setPastSigningCertificates(new Signature[] {signer});
      shadowOf(this.app.getPackageManager()).installPackage(info);
      shadowOf(this.app.getPackageManager()).setPackagesForUid(CLIENT_UID, CLIENT);
      ShadowBinder.setCallingUid(CLIENT_UID);
   }

   private PermissionResult hello(String... capabilities) throws Exception {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      data.writeInterfaceToken(DESCRIPTOR);
      CapacityUtils.writeParcelable(data, new OpenLinkHello(3, "1.0", new LinkedHashSet<>(Arrays.asList(capabilities))));
      data.setDataPosition(0);
      assertTrue(this.stub.transact(1, data, reply, 0));
      reply.setDataPosition(0);
      reply.readException();
      return (PermissionResult)CapacityUtils.readParcelable(reply, PermissionResult.CREATOR);
   }

   private void call(int code, android.os.Parcelable payload, IBinder binder) throws Exception {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(DESCRIPTOR);
      if (binder != null) {
         data.writeStrongBinder(binder);
      } else {
         CapacityUtils.writeParcelable(data, payload);
      }
      data.setDataPosition(0);
      this.stub.transact(code, data, Parcel.obtain(), 0);
   }

   /** A client's listener: keeps the recording states (code 4) it is sent. */
   private static final class Listener extends Binder {
      final List<OpenLinkRecordingState> states = new ArrayList<>();

      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
         data.enforceInterface("tech.obdelix.openlink.IOpenLinkListener");
         if (code == 4) {
            this.states.add((OpenLinkRecordingState)CapacityUtils.readParcelable(data, OpenLinkRecordingState.CREATOR));
         }
         return true;
      }
   }

   @Test
   public void unknownClientIsPendingWithTheConsentIntent() throws Exception {
      PermissionResult result = hello("recording", "devices");

      assertEquals(GrantStatus.PENDING, result.status);
      assertTrue(result.scopes.isEmpty());
      PendingIntent consent = result.pendingIntent;
      assertNotNull(consent);
      assertEquals(OpenLinkConsent.ACTION_CONSENT, shadowOf(consent).getSavedIntent().getAction());
   }

   @Test
   public void callerWithoutOnePackageIsBlocked() throws Exception {
      ShadowBinder.setCallingUid(20999);

      PermissionResult result = hello("recording");

      assertEquals(GrantStatus.BLOCKED, result.status);
      assertNull(result.pendingIntent);
   }

   @Test
   public void recordOnADeviceThatIsNotConnectedFails() throws Exception {
      hello("recording");
      this.app.host.sessionStore.allow(CLIENT);
      Listener listener = new Listener();
      call(2, null, listener);

      call(7, new OpenLinkRecordingRequest("run-1", 56, 1_000L, "watch-1", SessionMode.RECORD), null);

      OpenLinkRecordingState last = listener.states.get(listener.states.size() - 1);
      assertEquals(SessionStatus.FAILED, last.phase);
      assertEquals("not_connected", last.reason);
      assertNull(this.app.host.sessionState.getOwner("recording", "run-1"));
   }

   @Test
   public void recordOnAConnectedDeviceIsReportedRecording() throws Exception {
      hello("recording");
      this.app.host.sessionStore.allow(CLIENT);
      this.app.registry.publish("watch-1", new OpenLinkAck(0L), true);
      Listener listener = new Listener();
      call(2, null, listener);

      call(7, new OpenLinkRecordingRequest("run-1", 56, 1_000L, "watch-1", SessionMode.RECORD), null);

      assertEquals(SessionStatus.RECORDING, listener.states.get(listener.states.size() - 1).phase);
      assertEquals(CLIENT, this.app.host.sessionState.getOwner("recording", "run-1"));
   }

   private static OpenLinkRecordingRequest record(String id, String device) {
      return new OpenLinkRecordingRequest(id, 56, 1_000L, device, SessionMode.RECORD);
   }

   @Test
   public void aClientHoldsAtMostFourRecordings() {
      RecordingManager manager = new RecordingManager(() -> 5_000L);
      for (int i = 0; i < 4; i++) {
         assertEquals(StartAccepted.INSTANCE, manager.startSession(record("s" + i, "watch"), CLIENT));
      }

      assertEquals(new StartFailure("busy"), manager.startSession(record("s4", "watch"), CLIENT));
      assertEquals(StartAccepted.INSTANCE, manager.startSession(record("s4", "watch"), "com.example.other"));
   }

   @Test
   public void sessionIdsMustBeSetAndAtMost128Characters() {
      RecordingManager manager = new RecordingManager(() -> 5_000L);
      char[] longId = new char[129];
      Arrays.fill(longId, 'x');

      assertEquals(new StartFailure("unsupported"), manager.startSession(record(" ", "watch"), CLIENT));
      assertEquals(BusyOutcome.INSTANCE, manager.startSession(new OpenLinkRecordingRequest(" ", 56, 1_000L, "watch", SessionMode.STREAM), CLIENT));
      assertEquals(new StartFailure("unsupported"), manager.startSession(record(new String(longId), "watch"), CLIENT));
      assertEquals(StartAccepted.INSTANCE, manager.startSession(record(new String(longId, 0, 128), "watch"), CLIENT));
   }

   @Test
   public void busyAndNoDeviceAreRefused() {
      RecordingManager manager = new RecordingManager(() -> 5_000L);
      manager.startSession(record("run", "watch"), CLIENT);

      assertEquals(new StartFailure("busy"), manager.startSession(record("run", "watch"), "com.example.other"));
      assertEquals(new StartFailure("no_device"), manager.startSession(record("other-run", null), CLIENT));
      assertEquals(new StartFailure("no_device"), manager.startSession(record("other-run", ""), CLIENT));
   }
}
