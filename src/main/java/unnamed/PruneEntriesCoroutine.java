/*
 * Coroutine body that hands each pending item to the navigator and then removes from the hash
 * table every entry whose key differs from the selected item's m. invoke builds a fresh copy
 * through create and runs its body at once, so every call acts on the same shared source, state
 * and table objects. The body never suspends.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PruneEntriesCoroutine extends AbstractKindedNode implements Function2 {
    public final f14 dataSource;
    public final DeviceSource deviceSource;
    public final ObservedItem devices;
    public final HashTable table;
    public final StateHolder pendingItems;
    public final PageNavigator navigator;

    public PruneEntriesCoroutine(f14 dataSource, DeviceSource deviceSource, ObservedItem devices, HashTable table, StateHolder pendingItems, PageNavigator navigator, Continuation completion) {
        super(2, completion);
        this.dataSource = dataSource;
        this.deviceSource = deviceSource;
        this.devices = devices;
        this.table = table;
        this.pendingItems = pendingItems;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((PruneEntriesCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        f14 dataSource = this.dataSource;
        DeviceSource deviceSource = this.deviceSource;
        ObservedItem observedItem = this.devices;
        HashTable hashTable = this.table;
        StateHolder stateHolder = this.pendingItems;
        PageNavigator pageNavigator = this.navigator;
        PruneEntriesCoroutine pruneEntriesCoroutine = new PruneEntriesCoroutine(dataSource, deviceSource, observedItem, hashTable, stateHolder, pageNavigator, completion);
        return pruneEntriesCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Utils.throwOnFailure(obj);
        f14 dataSource = this.dataSource;
        // Runs only if dataSource.a.h() equals the current value of dataSource.d, and either
        // deviceSource.b.f.i() is null or that current value equals devices; otherwise nothing
        // changes.
        if (Intrinsics.areEqual(dataSource.a.h(), dataSource.d.getValue()) && (this.deviceSource.b.f.i() == null || Intrinsics.areEqual(dataSource.d.getValue(), this.devices))) {
            List page = (List) this.pendingItems.getValue();
            Iterator it = page.iterator();
            while (it.hasNext()) {
                this.navigator.b().c((ObservedItem) it.next());
            }
            HashTable hashTable = this.table;
            long[] jArr = hashTable.a;
            int length = jArr.length - 2;
            if (length >= 0) {
                int m = 0;
                while (true) {
                    long j = jArr[m];
                    // A byte below 128 marks a full slot. This test equals the mask only when all
                    // 8 bytes of the word have the high bit set and bit 6 clear, that is, none is
                    // full or deleted, so such empty groups are skipped.
                    if (((~(j << 7)) & j & -9187201950435737472L) != -9187201950435737472L) {
                        // Every group but the last checks 8 slots, and the last (m == length)
                        // checks 7, because ~0 >>> 31 is 1 while for m < length the shifted value
                        // is 0.
                        int i = 8 - ((~(m - length)) >>> 31);
                        for (int m0 = 0; m0 < i; m0++) {
                            if ((255 & j) < 128) {
                                // The slot index is the group times 8 plus the byte position; for
                                // group 2, byte 3, that is slot 19, whose byte sits at bit shift
                                // 24.
                                int i2 = (m << 3) + m0;
                                Object key = hashTable.b[i2];
                                float value = hashTable.c[i2];
                                Object key2 = ((ObservedItem) dataSource.d.getValue()).m;
                                if (!Intrinsics.areEqual((String) key, key2)) {
                                    // Removal lowers the size e, sets the slot's metadata byte to
                                    // 254 and nulls the key, leaving the float value in place.
                                    // With capacity 15, the clone of slot 3 is byte 19, in word 2.
                                    hashTable.e--;
                                    long[] metadata = hashTable.a;
                                    int capacity = hashTable.d;
                                    int h = i2 >> 3;
                                    int i3 = (i2 & 7) << 3;
                                    // Mark the slot as deleted, also in the cloned trailing metadata group.
                                    metadata[(((i2 - 7) & capacity) + (capacity & 7)) >> 3] = metadata[h] = (metadata[h] & ~(255L << i3)) | (254L << i3);
                                    hashTable.b[i2] = null;
                                }
                            }
                            // Shifting the local copy brings the next slot's byte into the low 8
                            // bits. Deletions write to the array, not to j, so the scan of this
                            // word is unaffected.
                            j >>= 8;
                        }
                        if (i != 8) {
                            break;
                        }
                    }
                    if (m == length) {
                        break;
                    }
                    m++;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
