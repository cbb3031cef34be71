/*
 * Drives the app's OpenLink host the way a client app would. Each test installs a signed client
 * package under a calling uid, binds the real service by its action, and sends raw Binder
 * transactions made of the interface token plus one parcelled argument. Replies are read back as
 * parcelables. A Listener binder registered with code 2 collects what the host pushes back:
 * permission results, recording states, live snapshots and settings notices. Tests change grants
 * through the host's GrantStore and feed profile, device and sensor data through the app's
 * component. Several of these paths update on other threads, so tests poll with short sleeps up to
 * a bound.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;

import tech.obdelix.openwatch.OpenWatchApp;

/** A client app binds OpenLinkService and calls the host stub; the session rules behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OpenWatchApp.class, shadows = FirstPartyResources.class)
public class OpenLinkHostTest {
   private static final String DESCRIPTOR = "tech.obdelix.openlink.IOpenLinkHost";
   private static final String CLIENT = "com.example.client";
   private static final int CLIENT_UID = 10123;

   /** The app's own OpenLink pieces, from its component (bindings 78, 79, 84, 17). */
   private static final class Graph {
      RecordingSessionHost host;
      OpenLinkRegistry registry;
      BodyProfilePrefs bodyProfile;
      OpenLinkPublisher publisher;
      AppComponent component;
   }

   /**
    * Filled in setUp from the app's component. Grant changes made here show up in what the bound
    * stub returns, so these are the objects the service works with.
    */
   private final Graph app = new Graph();
   private IBinder stub;

   @Before
   public void setUp() {
      OpenWatchApp application = (OpenWatchApp)RuntimeEnvironment.getApplication();
      AppComponent component = this.app.component = (AppComponent)application.provide();
      this.app.host = (RecordingSessionHost)component.recordingSessionHostProvider.get();
      this.app.registry = (OpenLinkRegistry)component.openLinkRegistryProvider.get();
      this.app.bodyProfile = (BodyProfilePrefs)component.settingsHolderProvider.get();
      this.app.publisher = (OpenLinkPublisher)component.openLinkPublisherProvider.get();
      // The client must be installed and mapped to its uid before any call: a uid without a single
      // package is blocked, as callerWithoutOnePackageIsBlocked shows.
      this.signedBy(CLIENT, CLIENT_UID, new byte[] {1, 2, 3, 4});
      // Every transaction below appears to come from this uid until a test sets another one.
      ShadowBinder.setCallingUid(CLIENT_UID);
      // The client binds as Android does: the action and the app's package, resolved from the manifest.
      System.setProperty("robolectric.bindRealServices", "true");
      // A one-element array lets the anonymous connection hand the binder back to setUp.
      IBinder[] bound = new IBinder[1];
      application.bindService(new Intent(DESCRIPTOR).setPackage(application.getPackageName()), new ServiceConnection() {
         @Override
         public void onServiceConnected(ComponentName name, IBinder service) {
            bound[0] = service;
         }

         @Override
         public void onServiceDisconnected(ComponentName name) {
         }
      }, Context.BIND_AUTO_CREATE);
      // The connection callback is posted to the main looper, so idling the looper is what fills
      // bound[0].
      shadowOf(Looper.getMainLooper()).idle();
      this.stub = bound[0];
   }

   @After
   public void tearDown() {
      System.clearProperty("robolectric.bindRealServices");
   }

   /** Installs a client package under uid, signed with one certificate. */
   private void signedBy(String pkg, int uid, byte[] certificate) {
      PackageInfo info = new PackageInfo();
      info.packageName = pkg;
      info.signingInfo = new SigningInfo();
      Signature signer = new Signature(certificate);
      // The single signer is both the current certificate and the only past one, so checks against
      // past signers see the same key.
      shadowOf(info.signingInfo).setSignatures(new Signature[] {signer});
      shadowOf(info.signingInfo).setPastSigningCertificates(new Signature[] {signer});
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
      // Mapping the uid to exactly this package lets the host resolve the calling uid to a client.
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(uid, pkg);
   }

   private PermissionResult hello(String... capabilities) throws Exception {
      // Asks for protocol version 3 unless a test passes another.
      return hello(3, capabilities);
   }

   private PermissionResult hello(int version, String... capabilities) throws Exception {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      data.writeInterfaceToken(DESCRIPTOR);
      CapacityUtils.writeParcelable(data, new OpenLinkHello(version, "1.0", new LinkedHashSet<>(Arrays.asList(capabilities))));
      // Rewinds the parcel so the stub reads from the start.
      data.setDataPosition(0);
      // Code 1 is the hello. It takes an OpenLinkHello and replies with a PermissionResult.
      assertTrue(this.stub.transact(1, data, reply, 0));
      reply.setDataPosition(0);
      // Rethrows any exception the host wrote into the reply instead of reading it as a result.
      reply.readException();
      return (PermissionResult)CapacityUtils.readParcelable(reply, PermissionResult.CREATOR);
   }

   /**
    * Holds the string for the next call that has neither payload nor binder; set by call(int,
    * String).
    */
   private String argument;

   /** A call whose one argument is a string (codes 6, 8, 10). */
   private void call(int code, String argument) throws Exception {
      this.argument = argument;
      // Passing both null makes the three-argument call write this field as the single string
      // argument.
      call(code, null, null);
   }

   /**
    * Sends a call with no arguments and returns the reply rewound for reading. It is used for
    * codes 4, 5 and 14, whose replies the callers parse.
    */
   private Parcel ask(int code) throws Exception {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      data.writeInterfaceToken(DESCRIPTOR);
      data.setDataPosition(0);
      this.stub.transact(code, data, reply, 0);
      reply.setDataPosition(0);
      reply.readException();
      return reply;
   }

   /** The client asked for these scopes and the user allowed it; its listener is registered. */
   private Listener connect(String... scopes) throws Exception {
      hello(scopes);
      // allow has to follow the hello, because allow grants the scopes the record lists as
      // requested.
      this.app.host.sessionStore.allow(CLIENT);
      Listener listener = new Listener();
      // Code 2 registers the listener binder that later receives results and states.
      call(2, null, listener);
      return listener;
   }

   /**
    * Writes exactly one argument after the token: the binder if one is given, otherwise a string
    * when payload is null, otherwise the parcelable.
    */
   private void call(int code, android.os.Parcelable payload, IBinder binder) throws Exception {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(DESCRIPTOR);
      if (binder != null) {
         data.writeStrongBinder(binder);
      } else if (payload == null) {
         data.writeString(this.argument);
      } else {
         CapacityUtils.writeParcelable(data, payload);
      }
      data.setDataPosition(0);
      // A fresh reply parcel is passed and never read. The transact result is not checked either,
      // so a failed call shows up only through later state.
      this.stub.transact(code, data, Parcel.obtain(), 0);
   }

   /** A client's listener: keeps the recording states (code 4) it is sent. */
   private static final class Listener extends Binder {
      final List<PermissionResult> results = new ArrayList<>();
      final List<OpenLinkRecordingState> states = new ArrayList<>();
      final List<SessionSnapshot> live = new ArrayList<>();
      final List<OpenLinkAck> settingsNotices = new ArrayList<>();

      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
         // Checks that the host wrote the listener descriptor as the interface token.
         data.enforceInterface("tech.obdelix.openlink.IOpenLinkListener");
         // Only codes 1, 4, 5 and 7 are recorded. Any other code is accepted with true and
         // dropped.
         if (code == 1) {
            this.results.add((PermissionResult)CapacityUtils.readParcelable(data, PermissionResult.CREATOR));
         } else if (code == 4) {
            this.states.add((OpenLinkRecordingState)CapacityUtils.readParcelable(data, OpenLinkRecordingState.CREATOR));
         } else if (code == 5) {
            this.live.add((SessionSnapshot)CapacityUtils.readParcelable(data, SessionSnapshot.CREATOR));
         } else if (code == 7) {
            this.settingsNotices.add((OpenLinkAck)CapacityUtils.readParcelable(data, OpenLinkAck.CREATOR));
         }
         return true;
      }
   }

   @Test
   public void aProfileChangedInTheAppReachesClientsWithItsTime() throws Exception {
      connect("profile");
      this.app.publisher.start();
      // Before any save, the profile the client reads has the timestamp 0.
      assertEquals(0L, profile().updatedAtMillis);
      // The publisher watches the profile from the app's scope once it has subscribed.
      for (int i = 0; i < 100 && (Integer)this.app.bodyProfile.bodyProfile.getSubscriptionCount().getValue() == 0; i++) {
         Thread.sleep(20);
      }

      // Taken before the save, so the stamped time has to be at least this value.
      long before = System.currentTimeMillis();
      this.app.bodyProfile.saveBodyProfile(new BodyMetrics(1980, 70.0, 180.0, 55, 185, Sex.FEMALE));

      // The app stamps the change on its own scope's thread.
      for (int i = 0; i < 100 && profile().updatedAtMillis < before; i++) {
         Thread.sleep(20);
      }
      assertEquals(Integer.valueOf(1980), profile().birthYear);
      assertTrue(profile().updatedAtMillis >= before);
   }

   private OpenLinkProfile profile() throws Exception {
      // Code 4 returns the profile as this client is allowed to see it.
      return (OpenLinkProfile)CapacityUtils.readParcelable(ask(4), OpenLinkProfile.CREATOR);
   }

   @Test
   public void helloTrustsAFirstPartyClientKeepsABlockedOneBlockedAndNegotiatesTheVersion() throws Exception {
      // Installs the first-party package with the certificate FirstPartyResources supplies, under
      // its own uid.
      signedBy(FirstPartyResources.PACKAGE, 10200, FirstPartyResources.CERTIFICATE);
      ShadowBinder.setCallingUid(10200);
      PermissionResult first = hello(2, "profile", "devices", "camera");
      // The trusted first party keeps only scopes the host offers, so camera is dropped; there is
      // no consent intent. Version 2 comes back as asked, while the blocked hello below asks for 7
      // and gets 3.
      assertEquals(new PermissionResult(2, GrantStatus.TRUSTED, new LinkedHashSet<>(Arrays.asList("profile", "devices")), null), first);

      ShadowBinder.setCallingUid(CLIENT_UID);
      // Switches back to the client so that its record exists before it is blocked.
      hello("devices");
      this.app.host.sessionStore.block(CLIENT);
      PermissionResult blocked = hello(7, "devices");
      // A blocked client stays BLOCKED on a new hello, with no scopes and no consent intent.
      assertEquals(new PermissionResult(3, GrantStatus.BLOCKED, Collections.emptySet(), null), blocked);
   }

   @Test
   public void allowBlockAndResetChangeWhatTheClientMayDo() throws Exception {
      // The profile is saved in the app first, so there is a birth year to show or hide.
      this.app.bodyProfile.saveBodyProfile(new BodyMetrics(1980, 70.0, 180.0, 55, 185, Sex.FEMALE));
      hello("profile");
      Listener listener = new Listener();
      // The listener is registered without allow, so the client starts out PENDING.
      call(2, null, listener);
      GrantStore grants = this.app.host.sessionStore;
      // While the client is not trusted, the profile it reads has no birth year.
      assertNull(profile().birthYear);

      grants.allow(CLIENT);
      assertEquals(Integer.valueOf(1980), profile().birthYear);
      grants.block(CLIENT);
      assertNull(profile().birthYear);
      grants.reset(CLIENT);
      // reset returns the client to PENDING, which hides the profile again.
      assertNull(profile().birthYear);

      List<GrantStatus> told = new ArrayList<>();
      for (PermissionResult result : listener.results) {
         told.add(result.status);
      }
      // Three results come from allow, block and reset. The PENDING before them arrives once the
      // listener is registered.
      assertEquals(Arrays.asList(GrantStatus.PENDING, GrantStatus.TRUSTED, GrantStatus.BLOCKED, GrantStatus.PENDING), told);
   }

   @Test
   public void aClientSavesTheProfileOnlyWithTheProfileScope() throws Exception {
      this.app.bodyProfile.saveBodyProfile(new BodyMetrics(1980, 70.0, 180.0, 55, 185, Sex.FEMALE));
      hello("profile");
      // Only the birth year and weight are set. The other fields are null and the timestamp is 0.
      OpenLinkProfile sent = new OpenLinkProfile(1990, null, null, 64.5, null, null, 0L);
      // Code 3 saves a profile; before allow the write leaves the stored birth year at 1980.
      call(3, sent, null);
      assertEquals(Integer.valueOf(1980), this.app.bodyProfile.getBodyProfile().birthYear);

      this.app.host.sessionStore.allow(CLIENT);
      call(3, sent, null);

      OpenLinkProfile read = profile();
      assertEquals(Integer.valueOf(1990), read.birthYear);
      assertEquals(Double.valueOf(64.5), read.weightKg);
      // Fields the client left null keep their stored values, so height and sex come from the
      // app's earlier save.
      assertEquals(Double.valueOf(180.0), read.heightCm);
      assertEquals(Sex.FEMALE, read.sex);
   }

   @Test
   public void aRecordingIsPausedResumedAndStoppedWithEachStateSentToTheClient() throws Exception {
      Listener listener = connect("recording");
      // The requests below name watch-1, so it is reported connected first.
      this.app.registry.setConnected("watch-1", true);

      // Code 7 starts the recording, 11 pauses it, 12 resumes it, and 8 with the session id stops
      // it; each change reaches the listener as a state.
      call(7, record("run-1", "watch-1"), null);
      pauseOrResume(11, "run-1");
      pauseOrResume(12, "run-1");
      call(8, "run-1");

      List<SessionStatus> phases = new ArrayList<>();
      for (OpenLinkRecordingState state : listener.states) {
         phases.add(state.phase);
      }
      assertEquals(Arrays.asList(SessionStatus.RECORDING, SessionStatus.PAUSED, SessionStatus.RECORDING, SessionStatus.STOPPED), phases);
      // A stop requested by the client carries the reason stopped_by_client.
      assertEquals("stopped_by_client", listener.states.get(3).reason);
   }

   private void pauseOrResume(int code, String sessionId) throws Exception {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(sessionId);
      // Pause and resume carry a time in milliseconds after the session id.
      data.writeLong(System.currentTimeMillis());
      data.setDataPosition(0);
      this.stub.transact(code, data, Parcel.obtain(), 0);
   }

   @Test
   public void recordingLimitsReachTheClientAsFailureReasons() throws Exception {
      Listener listener = connect("recording");
      this.app.registry.setConnected("watch-1", true);
      // A 129-character session id, which the host refuses as unsupported.
      char[] longId = new char[129];
      Arrays.fill(longId, 'x');

      // In order: watch-2 is not connected, the id is too long, and the device is empty. Each of
      // these fails with its own reason.
      call(7, record("run-0", "watch-2"), null);
      call(7, record(new String(longId), "watch-1"), null);
      call(7, record("run-0", ""), null);
      // Of these five requests on the connected watch, only one fails, as busy.
      for (int i = 0; i < 5; i++) {
         call(7, record("run-" + i, "watch-1"), null);
      }

      List<String> reasons = new ArrayList<>();
      for (OpenLinkRecordingState state : listener.states) {
         if (state.phase == SessionStatus.FAILED) {
            reasons.add(state.reason);
         }
      }
      // Failures reach the listener in request order, with one reason each.
      assertEquals(Arrays.asList("not_connected", "unsupported", "no_device", "busy"), reasons);
      // run-3 was started and is still owned by the client.
      assertEquals(CLIENT, this.app.host.sessionState.getOwner("recording", "run-3"));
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
   public void liveSamplesReachTheSubscriberUntilItUnsubscribes() throws Exception {
      Listener listener = connect("live");
      // Code 9 subscribes to heart rate from watch-1 only.
      call(9, new OpenLinkLiveSubscription("live-1", Collections.singleton(ApiSampleType.HEART_RATE), "watch-1"), null);
      List<ApiHealthSample> samples = Arrays.asList(new ApiHealthSample(ApiSampleType.HEART_RATE, 1_000L, 72.0), new ApiHealthSample(ApiSampleType.STEPS, 1_000L, 10.0));

      this.app.host.recorder.publishSamples("watch-1", samples);
      this.app.host.recorder.publishSamples("watch-2", samples);

      // Only the heart-rate sample from watch-1 is delivered. The steps sample and everything from
      // watch-2 are filtered out.
      assertEquals(Collections.singletonList(new SessionSnapshot("live-1", "watch-1", Collections.singletonList(samples.get(0)))), listener.live);

      // Code 10 with the subscription id ends the subscription.
      call(10, "live-1");
      this.app.host.recorder.publishSamples("watch-1", samples);

      // After unsubscribing, nothing more is delivered, and the ownership entry for live-1 is
      // gone.
      assertEquals(1, listener.live.size());
      assertNull(this.app.host.sessionState.getOwner("live", "live-1"));
   }

   @Test
   public void aPairedWatchsLiveHeartRateReachesTheSubscriber() throws Exception {
      Listener listener = connect("live");
      BleDeviceRepository paired = (BleDeviceRepository)this.app.component.bleDeviceRepositoryProvider.get();
      // The subscription has to use the id that addDevice generated for the stored watch.
      AccountItem watch = BleDeviceRepository.addDevice(paired, "Watch", "aa:bb:cc:00:00:01", "w1", Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN);
      call(9, new OpenLinkLiveSubscription("live-1", Collections.singleton(ApiSampleType.HEART_RATE), watch.id), null);

      // The watch reports a reading over its link.
      ((DeviceSyncRepository)this.app.component.deviceSyncRepositoryProvider.get()).getConnectionState().realtimeState.setValue(
         new GarminRealtimeState(watch.id, 72, java.time.Instant.ofEpochMilli(1_000L), null, null, null, null, null, null, null));
      // Delivery happens on another thread, so the test waits up to about two seconds.
      for (int i = 0; i < 100 && listener.live.isEmpty(); i++) {
         Thread.sleep(20);
      }

      // The realtime reading of 72 at its instant becomes one heart-rate sample stamped 1000 ms.
      assertEquals(new SessionSnapshot("live-1", watch.id, Collections.singletonList(new ApiHealthSample(ApiSampleType.HEART_RATE, 1_000L, 72.0))), listener.live.get(0));
   }

   @Test
   public void devicesAreListedWithBatteryAndSyncStateUntilForgotten() throws Exception {
      connect("devices");
      BleDeviceRepository paired = (BleDeviceRepository)this.app.component.bleDeviceRepositoryProvider.get();
      AccountItem watch = BleDeviceRepository.addDevice(paired, "Watch", "aa:bb:cc:00:00:01", "w1", Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN);
      AccountItem scale = BleDeviceRepository.addDevice(paired, "Scale", "aa:bb:cc:00:00:02", "s1", Collections.emptySet(), DeviceKind.SCALE, DeviceVariant.XIAOMI);
      // 140 is out of range and is listed as 100, the value the test expects.
      paired.setBatteryLevel(watch.id, 140);
      paired.setLastSync(watch.id, java.time.Instant.ofEpochMilli(5_000L));
      this.app.registry.setConnected(watch.id, true);
      ((RequestGate)this.app.component.requestGateProvider.get()).tryAcquire(watch.id);

      // Polls until both devices are listed and the watch shows as syncing, after the request gate
      // was acquired for it.
      for (int i = 0; i < 100 && !(devices().size() == 2 && devices().get(0).syncing); i++) {
         Thread.sleep(20);
      }
      List<OpenLinkDevice> listed = devices();
      // Devices are listed in the order they were added.
      assertEquals(Arrays.asList(watch.id, scale.id), Arrays.asList(listed.get(0).deviceId, listed.get(1).deviceId));
      assertEquals(Integer.valueOf(100), listed.get(0).batteryPercent);
      assertEquals(Long.valueOf(5_000L), listed.get(0).lastSyncedAtMillis);
      assertEquals(HealthConnectAvailability.CONNECTED, listed.get(0).connection);
      assertEquals(Arrays.asList(true, false), Arrays.asList(listed.get(0).syncing, listed.get(1).syncing));
      // What each integration offers: the Garmin watch syncs and streams heart rate and steps, the scale neither.
      assertEquals(Arrays.asList(true, false), Arrays.asList(listed.get(0).supportsSync, listed.get(1).supportsSync));
      assertEquals(new LinkedHashSet<>(Arrays.asList(ApiSampleType.HEART_RATE, ApiSampleType.STEPS)), listed.get(0).liveSampleTypes);
      assertTrue(listed.get(1).liveSampleTypes.isEmpty());

      // Code 6 with the watch id forgets it, which leaves only the scale.
      call(6, watch.id);
      assertEquals(Collections.singletonList(scale.id), Collections.singletonList(devices().get(0).deviceId));
      assertEquals(1, devices().size());
   }

   @Test
   public void aSensorIsConnectedForClientsWhileItsLiveSessionRunsAndRecords() throws Exception {
      Listener listener = connect("live", "devices", "recording");
      android.bluetooth.BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(android.bluetooth.BluetoothManager.class).getAdapter();
      // Grants the Bluetooth permissions and turns the adapter on before the strap is paired.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
      shadowOf(adapter).setEnabled(true);
      String address = "C0:00:00:00:0D:02";
      // Sets up a heart-rate strap at this address so that the pairing below can reach it.
      new HeartRateStrapStandIn(adapter.getRemoteDevice(address), 87, Collections.singletonList(new HeartRateStrapStandIn.Reading(72, true, Collections.emptyList())));
      BlePairingStrategy pairing = (BlePairingStrategy)this.app.component.blePairingStrategyProvider.get();
      // A scan entry for the strap's address that advertises one service UUID and is marked
      // connectable.
      DeviceEntry strap = new DeviceEntry(address, null, -60, Collections.singleton(GattPeripheralStandIn.Companion.sig(0x180D).toString()), true, Collections.emptySet(), Collections.emptySet());
      // Pairs through runBlocking and keeps the device id. A result other than Success fails the
      // cast.
      String id = ((PairResult.Success)kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> pairing.pair(strap, "Chest strap", c))).deviceId;

      // The client's live subscription opens the strap's session; no one reports the link by hand.
      call(9, new OpenLinkLiveSubscription("live-1", Collections.singleton(ApiSampleType.HEART_RATE), id), null);
      // Waits up to about ten seconds (500 polls of 20 ms) for the subscription to bring the
      // strap's connection to CONNECTED.
      for (int i = 0; i < 500 && (devices().isEmpty() || devices().get(0).connection != HealthConnectAvailability.CONNECTED); i++) {
         Thread.sleep(20);
      }
      assertEquals(HealthConnectAvailability.CONNECTED, devices().get(0).connection);

      call(7, record("run-1", id), null);
      // Once the strap is connected, the recording starts at once, and the first state sent is
      // RECORDING.
      assertEquals(SessionStatus.RECORDING, listener.states.get(0).phase);
   }

   private List<OpenLinkDevice> devices() throws Exception {
      // Code 5 replies with a count followed by that many device parcelables.
      Parcel reply = ask(5);
      List<OpenLinkDevice> devices = new ArrayList<>();
      for (int n = reply.readInt(); n > 0; n--) {
         devices.add((OpenLinkDevice)CapacityUtils.readParcelable(reply, OpenLinkDevice.CREATOR));
      }
      return devices;
   }

   @Test
   public void settingsAreStoredAndReadBackWithoutFutureEntries() throws Exception {
      Listener listener = connect("settings");
      long now = System.currentTimeMillis();
      java.util.Map<String, OpenLinkSetting> values = new java.util.LinkedHashMap<>();
      // One entry is dated a second ago and one an hour ahead of now.
      values.put("hr_zones", new OpenLinkSetting(Arrays.asList(120.0, 140.0, 160.0), now - 1_000L));
      values.put("later", new OpenLinkSetting(Collections.singletonList(1.0), now + 3_600_000L));

      // Code 13 stores settings and code 14 reads them back.
      call(13, new SettingsData(values), null);
      SettingsData stored = (SettingsData)CapacityUtils.readParcelable(ask(14), SettingsData.CREATOR);

      // The entry dated in the future is dropped, so only hr_zones is stored.
      assertEquals(Collections.singleton("hr_zones"), stored.values.keySet());
      assertEquals(Arrays.asList(120.0, 140.0, 160.0), stored.values.get("hr_zones").values);
      // Storing sends the client exactly one settings notice, through listener callback code 7.
      assertEquals(1, listener.settingsNotices.size());
   }

   @Test
   public void resetKeepsAnInstalledClientAndForgetsARemovedOne() throws Exception {
      connect("devices");

      this.app.host.sessionStore.reset(CLIENT);
      // While the package is installed, reset keeps the record and sets it to PENDING.
      assertEquals(GrantStatus.PENDING, this.app.host.sessionStore.store.find(CLIENT).status);

      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(CLIENT);
      this.app.host.sessionStore.reset(CLIENT);
      // Once the package is removed, reset deletes the record entirely.
      assertNull(this.app.host.sessionStore.store.find(CLIENT));
   }

   private static OpenLinkRecordingRequest record(String id, String device) {
      // Apart from the id and device, every request uses the same fixed values and RECORD mode.
      return new OpenLinkRecordingRequest(id, 56, 1_000L, device, SessionMode.RECORD);
   }
}
