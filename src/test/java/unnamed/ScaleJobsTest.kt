/*
 * Drives the scale flow through the component OpenWatchApp provides. The add form saves a scale
 * and its bind key, and ScaleListenerController starts a scan and the unique "scale-listener"
 * work. XiaomiScaleStandIn advertisements are decoded, kept in the health store and written to the
 * FakeHealthConnectClient, and SyncViewModel edits or removes the scale. The graph, entry point,
 * tracker, controller and client are read through getters, so each use asks the app for its
 * current instances. Most checks wait with settle, because decoding and writes finish off the main
 * thread.
 */
package unnamed

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import androidx.core.content.edit
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyWaterMassRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.LeanBodyMassRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.testing.FakeHealthConnectClient
import androidx.health.connect.client.testing.FakePermissionController
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.UUID
import tech.obdelix.openwatch.devices.xiaomi.ScaleListenerWorker
import dagger.hilt.android.EntryPointAccessors
import java.time.Instant
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.devices.core.pairing.OpenWatchCompanionDeviceService
import tech.obdelix.openwatch.devices.xiaomi.ScaleListeningService

/**
 * The scale's jobs through the app's own component (OpenWatchApp), against the stand-in scale,
 * Health Connect and keystore. Each test first lets the app's start-up thread finish, and waits for
 * WorkManager's first run of the listener work, so neither races the test's own steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class ScaleJobsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    /**
     * This is a getter rather than a stored value: provide() is asked on each use, so nothing is
     * captured before setUp has run start-up.
     */
    private val graph get() = app.provide() as AppComponent
    private val entry get() = EntryPointAccessors.fromApplication(app, ScaleEntryPoint::class.java)
    private val tracker get() = entry.syncStatusTracker()
    private val controller get() = entry.scaleListenerController()
    // Health Connect is the stand-in the app's setting names (set for the whole class, before the app starts).
    private val hcClient get() = (graph.healthConnectClient2Provider.get() as HealthConnectRepository).client as FakeHealthConnectClient
    private val hcPermissions get() = hcClient.permissionController as FakePermissionController
    /**
     * The address is in upper case, as the saved device reports it; the 16-byte bind key runs from
     * 0x10 to 0x1F.
     */
    private val scale = XiaomiScaleStandIn(app, "C8:47:8C:01:02:03", ByteArray(16) { (0x10 + it).toByte() })

    @Before
    fun setUp() {
        // Installed before the start-up provider runs, so whatever start-up creates sees it.
        AndroidKeyStoreStandIn.install()
        FreshStartup.reset()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Joins each thread named app-startup for up to 10 s; a thread that has already finished
        // returns at once.
        Thread.getAllStackTraces().keys.filter { it.name == "app-startup" }.forEach { it.join(10_000) }
        // With the scan permission granted and the adapter on, startScan has no cause to report
        // PERMISSION_MISSING or BLUETOOTH_OFF.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setState(BluetoothAdapter.STATE_ON)
        (graph.settingsHolderProvider.get() as BodyProfilePrefs).saveBodyProfile(BodyMetrics(1990, null, 175.0, null, null, Sex.MALE))
    }

    /** A view model as the app's Hilt view-model component builds it (DependencyProvider). */
    private fun <T : ViewModel> viewModel(type: Class<T>, vararg args: Pair<String, Any?>): T =
        type.cast(ViewModelComponent(graph, SavedStateHandle(mapOf(*args))).hiltViewModelMap[type]!!.get())

    /**
     * The add form's save (WatchActionTask kind 3, SaveScaleTask) with the found scale, the name and
     * the bind key typed, as the form's find and input steps leave them.
     */
    private fun saveForm(form: AddScalesViewModel, key: String) {
        // The name has spaces around it and the address is in lower case. Later checks expect
        // "Bathroom" and the upper-case address, so saving trims and normalises both.
        form.state.value = FormState.copy(form.state.value, null, false, false, null, false, false, ScanTarget("Scale", scale.address.lowercase()), " Bathroom ", key, false, false, 0x63F)
        SaveScaleTask.run(form)
    }

    private fun addScale(): AccountItem {
        // The bind key is written as hex, two lower-case digits per byte, so 0x10 gives "10" and
        // the 16 bytes give 32 digits.
        saveForm(viewModel(AddScalesViewModel::class.java), scale.bindKey.joinToString("") { "%02x".format(it) })
        // The !! fails the test here if the save was refused.
        return controller.findSupportedDevice()!!
    }

    /** The app-start task "scale listener", then WorkManager's first run of the enqueued listener work. */
    private fun startListening() {
        controller.onAppStart()
        // Settles once the single work item is ENQUEUED with its next run more than a minute away;
        // no work at all counts as not yet.
        settle { work()?.let { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > System.currentTimeMillis() + 60_000 } ?: false }
    }

    /**
     * singleOrNull gives null when there is no work under the name, and also when there is more
     * than one item.
     */
    private fun work(): WorkInfo? = WorkManager.getInstance(app).getWorkInfosForUniqueWork("scale-listener").get().singleOrNull()

    private fun settings(device: AccountItem) = viewModel(SyncViewModel::class.java, "deviceId" to device.id)

    /**
     * Lists the entries still waiting in the health store for a Health Connect write; the list is
     * empty once everything is written.
     */
    private fun pending() = runBlocking { entry.healthStore().fetchChanges() }

    private fun <T : Record> written(type: KClass<T>): List<T> = runBlocking {
        // Reads every record of the type dated after the epoch, which in practice means all of
        // them.
        hcClient.readRecords(ReadRecordsRequest(type, TimeRangeFilter.after(Instant.EPOCH))).records
    }

    /** Lets the broadcast's decoding and Health Connect write (on the background dispatcher) finish. */
    private fun settle(done: () -> Boolean) {
        // A 30 s wall-clock limit; reaching it fails with "timed out".
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out")
            // idle runs what is queued on the main looper; the sleep gives background threads time
            // to finish and post more work.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The weigh-in time is NOW minus secondsAgo in epoch seconds, so secondsAgo 120 shows up in
     * the tracker's seen set as NOW - 120.
     */
    private fun weighIn(profile: Int, weight: Double, heartRate: Int?, impedance: Double?, secondsAgo: Long) =
        XiaomiScaleStandIn.WeighIn(profile, weight, heartRate, impedance, Instant.ofEpochSecond(NOW - secondsAgo))

    @Test
    fun aScaleAddedWithItsBindKeyIsListenedForWithAScanThatOnlyItsAdvertisementsReach() {
        val form = viewModel(AddScalesViewModel::class.java)
        // A key with a stray character is refused: the form says so and nothing is stored.
        // So is a key of another length than 16 bytes.
        for (key in listOf("00112233445566778899aabbccddeefg", "0123")) {
            saveForm(form, key)
            // The form flags the key as invalid, and neither the tracker nor the controller holds
            // a scale.
            assertTrue(form.state.value.keyInvalid)
            assertEquals(null, tracker.state.value.address)
            assertEquals(null, controller.findSupportedDevice())
        }

        val device = addScale()
        assertEquals(listOf(scale.address, "Bathroom"), listOf(device.address, device.name))
        assertEquals(listOf(scale.address, "Bathroom"), listOf(tracker.state.value.address, tracker.state.value.name))
        startListening()
        assertEquals(ListeningState.LISTENING, controller.scanStateValue.value)
        // advertise returns a count of deliveries: 1 here for the app's scan, and 0 for the
        // neighbour, whose address differs although its key is the same.
        assertEquals(1, scale.advertise(weighIn(1, 72.5, 70, 500.0, 0)))
        // Another scale nearby is not delivered to the app.
        val neighbour = XiaomiScaleStandIn(app, "C8:47:8C:0A:0B:0C", scale.bindKey)
        assertEquals(0, neighbour.advertise(weighIn(1, 80.0, 70, 500.0, 0)))
    }

    @Test
    fun weighInsAreDecodedStoredAndWrittenToHealthConnectWithTheirBodyComposition() {
        addScale()
        startListening()
        // Two profile-1 weigh-ins two minutes apart; profile 1's readings are the ones written.
        scale.advertise(weighIn(1, 72.5, 70, 500.0, 120))
        scale.advertise(weighIn(1, 71.8, 66, 510.0, 0))
        // A second person on the same scale (another profile) is set aside, not written.
        scale.advertise(weighIn(2, 58.0, 80, 560.0, 0))
        // Both weigh-ins seen and their records written (the writes run on after the scan state).
        settle { tracker.state.value.seen.size == 2 && tracker.state.value.ignoredProfile == 2 && written(HeartRateRecord::class).size == 2 }

        // seen holds epoch-second times, so the two accepted weigh-ins appear as NOW - 120 and
        // NOW.
        assertEquals(setOf(NOW - 120, NOW), tracker.state.value.seen)
        assertTrue(pending().isEmpty())
        assertEquals(listOf(72.5, 71.8), written(WeightRecord::class).sortedBy { it.time }.map { it.weight.inKilograms })
        assertEquals(listOf(70L, 66L), written(HeartRateRecord::class).sortedBy { it.startTime }.map { it.samples.single().beatsPerMinute })
        // 175 cm male, 72.5 kg at 500 ohms: lean 0.69·61.25 − 9.53 + 0.17·72.5 + 10, water 0.45·61.25 + 3.75 + 0.11·72.5.
        val lean = written(LeanBodyMassRecord::class).minBy { it.time }.mass.inKilograms
        assertEquals(55.0575, lean, 1e-6)
        assertEquals(39.2875, written(BodyWaterMassRecord::class).minBy { it.time }.mass.inKilograms, 1e-6)
        // The fat percentage follows from lean mass: (1 − 55.0575 / 72.5) · 100, about 24.06.
        assertEquals((1 - lean / 72.5) * 100, written(BodyFatRecord::class).minBy { it.time }.percentage.value, 1e-6)
        // Two fat records, one for each profile-1 weigh-in; profile 2 gets none.
        assertEquals(2, written(BodyFatRecord::class).size)
    }

    @Test
    fun theScaleComingIntoRangeKeepsTheAppInTheForegroundUntilItsWeighInIsTaken() {
        addScale()
        // The app is in the background (cached) when the system reports the scale.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED },
        ))
        // The companion device service reports the scale by its lower-case address while the app's
        // process is marked cached.
        Robolectric.buildService(OpenWatchCompanionDeviceService::class.java).create().get().onDeviceAppeared(scale.address.lowercase())
        // Waits until the scale service has been started; peek leaves the intent queued for the
        // check below.
        settle { shadowOf(app).peekNextStartedService() != null }
        assertEquals(ListeningState.LISTENING, controller.scanStateValue.value)
        assertEquals(ScaleListeningService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Still waiting for the scale's packet, the service kept: checked throughout 300 ms of wall-clock time.
        val waitUntil = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < waitUntil) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("the scan ended before the weigh-in", controller.scanJob!!.isActive)
            assertEquals("the service stopped before the weigh-in", null, shadowOf(app).nextStoppedService)
            Thread.sleep(20)
        }

        scale.advertise(weighIn(1, 72.5, 70, 500.0, 0))
        var stopped: Intent? = null
        // nextStoppedService removes the intent it returns, so the first non-null one is kept
        // across passes while the tracker catches up.
        settle { stopped = stopped ?: shadowOf(app).nextStoppedService; stopped != null && tracker.state.value.seen.isNotEmpty() }
        assertEquals(ScaleListeningService::class.java.name, stopped?.component?.className)
        assertEquals(setOf(NOW), tracker.state.value.seen)
    }

    @Test
    fun aWeighInHeldBackForAMissingWritePermissionIsWrittenByTheWorkersNextRun() {
        hcPermissions.replaceGrantedPermissions(emptySet())
        addScale()
        startListening()
        scale.advertise(weighIn(1, 72.5, 70, 500.0, 60))
        // The second weigh-in carries no heart rate and no impedance.
        scale.advertise(weighIn(1, 71.8, null, null, 0))
        // Both weigh-ins are held as pending entries, and the tracker reports PERMISSION.
        settle { pending().size == 2 && tracker.state.value.syncStatus == ScaleSyncStatus.PERMISSION }
        assertEquals(ScaleSyncStatus.PERMISSION, tracker.state.value.syncStatus)
        assertEquals(2, pending().size)

        // Grants the write permission of every ScaleRecordType before the worker runs.
        hcPermissions.replaceGrantedPermissions(ScaleRecordType.entries.map { Utils.writePermissionFor(it.kClass) }.toSet())
        runWorker()
        assertEquals(listOf(72.5, 71.8), written(WeightRecord::class).sortedBy { it.time }.map { it.weight.inKilograms })
        // Only one heart-rate record, because the second weigh-in carried none.
        assertEquals(1, written(HeartRateRecord::class).size)
        // The PERMISSION status clears once the writes succeed.
        assertEquals(null, tracker.state.value.syncStatus)
        assertTrue(pending().isEmpty())
    }

    @Test
    fun scaleSettingsRenameRekeyClaimTheIgnoredProfileAndDeleteTheLastWeighIn() {
        val device = addScale()
        startListening()
        scale.advertise(weighIn(1, 72.5, 70, 500.0, 60))
        scale.advertise(weighIn(1, 71.8, 66, 510.0, 0))
        scale.advertise(weighIn(2, 58.0, 80, 560.0, 0))
        settle { tracker.state.value.seen.size == 2 && tracker.state.value.ignoredProfile == 2 }
        val vm = settings(device)
        // Collects state on the main dispatcher, as a screen would, until it is cancelled at the
        // end of the test.
        val screen = CoroutineScope(Dispatchers.Main).launch { vm.state.collect {} }
        // The newest weigh-in, 71.8 kg, is the one shown first.
        settle { vm.measurement?.values?.weight == 71.8 }

        // The spaces around the name are trimmed, and the saved device takes the new name too.
        vm.rename("  Hall ")
        assertEquals("Hall", tracker.state.value.name)
        assertEquals("Hall", controller.findSupportedDevice()!!.name)

        // A key with a stray character is refused and the stored one stays.
        vm.changeKey("00112233445566778899aabbccddeefg")
        assertTrue(vm.screenState.value.keyInputInvalid)
        assertArrayEquals(scale.bindKey, tracker.readKey())
        // Spaces around the key and upper-case digits are accepted: byte i becomes 0x11 · i,
        // giving 00, 11 and so on up to FF.
        vm.changeKey(" 00112233445566778899AABBCCDDEEFF ")
        assertFalse(vm.screenState.value.keyInputInvalid)
        assertArrayEquals(ByteArray(16) { (0x11 * it).toByte() }, tracker.readKey())

        // Profile 2, the one set aside, becomes the scale's profile, and no profile is ignored any
        // more.
        vm.claimIgnoredProfile()
        assertEquals(2, tracker.state.value.profileId)
        assertEquals(null, tracker.state.value.ignoredProfile)

        // Removes the 71.8 kg weigh-in; the screen falls back to 72.5 kg with no error.
        vm.deleteLastWeighIn()
        settle { vm.measurement?.values?.weight == 72.5 }
        // The newest weigh-in is gone from the table too: the screen shows the one before.
        assertEquals(72.5, vm.measurement?.values?.weight)
        assertEquals(null, vm.screenState.value.screenError)
        // Health Connect keeps only the older weigh-in's weight and heart rate.
        assertEquals(listOf(72.5), written(WeightRecord::class).map { it.weight.inKilograms })
        assertEquals(listOf(70L), written(HeartRateRecord::class).map { it.samples.single().beatsPerMinute })
        screen.cancel()
    }

    @Test
    fun removingTheScaleStopsTheScanAndTheWorkAndForgetsIt() {
        val device = addScale()
        startListening()
        val vm = settings(device)

        vm.remove()
        assertTrue(vm.screenState.value.removed)
        // Removing the scale stops the scan, cancels the unique work, and clears both the
        // tracker's address and the saved device.
        assertEquals(ListeningState.OFF, controller.scanStateValue.value)
        assertEquals(WorkInfo.State.CANCELLED, work()?.state)
        assertEquals(null, tracker.state.value.address)
        assertEquals(null, controller.findSupportedDevice())
        assertEquals(0, scale.advertise(weighIn(1, 72.5, 70, 500.0, 0)))
        // With nothing saved, starting again listens for nothing.
        assertEquals(ListeningState.OFF, controller.startScan(false))
    }

    // Built from the initialised WorkManager's parts, as WorkManager hands them to the worker (as in ScaleListenerTest).
    private fun runWorker() = runBlocking(Dispatchers.Default) {
        // WorkManager was already initialised by start-up in setUp; its configuration supplies the
        // executor and the worker factory.
        val wm = WorkManagerImpl.getInstance(app)
        val config = wm.configuration
        // Run attempt and generation are both 0, with empty input data and no tags.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            config.executor, Dispatchers.Default, wm.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor),
        )
        // doWork is called directly, so its run does not pass through WorkManager's scheduling.
        ScaleListenerWorker(app, params).doWork()
    }

    companion object {
        /**
         * Set once when the class loads, so every test's weigh-in times count back from the same
         * second.
         */
        private val NOW = Instant.now().epochSecond

        @BeforeClass
        @JvmStatic
        fun healthConnectStandIn() {
            // Names HealthConnectStandIn.Source under HealthConnectRepository.SETTING for every
            // test in the class.
            System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)
        }

        @AfterClass
        @JvmStatic
        fun platformHealthConnect() {
            // Clears the setting and uninstalls the keystore after the last test, so neither
            // carries into other test classes.
            System.clearProperty(HealthConnectRepository.SETTING)
            AndroidKeyStoreStandIn.uninstall()
        }
    }
}
