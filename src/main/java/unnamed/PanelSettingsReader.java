/*
 * Builds the MusicControlsState for one device address from the stored account list and the device
 * state store. A caller passes invoke() the account list, a revision number and a continuation.
 * invoke() copies source and key into a new instance, stores the list in results, then runs
 * invokeSuspend at once. invokeSuspend returns the finished state directly unless the resume value
 * is a failure.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * MusicControlsCollector's kind 0, moved out (its other kinds cannot be built yet): the Garmin
 * panel's per-device settings (MusicControlsState) for the watch key, read from the device state
 * store each time the stored devices or the store's revision change. invoke() builds a fresh
 * instance per call, so arguments stored in fields are never shared between calls.
 */
public final class PanelSettingsReader extends AbstractKindedNode implements Function3<Object, Object, Object, Object> {
    /**
     * The account list for one run, set by invoke() on the new instance before invokeSuspend reads
     * it.
     */
    public Object results;
    public Object source;
    public Object key;

    public PanelSettingsReader(SourceAggregator musicControlsSource, String str, Continuation continuation) {
        super(3, continuation);
        this.source = musicControlsSource;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
                List list = (List) obj;
                ((Number) obj2).intValue();
                Continuation continuation = (Continuation) obj3;
                PanelSettingsReader musicControlsCollector = new PanelSettingsReader((SourceAggregator) this.source, (String) this.key, continuation);
                musicControlsCollector.results = list;
                // Unit is passed as the resume value, so throwIfFailure in invokeSuspend has
                // nothing to rethrow.
                return musicControlsCollector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = null;
        boolean z = false;
        boolean z2 = true;
                SourceAggregator musicControlsSource = (SourceAggregator) this.source;
                Iterable iterable = (List) this.results;
                // Rethrows if the resume value carries a failure, before the store is touched.
                Utils.throwIfFailure(obj);
                String str = (String) this.key;
                // Takes the first account whose address equals the key; with no match obj2 stays
                // null.
                for (Object next : iterable) {
                    if (Intrinsics.areEqual(((AccountItem) next).address, str)) {
                        obj2 = next;
                        break;
                    }
                }
                AccountItem accountItem = (AccountItem) obj2;
                // Capabilities are read only for a matched account that Utils.isUnlimited accepts;
                // a missing or rejected account gives the empty set.
                Set capabilities = (accountItem == null || !Utils.isUnlimited(accountItem)) ? EmptySet.INSTANCE : musicControlsSource.store.getCapabilities(str);
                DeviceStateStore store = musicControlsSource.store;
                DeviceStateStore store2 = musicControlsSource.store;
                boolean isStayConnected = store.isStayConnected(str);
                boolean isLiveReadingsEnabled = store2.isLiveReadingsEnabled(str);
                store2.getClass();
                boolean z3 = false;
                // Only the exact strings true and false parse, so TRUE, an empty value or a
                // missing setting all leave the flag false.
                String string = store2.settings.read(str, "garmin_music_controls");
                if (string != null) {
                    Boolean booleanOrNull = StringsKt.toBooleanStrictOrNull(string);
                    if (booleanOrNull != null) {
                        z3 = booleanOrNull.booleanValue();
                    }
                }
                boolean isCalendarSyncEnabled = store2.isCalendarSyncEnabled(str);
                store2.getClass();
                String string2 = store2.settings.read(str, "garmin_navigation_on_watch");
                if (string2 != null) {
                    Boolean booleanOrNull2 = StringsKt.toBooleanStrictOrNull(string2);
                    if (booleanOrNull2 != null) {
                        z = booleanOrNull2.booleanValue();
                    }
                }
                // z2 starts true, so with no matching account the high-MTU flag is true; a match
                // reads it by that account's address, which equals the key.
                if (accountItem != null) {
                    z2 = store2.isHighMtuEnabled(accountItem.address);
                }
                // Argument order: capabilities, stay connected, live readings, music controls,
                // calendar sync, navigation, high MTU.
                return new MusicControlsState(capabilities, isStayConnected, isLiveReadingsEnabled, z3, isCalendarSyncEnabled, z, z2);
    }
}
