/*
 * Resolves the account to a device, takes the shared realtime snapshot only if it belongs to that
 * device, and otherwise starts a fresh one. It overwrites the fields the reading's type covers,
 * stamped with the arrival time, and writes the result back to the shared state flow.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes each live reading the watch streams for one device (moved out of TaggedFunction kind 23)
 * and folds it into the device's GarminRealtimeState, stamped with the time it arrived.
 */
public final class LiveReadingRecorder implements ValueCallback {
    public final GarminCompanionManager companionManager;
    public final String accountName;

    public LiveReadingRecorder(GarminCompanionManager companionManager, String accountName) {
        this.companionManager = companionManager;
        this.accountName = accountName;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GarminCompanionManager companionManager = this.companionManager;
        String accountName = this.accountName;
        Observer observer = (Observer) obj;
        AccountItem accountItem = companionManager.findDevice(accountName);
        // When no device matches the account name, the reading is dropped and Unit is returned.
        if (accountItem != null) {
            SensorRegistry realtimeStore = companionManager.settingsFlow;
            String accountId = accountItem.id;
            // One timestamp is taken before branching, and it stamps whichever field the reading
            // sets.
            Instant now = Instant.now();
            realtimeStore.getClass();
            MutableStateFlow flowSourceState2 = realtimeStore.realtimeState;
            Object value2 = flowSourceState2.getValue();
            // A snapshot held for another device is discarded, so this reading starts from a new
            // state rather than mixing with that device's values.
            if (!Intrinsics.areEqual(((GarminRealtimeState) value2).deviceId, accountId)) {
                value2 = null;
            }
            GarminRealtimeState realtimeSnapshot = (GarminRealtimeState) value2;
            if (realtimeSnapshot == null) {
                realtimeSnapshot = new GarminRealtimeState(accountId, 1022);
            }
            if (observer instanceof HeartRateReading) {
                realtimeSnapshot = GarminRealtimeState.copy(realtimeSnapshot, ((HeartRateReading) observer).value, now, null, null, null, null, null, null, null, 1017);
            } else if (observer instanceof StepsSample) {
                StepsSample stepsSample = (StepsSample) observer;
                int count = stepsSample.count;
                Integer recentCount = Integer.valueOf(count);
                // A count of zero or less is stored as null: 0 gives null, while 8000 stays 8000.
                if (count <= 0) {
                    recentCount = null;
                }
                realtimeSnapshot = GarminRealtimeState.copy(realtimeSnapshot, null, null, stepsSample.total, recentCount, now, null, null, null, null, 967);
            } else if (observer instanceof BreathSample) {
                realtimeSnapshot = GarminRealtimeState.copy(realtimeSnapshot, null, null, null, null, null, ((BreathSample) observer).value, now, null, null, 831);
            } else if (observer instanceof Spo2Sample) {
                realtimeSnapshot = GarminRealtimeState.copy(realtimeSnapshot, null, null, null, null, null, null, null, ((Spo2Sample) observer).value, now, 255);
            } else if (!(observer instanceof UnknownSample)) {
                // An Observer type not listed above lands here: the snapshot is not written and
                // null is returned.
                WhenErrors.noBranchMatched();
                return null;
            }
            // UnknownSample also reaches this write, so a fresh snapshot for the device is
            // published even though no field changed.
            flowSourceState2.setValue(realtimeSnapshot);
        }
        return unit;
    }
}
