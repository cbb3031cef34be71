/*
 * Keeps one navigator's back stack as a list flow and a set flow of entries that are currently
 * transitioning, each exposed through a wrapping StateFlow. Pop and back-dispatch calls first
 * resolve the entry's route through the owner's controller. When that route is not graphRoute, the
 * call is forwarded to the manager registered for it. Otherwise the work is done here and in the
 * controller's queue and maps. popUpTo marks entries as transitioning before popEntry runs, and
 * removeEntry later clears them and republishes the controller's flows.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class BackStackManager {
    /**
     * Wraps backStackState; popUpTo reads the live list through its flow field.
     */
    public final StateFlow backStack;
    public final MutableStateFlow backStackState;
    public final lf2 graphRoute;
    /**
     * Used only as the monitor for addEntry; the constructor argument does not affect locking.
     */
    public final RecordFinder lock;
    public final je2 owner;
    /**
     * When true, removeEntry skips republishing for entries that are still queued.
     */
    public boolean removing;
    public final StateFlow visible;
    public final MutableStateFlow visibleState;

    /**
     * Both flows start empty; the getClass call rejects a null route token up front.
     */
    public BackStackManager(je2 navHost, lf2 typeToken) {
        typeToken.getClass();
        this.owner = navHost;
        this.lock = new RecordFinder((byte) 20);
        this.backStackState = StateFlowFactory.of(EmptyList.INSTANCE);
        this.visibleState = StateFlowFactory.of(EmptySet.EMPTY);
        this.backStack = AppHelpers.createResult(this.backStackState);
        this.visible = AppHelpers.createResult(this.visibleState);
        this.graphRoute = typeToken;
    }

    /**
     * Replaces the list while holding lock, so two concurrent adds cannot both read the same old
     * list and drop one entry.
     */
    public final void addEntry(ObservedItem observedItem) {
        observedItem.getClass();
        synchronized (this.lock) {
            MutableStateFlow flowCollector3 = this.backStackState;
            flowCollector3.setValue(null, CollectionUtils2.plus((Collection) flowCollector3.getValue(), observedItem));
        }
    }

    /**
     * Builds the entry from the controller's context plus its g() result and o field; removeEntry
     * uses the same o as a PrefsContext to drop saved state.
     */
    public final ObservedItem createEntry(TypedBase typedBase, Bundle bundle) {
        vd2 navController = this.owner.b;
        navController.getClass();
        return ByteStore.newEntry(navController.a.context, typedBase, bundle, navController.g(), navController.o);
    }

    /**
     * Clears an entry once it has finished transitioning: it leaves the visible set and the w map.
     * If the controller's queue no longer holds it, the entry is destroyed, its saved state may be
     * dropped, and h is republished. Otherwise g and h are refreshed from the queue.
     */
    public final void removeEntry(ObservedItem observedItem) {
        observedItem.getClass();
        vd2 navController = this.owner.b;
        MutableStateFlow flowCollector32 = navController.h;
        String str = observedItem.id;
        LinkedHashMap linkedHashMap = navController.w;
        // popEntry stored its save flag in w under this entry, so it must be read before the map
        // entry is removed below.
        boolean areEqual = Intrinsics.areEqual(linkedHashMap.get(observedItem), Boolean.TRUE);
        MutableStateFlow flowCollector33 = this.visibleState;
        flowCollector33.setValue(null, SetOperationsKt.excludeFirst((Set) flowCollector33.getValue(), observedItem));
        linkedHashMap.remove(observedItem);
        NotificationQueue notificationQueue = navController.f;
        if (!notificationQueue.contains(observedItem)) {
            navController.q(observedItem);
            // Only entries that reached CREATED or later are driven to DESTROYED; entries below
            // CREATED are left as they are.
            if (observedItem.lifecycleRegistry.state.compareTo(LifecycleState.CREATED) >= 0) {
                observedItem.maxState = LifecycleState.DESTROYED;
                observedItem.destroy();
            }
            // Only clear the saved state when no other entry on the stack shares this id
            boolean z = false;
            if (!notificationQueue.isEmpty()) {
                Iterator it = notificationQueue.iterator();
                while (it.hasNext()) {
                    if (((ObservedItem) it.next()).id.equals(str)) {
                        z = true;
                        break;
                    }
                }
            }
            // Saved state also survives when the pop was made with the flag true, meaning the
            // caller asked to keep it.
            if (!z && !areEqual) {
                PrefsContext prefsContext = navController.o;
                if (prefsContext != null) {
                    prefsContext.removeEntry(str);
                }
            }
            navController.r();
            ArrayList arrayList = navController.o();
            flowCollector32.getClass();
            flowCollector32.setValue(null, arrayList);
            return;
        }
        // If the entry is still queued, the refresh happens only outside a removing pass, and g
        // receives a snapshot copy of the queue rather than the queue itself.
        if (!this.removing) {
            navController.r();
            MutableStateFlow flowCollector34 = navController.g;
            ArrayList arrayList2 = new ArrayList(notificationQueue);
            flowCollector34.getClass();
            flowCollector34.setValue(null, arrayList2);
            ArrayList arrayList3 = navController.o();
            flowCollector32.getClass();
            flowCollector32.setValue(null, arrayList3);
        }
    }

    /**
     * Records the save flag in the controller's w map before anything else, so removeEntry can
     * read it later even when the call is forwarded. The completion task is run only on the paths
     * that handle the entry here.
     */
    public final void popEntry(ObservedItem observedItem, boolean z) {
        observedItem.getClass();
        vd2 controller = this.owner.b;
        PopCompletion popCompletion = new PopCompletion(this, observedItem, z);
        controller.getClass();
        lf2 route = controller.s.resolve(observedItem.destination.route);
        controller.w.put(observedItem, Boolean.valueOf(z));
        if (!route.equals(this.graphRoute)) {
            Object obj = controller.t.get(route);
            // A missing manager for the route makes getClass throw NullPointerException;
            // dispatchBack instead reports an error message.
            obj.getClass();
            ((BackStackManager) obj).popEntry(observedItem, z);
            return;
        }
        AnimationStateFunction animationStateFunction = controller.v;
        // When v is set, it receives the entry and the queue handling below is skipped entirely.
        if (animationStateFunction != null) {
            animationStateFunction.invoke(observedItem);
            popCompletion.run();
            return;
        }
        NotificationQueue notificationQueue = controller.f;
        int indexOf = notificationQueue.indexOf(observedItem);
        // If the entry is absent from the queue, nothing is popped and the completion task is not
        // run.
        if (indexOf < 0) {
            observedItem.toString();
            return;
        }
        // Example: with a queue of size 3 and the entry at index 1, i is 2, so l gets the id of
        // the entry at index 2; with the entry at index 2, i equals 3, the size, and the call is
        // skipped.
        int i = indexOf + 1;
        // When entries sit above this one, the controller is called first with the next entry's
        // destination id.
        if (i != notificationQueue.size) {
            controller.l(((ObservedItem) notificationQueue.get(i)).destination.id, true, false);
        }
        // The order is fixed: n removes via the controller, then completion runs, then b.run() and
        // b().
        vd2.n(controller, observedItem);
        popCompletion.run();
        controller.b.run();
        controller.b();
    }

    /**
     * Marks the entry and the entry revealed beneath it as transitioning, then pops through
     * popEntry.
     */
    public final void popUpTo(ObservedItem observedItem, boolean z) {
        observedItem.getClass();
        StateFlow coroutineScope2 = this.backStack;
        MutableStateFlow flowCollector3 = coroutineScope2.flow;
        MutableStateFlow flowCollector32 = this.visibleState;
        Iterable iterable = (Iterable) flowCollector32.getValue();
        // An entry that is already transitioning is only popped again while it is still on the back stack
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((ObservedItem) it.next()) == observedItem) {
                    Iterable iterable2 = (Iterable) flowCollector3.getValue();
                    // An empty back stack means the already-transitioning entry is not on it, so
                    // nothing is done.
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator it2 = iterable2.iterator();
                        do {
                            if (!it2.hasNext()) {
                                return;
                            }
                        } while (((ObservedItem) it2.next()) != observedItem);
                        break;
                    }
                    return;
                }
            }
        }
        flowCollector32.setValue(null, SetOperationsKt.plusElement((Set) flowCollector32.getValue(), observedItem));
        List list = (List) flowCollector3.getValue();
        // Walks down from the top of the stack and stops at the first item that is not the entry
        // and whose last index is below the entry's last index. With stack [A, B, C], popping C
        // marks B. Popping A finds no such item, so nothing extra is marked.
        ListIterator listIterator = list.listIterator(list.size());
        Object obj;
        while (true) {
            if (!listIterator.hasPrevious()) {
                obj = null;
                break;
            }
            obj = listIterator.previous();
            ObservedItem observedItem2 = (ObservedItem) obj;
            if (!Intrinsics.areEqual(observedItem2, observedItem) && ((List) flowCollector3.getValue()).lastIndexOf(observedItem2) < ((List) flowCollector3.getValue()).lastIndexOf(observedItem)) {
                break;
            }
        }
        ObservedItem observedItem3 = (ObservedItem) obj;
        if (observedItem3 != null) {
            flowCollector32.setValue(null, SetOperationsKt.plusElement((Set) flowCollector32.getValue(), observedItem3));
        }
        popEntry(observedItem, z);
    }

    /**
     * Forwards to the route's own manager, or reports an error if none exists. Here, the entry is
     * added to the stack only when callback u is set, and u runs before the add.
     */
    public final void dispatchBack(ObservedItem observedItem) {
        observedItem.getClass();
        vd2 controller = this.owner.b;
        controller.getClass();
        lf2 route = controller.s.resolve(observedItem.destination.route);
        if (!route.equals(this.graphRoute)) {
            Object obj = controller.t.get(route);
            if (obj != null) {
                ((BackStackManager) obj).dispatchBack(observedItem);
                return;
            }
            ThrowHelpers.error("NavigatorBackStack for " + observedItem.destination.route + " should already be created");
            return;
        }
        Function1 valueCallback = controller.u;
        if (valueCallback != null) {
            valueCallback.invoke(observedItem);
            addEntry(observedItem);
        } else {
            Objects.toString(observedItem.destination);
        }
    }
}
