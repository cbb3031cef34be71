package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;

/**
 * WatchActionTask kind 3, moved out of the merged class (its other kinds do not build yet): the
 * add-scale form's save. It stores the found scale with the typed bind key in the tracker, keeps it
 * as the only scale device, restarts the scan and closes the form.
 */
public final class SaveScaleTask {
    private SaveScaleTask() {
    }

    public static Object run(AddScalesViewModel addScalesViewModel) {
        // Index for the removal loop below.
        int i = 0;
        FormState addScalesUiState = (FormState) addScalesViewModel.mutableState.getValue();
        ScanTarget scanTarget = addScalesUiState.scanTarget;
        // Without a scan target there is nothing to pair, and the form is left untouched.
        if (scanTarget != null) {
            Object trackerLog = SyncStatusTracker.Companion;
            byte[] decodeHex = Utils.hexToBytes(addScalesUiState.bindKey);
            // A bind key that decodeHex rejects, or one that is not 16 bytes long, only
            // flags the form. No preferences or devices change on this path.
            if (decodeHex == null || decodeHex.length != 16) {
                MutableStateFlow flowCollector32 = addScalesViewModel.mutableState;
                while (true) {
                    Object value2 = flowCollector32.getValue();
                    FormState copy2 = FormState.copy((FormState) value2, null, false, false, null, false, false, null, null, null, true, false, 1535);
                    if (flowCollector32.compareAndSet(value2, copy2)) {
                        break;
                    }
                }
            } else {
                ScaleListenerController scalesSource = addScalesViewModel.scalesSource;
                // The entered display name is used first. When isBlank holds for it, the
                // scan target's name is used instead, or its address when the name is
                // null.
                String obj = StringsKt.trim(addScalesUiState.displayInput).toString();
                if (StringsKt.isBlank(obj)) {
                    String str2 = scanTarget.name;
                    obj = str2 == null ? scanTarget.address : str2;
                }
                scalesSource.getClass();
                SyncStatusTracker syncStatusTracker2 = scalesSource.store;
                String str3 = scanTarget.address;
                // Preferences, key and persist are written under the store's lock, so
                // another writer on the same store cannot interleave with a half-replaced
                // scale.
                synchronized (syncStatusTracker2) {
                    // The key must decode to exactly 16 bytes, which is 32 hex digits.
                    if (decodeHex.length != 16) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    SharedPreferences.Editor editor = syncStatusTracker2.prefs.edit();
                    editor.getClass();
                    // Clearing first means no entry from a previously paired scale
                    // survives next to the new one.
                    editor.clear();
                    // Locale.ROOT keeps the stored address independent of the device
                    // language, since locale-specific upper-casing can change letters.
                    String upperCase = str3.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    editor.putString("address", upperCase);
                    editor.putString("name", obj);
                    editor.putString("bind_key", syncStatusTracker2.encrypt(decodeHex));
                    editor.apply();
                    // The store keeps its own copy, so later writes to decodeHex never
                    // reach the stored key.
                    syncStatusTracker2.key = Arrays.copyOf(decodeHex, decodeHex.length);
                    syncStatusTracker2.refresh();
                }
                Iterable devices = scalesSource.deviceRepository.getDevices();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : devices) {
                    if (FilterUtils.isFilterMatch((AccountItem) obj2)) {
                        arrayList.add(obj2);
                    }
                }
                // Devices passing the filter whose address differs from the target,
                // compared ignoring case, are removed. A device already at the target
                // address stays. Both lists are filled before the first removal, so
                // removeDevice never runs while the repository's devices are being
                // iterated.
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : arrayList) {
                    if (!NumberParser.equalsIgnoreCase(((AccountItem) obj3).address, scanTarget.address, true)) {
                        arrayList2.add(obj3);
                    }
                }
                int size = arrayList2.size();
                while (i < size) {
                    Object obj4 = arrayList2.get(i);
                    i++;
                    scalesSource.deviceRepository.removeDevice(((AccountItem) obj4).id);
                }
                String str4 = scanTarget.address;
                String str5 = scanTarget.name;
                // The new scale is registered with an empty set and the SCALE kind and id.
                // Scanning restarts after registration.
                BleDeviceRepository.addDevice(scalesSource.deviceRepository, obj, str4, str5, EmptySet.INSTANCE, DeviceKind.SCALE, DeviceVariant.XIAOMI);
                scalesSource.startScan(true);
                MutableStateFlow flowCollector34 = addScalesViewModel.mutableState;
                while (true) {
                    Object value3 = flowCollector34.getValue();
                    // Resets the form after pairing and records whether scalesSource now
                    // tracks the device.
                    FormState copy3 = FormState.copy((FormState) value3, null, false, false, null, false, false, null, null, "", false, addScalesViewModel.scalesSource.isDeviceTracked(), 699);
                    if (flowCollector34.compareAndSet(value3, copy3)) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
