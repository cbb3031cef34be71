package unnamed

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.bluetooth.BluetoothManager
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.os.Looper
import android.service.notification.StatusBarNotification
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.SavedStateHandle
import androidx.startup.InitializationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Collections
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import unnamed.ScreenNodes.until
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.MainActivity
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.data.local.OpenWatchDatabase
import tech.obdelix.openwatch.devices.core.pairing.OpenWatchCompanionDeviceService
import tech.obdelix.openwatch.devices.core.sync.WatchAutoSyncWorker
import tech.obdelix.openwatch.devices.notifications.OpenWatchNotificationListenerService

/** The Garmin watch jobs, through the app's own graph, against the stand-in watch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class GarminWatchJobsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val component get() = app.provide() as AppComponent
    private val base = Instant.parse("2026-03-02T08:00:00Z")
    private fun fit(t: Instant) = t.epochSecond - PacketBuffer.DEVICE_EPOCH_OFFSET
    // Stored sleep minutes are pruned after 14 days, so the night is a recent one.
    private val nightStart = LocalDate.now(ZoneOffset.UTC).minusDays(3).atTime(23, 0).toInstant(ZoneOffset.UTC)

    /** A day of monitoring counters and stress readings (one of them the watch's "no reading" value). */
    private val wellness = GarminWatchStandIn.WatchFile(PendingValueType.MONITOR, 7, base) {
        // monitoring: timestamp, distance (cm), steps, active kcal, activity type, heart rate
        define(1, 55, listOf(FieldDefinition(253, 0x86), FieldDefinition(2, 0x86), FieldDefinition(3, 0x86),
            FieldDefinition(4, 0x84), FieldDefinition(5, 0), FieldDefinition(27, 2)))
        for ((minute, steps) in listOf(0 to 100L, 30 to 400L, 70 to 900L)) {
            writeRecord(1, mapOf(253 to fit(base.plusSeconds(minute * 60L)), 2 to steps * 70, 3 to steps, 4 to steps / 20, 5 to 6L, 27 to 70L))
        }
        // stress level: value, time
        define(2, 227, listOf(FieldDefinition(0, 0x83), FieldDefinition(1, 0x86)))
        writeRecord(2, mapOf(0 to 35L, 1 to fit(base)))
        writeRecord(2, mapOf(0 to 0xFFFEL, 1 to fit(base.plusSeconds(180))))
        writeRecord(2, mapOf(0 to 42L, 1 to fit(base.plusSeconds(360))))
    }

    /** A night of sleep levels: awake, light, deep, REM, awake. */
    private val sleep = GarminWatchStandIn.WatchFile(PendingValueType.SLEEP, 8, nightStart) {
        define(1, 275, listOf(FieldDefinition(253, 0x86), FieldDefinition(0, 0)))
        for ((minute, level) in listOf(0 to 1L, 20 to 2L, 80 to 3L, 140 to 4L, 200 to 1L)) {
            writeRecord(1, mapOf(253 to fit(nightStart.plusSeconds(minute * 60L)), 0 to level))
        }
    }

    /** A half-hour ride: heart-rate records and the session (sport 2 = cycling, elapsed ms, distance cm, kcal). */
    private val ride = GarminWatchStandIn.WatchFile(PendingValueType.ACTIVITY, 9, base.minusSeconds(3600)) {
        val start = base.minusSeconds(3600)
        define(1, 20, listOf(FieldDefinition(253, 0x86), FieldDefinition(3, 2)))
        for (minute in 0..20 step 10) writeRecord(1, mapOf(253 to fit(start.plusSeconds(minute * 60L)), 3 to 120L + minute))
        define(2, 18, listOf(FieldDefinition(253, 0x86), FieldDefinition(2, 0x86), FieldDefinition(5, 0),
            FieldDefinition(7, 0x86), FieldDefinition(9, 0x86), FieldDefinition(11, 0x84)))
        writeRecord(2, mapOf(253 to fit(start.plusSeconds(1800)), 2 to fit(start), 5 to 2L, 7 to 1_800_000L, 9 to 500_000L, 11 to 320L))
    }

    private val watch = GarminWatchStandIn("C0:FF:EE:00:00:01", files = listOf(wellness, sleep, ride))
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The night rules read local hours; the files' times are UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        FreshStartup.reset()
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        watch.install(app)
        // The app's start-up work (OpenWatchApp.onCreate) runs on its own thread; it ends before the
        // test stores a watch (a stored watch would be held by the notification link at once).
        Thread.getAllStackTraces().keys.filter { it.name == "app-startup" }.forEach { it.join(10_000) }
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        System.clearProperty(HealthConnectRepository.SETTING)
    }

    private fun addWatch(address: String = watch.address): AccountItem =
        BleDeviceRepository.addDevice(component.bleDeviceRepositoryProvider.get() as BleDeviceRepository,
            "Watch", address, null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, DeviceVariant.GARMIN)

    /** Waits (up to 10 s) until the watch has received a frame that [match] takes. */
    private fun awaitFrame(match: (RawPacket) -> Boolean): RawPacket {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            watch.received.firstOrNull(match)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the watch got no such frame; it got ${watch.received.map { it.type }}")
    }

    private fun ackOf(packet: RawPacket) = if (packet.type == 5000) PacketBuffer(packet.payload, 0.toByte()).readShort() else -1

    /** The system reports the watch in range: every observer hears it and the Garmin one holds a link (handshake answered). */
    @Test
    fun presenceConnectsTheWatch() {
        addWatch()
        val service = Robolectric.buildService(OpenWatchCompanionDeviceService::class.java).create().get()
        // A device the app does not know connects nothing.
        service.onDeviceAppeared("C0:FF:EE:00:00:99")
        service.onDeviceAppeared(watch.address)
        awaitFrame { ackOf(it) == 5024 }
        awaitFrame { ackOf(it) == 5050 }
        assertEquals(1, watch.connections)
        assertEquals(0, watch.badFrames)
    }

    /** Health Connect is a system service Robolectric lacks: the app's setting names the stand-in. */
    private fun useHealthConnectStandIn(): HealthConnectClient {
        System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)
        return (component.healthConnectRepositoryProvider.get() as HealthConnectRepository).client
    }

    /**
     * A manual sync (the watch screen's "sync now": RequestGate, then the sync executor) downloads
     * the watch's FIT files and writes Health Connect records and Room rows; a second sync skips
     * the files already synced.
     */
    @Test
    fun manualSyncDownloadsAndImportsOnce() = runBlocking {
        val hc = useHealthConnectStandIn()
        val device = addWatch()
        val gate = component.requestGateProvider.get() as RequestGate
        // As the watch screen does: the request runs on the gate's scope.
        val sync = { session: Session -> gate.scope.async { gate.execute(gate.tryAcquire(device.id)!!, session) } }
        // A requested sync also holds the link open 20 s afterwards for the watch (GarminSyncSession's listen window).
        val result = sync(Session.REQUESTED).await()
        assertTrue("$result", result is PartialResult)
        assertEquals(listOf(1, 2, 3), watch.downloads)

        val db = component.databaseProvider.get() as OpenWatchDatabase
        val salt = device.accessToken ?: ""
        val stress = suspend { withContext(Dispatchers.IO) { db.wellnessDao().range("stress", 0, Long.MAX_VALUE, salt) } }
        assertEquals(listOf(35L, 42L), stress().map { it.value })
        assertEquals(5, withContext(Dispatchers.IO) { db.sleepDao().range(0, Long.MAX_VALUE, salt) }.size)
        val day = TimeRangeFilter.between(base.minusSeconds(3600), base.plusSeconds(7200))
        assertEquals(800L, hc.readRecords(ReadRecordsRequest(StepsRecord::class, day)).records.sumOf { it.count })
        val night = TimeRangeFilter.between(nightStart.minusSeconds(3600), nightStart.plusSeconds(36000))
        assertEquals(listOf(4, 5, 6, 1), hc.readRecords(ReadRecordsRequest(SleepSessionRecord::class, night)).records.single().stages.map { it.stage })
        val rideTime = TimeRangeFilter.between(base.minusSeconds(7200), base)
        assertEquals(ExerciseSessionRecord.EXERCISE_TYPE_BIKING,
            hc.readRecords(ReadRecordsRequest(ExerciseSessionRecord::class, rideTime)).records.single().exerciseType)

        // Again (as the watch or the worker starts it, without the listen window): the watch lists
        // the same files; none is downloaded twice.
        assertTrue(sync(Session.BACKGROUND).await() is PartialResult)
        assertEquals(listOf(1, 2, 3), watch.downloads)
        assertEquals(2, watch.connections)
        assertEquals(2, stress().size)
    }

    // work-testing 2.9.1's TestListenableWorkerBuilder calls a method work-runtime 2.10 no longer
    // has, so the worker is built from the initialised WorkManager's own parts (as WatchAutoSyncWorkerTest does)
    // and run on CoroutineWorker's own dispatcher.
    private fun runWorker(id: String, attempt: Int): ListenableWorker.Result = runBlocking(Dispatchers.Default) {
        val wm = WorkManagerImpl.getInstance(app)
        val config = wm.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), WatchAutoSyncWorker.outputFor(id, 0), emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0,
            config.executor, Dispatchers.Default, wm.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor),
        )
        WatchAutoSyncWorker(app, params).doWork()
    }

    /**
     * The periodic auto-sync worker, reaching the app's graph as WorkManager starts it: with the
     * interval OFF it leaves the watch alone; on an interval it syncs the watch; an unreachable
     * watch (Bluetooth off) is retried on attempts 0-2 and left to the next window on attempt 3.
     */
    @Test
    fun autoSyncWorkerSyncsTheWatchAndRetriesWhenUnreachable() {
        useHealthConnectStandIn()
        val device = addWatch()
        assertEquals(ListenableWorker.Result.success(), runWorker(device.id, 0))
        assertEquals(0, watch.connections)

        (component.deviceStateStoreProvider.get() as DeviceStateStore)
            .putSetting(device.id, "garmin_auto_sync_minutes", SyncInterval.HOUR_1.minutes.toString())
        assertEquals(ListenableWorker.Result.success(), runWorker(device.id, 0))
        assertEquals(listOf(1, 2, 3), watch.downloads)

        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(false)
        assertEquals(ListenableWorker.Result.retry(), runWorker(device.id, 2))
        assertEquals(ListenableWorker.Result.success(), runWorker(device.id, 3))
        assertEquals(1, watch.connections)
    }

    /** Find my phone over the held link: the watch asks, the phone rings; the watch calls it off, the ringing stops. */
    @Test
    fun watchFindsThePhone() {
        addWatch()
        val ringer = component.ringerControllerProvider.get() as RingerController
        Robolectric.buildService(OpenWatchCompanionDeviceService::class.java).create().get().onDeviceAppeared(watch.address)
        awaitFrame { ackOf(it) == 5050 }
        watch.findPhone(30)
        awaitFrame { ackOf(it) == 5039 }
        until("ringing") { ringer.ringing.value }
        watch.cancelFindPhone()
        until("silence") { !ringer.ringing.value }
    }

    /** The watch asks for the weather over the held link: the phone answers from its weather cache (5011). */
    @Test
    fun watchGetsTheCachedWeather() {
        addWatch()
        val now = Instant.now().epochSecond
        assertTrue(WeatherCache.saveSnapshot(WeatherCache(app), WeatherSnapshot(now, "Munich", 290, 283, 295, 3, 60, 12.5,
            270, 4.2, 30, 280, 288, 48.1, 11.6, 1013.0, 40, 10_000.0, emptyList(), emptyList())))
        Robolectric.buildService(OpenWatchCompanionDeviceService::class.java).create().get().onDeviceAppeared(watch.address)
        awaitFrame { ackOf(it) == 5050 }
        watch.askWeather(0, 12)
        awaitFrame { it.type == 5011 }
        assertEquals(0, watch.badFrames)
    }

    /** A music control pressed on the watch over the held link: volume up raises the phone's music volume. */
    @Test
    fun watchRaisesTheMusicVolume() {
        addWatch()
        android.provider.Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            android.content.ComponentName(app.packageName, "listener").flattenToString())
        val audio = app.getSystemService(android.media.AudioManager::class.java)!!
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 3, 0)
        Robolectric.buildService(OpenWatchCompanionDeviceService::class.java).create().get().onDeviceAppeared(watch.address)
        awaitFrame { ackOf(it) == 5050 }
        watch.pressMusicControl(Channel.VOLUME_UP.ordinal)
        until("a louder stream") { audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) == 4 }
    }

    /**
     * Notification forwarding, as far as the build carries it: posted notifications pass the
     * filter (the app's own is dropped), are drained to the Garmin relay, which opens the link to
     * the watch and hands them over. The link holds them until the watch subscribes: nothing in
     * the build sets NotificationSender.hasPending (the code names no subscription message).
     * Actions the wearer picks on the watch are carried out: a reply fires the notification's
     * reply intent with the text, a dismiss cancels the phone's notification.
     */
    @Test
    fun postedNotificationsReachTheWatchAndItsActionsAreCarriedOut() {
        addWatch()
        (component.settingsProvider.get() as SettingsReader).prefs.edit().putBoolean("garmin_notifications_enabled", true).commit()
        val listener = Robolectric.buildService(OpenWatchNotificationListenerService::class.java).create().get()
        val reply = Notification.Action.Builder(null, "Reply",
            PendingIntent.getBroadcast(app, 0, Intent("chat.app.REPLY"), PendingIntent.FLAG_MUTABLE))
            .addRemoteInput(RemoteInput.Builder("answer").build()).build()
        for ((pkg, id) in listOf(app.packageName to 1, "chat.app" to 2, "mail.app" to 3)) {
            val notification = Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Title $id").setContentText("Hello $id").apply { if (id == 2) addAction(reply) }.build()
            val sbn = StatusBarNotification(pkg, pkg, id, null, 1000, 0, notification,
                android.os.Process.myUserHandle(), null, System.currentTimeMillis())
            shadowOf(listener).addActiveNotification(sbn)
            listener.onNotificationPosted(sbn)
        }
        val manager = component.garminCompanionManagerProvider.get() as GarminCompanionManager
        until("the held notifications") { manager.session?.link?.queue?.pendingList?.size == 2 }
        // Each post drains on its own, so the two may arrive in either order.
        val held = manager.session!!.link!!.queue.pendingList.associate { it.title to it.id }
        assertEquals(setOf("Title 2", "Title 3"), held.keys)
        awaitFrame { ackOf(it) == 5050 }
        assertEquals(1, watch.connections)

        listener.onListenerConnected()
        watch.actOnNotification(held.getValue("Title 2"), ActionType.REPLY.id, "On my way")
        awaitFrame { ackOf(it) == 5034 }
        until("the reply") { shadowOf(app).broadcastIntents.any { it.action == "chat.app.REPLY" } }
        val sent = shadowOf(app).broadcastIntents.single { it.action == "chat.app.REPLY" }
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent)?.getCharSequence("answer")?.toString())
        watch.actOnNotification(held.getValue("Title 3"), ActionType.DISMISS.id)
        until("the dismissal") { listener.activeNotifications.none { it.packageName == "mail.app" } }
        assertEquals(setOf(app.packageName, "chat.app"), listener.activeNotifications.map { it.packageName }.toSet())
    }

    /**
     * Pairing a watch picked on the pairing screen: the system's chooser (shown through
     * MainActivity's registration) confirms the association; the app keeps the watch as a Garmin
     * device and asks the system to report its presence. A chooser the user cancels keeps nothing.
     */
    @Test
    fun pairingAWatchKeepsItAsADevice() {
        useHealthConnectStandIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pairing = ViewModelComponent(component, SavedStateHandle(mapOf("type" to "GARMIN")))
            .hiltViewModelMap[WatchPairingViewModel::class.java]!!.get() as WatchPairingViewModel
        val system = shadowOf(app.getSystemService(CompanionDeviceManager::class.java))
        val chooser = PendingIntent.getActivity(app, 0, Intent("chooser"), PendingIntent.FLAG_IMMUTABLE).intentSender
        fun pick(address: String, confirmed: Boolean) {
            pairing.pair(DeviceEntry(address, watch.productName, -60, emptySet(), true, emptySet(), emptySet()))
            system.lastAssociationCallback.onAssociationPending(chooser)
            shadowOf(Looper.getMainLooper()).idle()
            // The system associates the watch when the user confirms it in the chooser.
            if (confirmed) system.addAssociation(address)
            activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode,
                if (confirmed) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (confirmed) Intent() else null)
        }
        pick("C0:FF:EE:00:00:02", confirmed = false)
        pick(watch.address, confirmed = true)
        val devices = component.bleDeviceRepositoryProvider.get() as BleDeviceRepository
        until("the stored watch") { devices.getDevices().isNotEmpty() }
        assertEquals(listOf(watch.address to DeviceVariant.GARMIN), devices.getDevices().map { (it as AccountItem).address to it.variant })
        until("presence observed") { system.lastObservingDevicePresenceDeviceAddress == watch.address }
    }
}
