/*
 * Three-argument suspend-style function whose type byte selects one of three bodies. The shared
 * fields results, source and key hold different arguments per type. invoke copies its arguments
 * into a fresh instance and runs invokeSuspend. Type 0 defers to PanelSettingsReader, and type 1
 * returns a device candidate only when it is available and its name matches. Type 2 maps each
 * filtered item's address to whether the listening state is LISTENING.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MusicControlsCollector extends AbstractKindedNode implements Function3<Object, Object, Object, Object> {
    /**
     * Holds a DeviceCandidate for type 1 and a list of items for type 2.
     */
    public Object results;
    public final byte type;
    /**
     * Holds a SourceAggregator for type 0, a SyncViewModel for type 1 and a ListeningState for
     * type 2.
     */
    public Object source;
    /**
     * Holds a String for types 0 and 1 and a DeviceFilter for type 2.
     */
    public Object key;

    public MusicControlsCollector(SourceAggregator musicControlsSource, String str, Continuation continuation) {
        super(3, continuation);
        this.type = (byte) 0;
        this.source = musicControlsSource;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                return new PanelSettingsReader((SourceAggregator) this.source, (String) this.key, null).invoke(obj, obj2, obj3);
            case 1:
                DeviceCandidate deviceCandidate = (DeviceCandidate) obj;
                String str = (String) obj2;
                Continuation continuation2 = (Continuation) obj3;
                MusicControlsCollector musicControlsCollector2 = new MusicControlsCollector((SyncViewModel) this.source, continuation2);
                musicControlsCollector2.results = deviceCandidate;
                musicControlsCollector2.key = str;
                return musicControlsCollector2.invokeSuspend(unit);
            default:
                List list2 = (List) obj;
                ListeningState listeningState = (ListeningState) obj2;
                Continuation continuation3 = (Continuation) obj3;
                MusicControlsCollector musicControlsCollector3 = new MusicControlsCollector((DeviceFilter) this.key, continuation3);
                musicControlsCollector3.results = list2;
                musicControlsCollector3.source = listeningState;
                return musicControlsCollector3.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.type;
        Object obj2 = null;
        boolean z = false;
        boolean z2 = true;
        switch (b) {
            case 0:
                // Kind 0 is PanelSettingsReader's body.
                PanelSettingsReader reader = new PanelSettingsReader((SourceAggregator) this.source, (String) this.key, null);
                reader.results = this.results;
                return reader.invokeSuspend(obj);
            case 1:
                DeviceCandidate deviceCandidate = (DeviceCandidate) this.results;
                String str2 = (String) this.key;
                Utils.throwIfFailure(obj);
                SyncViewModel syncViewModel = (SyncViewModel) this.source;
                // Intrinsics.areEqual accepts a null name, in which case there is a match only if
                // getDeviceName also returns null. Otherwise the result is null.
                if (deviceCandidate.isAvailable() && Intrinsics.areEqual(str2, syncViewModel.getDeviceName())) {
                    return deviceCandidate;
                }
                return null;
            default:
                Iterable iterable2 = (List) this.results;
                ListeningState listeningState = (ListeningState) this.source;
                Utils.throwIfFailure(obj);
                DeviceFilter deviceFilter = (DeviceFilter) this.key;
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : iterable2) {
                    if (deviceFilter.matches((AccountItem) obj3)) {
                        arrayList.add(obj3);
                    }
                }
                // The map capacity comes from the filtered size through pz.d0 and CapacityUtils,
                // floored at 16.
                int capacity = CapacityUtils.capacity(pz.d0(arrayList, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // Every address gets the same boolean, and the LinkedHashMap keeps filter
                    // order. A repeated address keeps a single key.
                    linkedHashMap.put(((AccountItem) arrayList.get(i)).address, listeningState == ListeningState.LISTENING);
                }
                return linkedHashMap;
        }
    }

    /**
     * Only source is set here; invoke fills results and key.
     */
    public MusicControlsCollector(SyncViewModel syncViewModel, Continuation continuation) {
        super(3, continuation);
        this.type = (byte) 1;
        this.source = syncViewModel;
    }

    /**
     * Only key is set here; invoke fills results and source.
     */
    public MusicControlsCollector(DeviceFilter deviceFilter, Continuation continuation) {
        super(3, continuation);
        this.type = (byte) 2;
        this.key = deviceFilter;
    }
}
