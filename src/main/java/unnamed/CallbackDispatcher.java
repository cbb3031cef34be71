/*
 * Gathers many two-argument callbacks in one Function2 whose invoke picks a body by the classId
 * byte fixed at construction. The bodies include Compose content lambdas that emit text or icons
 * unless the composer may skip, setters on layout nodes, coroutine context combining, transition
 * specs, comparators, equality checks, and state savers such as the one that writes the navigation
 * controller state bundle. One body makes a one-way binder call. Each body casts both arguments to
 * the types it expects, so a dispatcher must be invoked only with arguments that match its
 * classId; bodies with no natural result return Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Pair;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.os.Bundle;
import android.os.Parcel;

import androidx.health.connect.client.records.ExerciseSessionRecord;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke: values 0 to 28 have their own cases and any other value falls
     * to the default branch.
     */
    public final byte classId;

    public CallbackDispatcher(int i) {
        this.classId = 13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared Unit result returned by every branch that only has side effects.
        Unit exponentialBackoff = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The group is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping. Otherwise this body emits nothing, so cases 0 and 8
                // differ from the text cases only by having no content.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                // Same skip rule as case 0: the rename icon and label are emitted unless the low
                // bits of changed equal 2 while the composer is skipping. For example, changed 6
                // gives 6 & 3 = 2, so with skipping true it takes skipToGroupEnd.
                if ((changed & 3) != 2 || !composer2.getSkipping()) {
                    DialogHost.show(AppIcons.rename(), StringResources_androidKt.stringResource(R.string.settings_watch_rename, composer2, 0), null, 0L, composer2, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer3.getSkipping()) {
                    // Cases 2, 3, 5, 6 and 7 differ only in the string resource. Each passes the
                    // localized text to TextSetter.set with the remaining arguments as fixed zero,
                    // false or null values.
                    TextSetter.set(StringResources_androidKt.stringResource(R.string.settings_watch_point_name_label, composer3, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer4.getSkipping()) {
                    TextSetter.set(StringResources_androidKt.stringResource(R.string.settings_watch_point_coordinates_label, composer4, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer5.getSkipping()) {
                    // Emits ConversionUtils.placeholder under the same skip rule.
                    ConversionUtils.placeholder(0, composer5);
                } else {
                    composer5.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer6.getSkipping()) {
                    TextSetter.set(StringResources_androidKt.stringResource(R.string.settings_watch_settings_confirm_action_body, composer6, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer7.getSkipping()) {
                    TextSetter.set(StringResources_androidKt.stringResource(R.string.settings_watches_add, composer7, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                int changed = (Integer) obj2;
                if ((changed & 3) != 2 || !composer8.getSkipping()) {
                    TextSetter.set(StringResources_androidKt.stringResource(R.string.settings_watch_name_label, composer8, 0), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                int changed = (Integer) obj2;
                if (!((changed & 3) != 2 || !composer9.getSkipping())) {
                    composer9.skipToGroupEnd();
                }
                return exponentialBackoff;
            }
            case 9: {
                // Hands the element to the node's e0; the NodeRef argument must be a vw1 at
                // runtime or the cast fails.
                NodeRef node = (NodeRef) obj;
                ModifierElement element = (ModifierElement) obj2;
                ((vw1) node).e0(element);
                return exponentialBackoff;
            }
            case 10: {
                NodeRef node2 = (NodeRef) obj;
                MapProvider value = (MapProvider) obj2;
                // Applies a new map of provided values to the node. The map is stored in H, then
                // the render context, layout direction and card defaults are each read from it
                // with ScaleScreenUtils.getProvided under their LocalLocale keys.
                vw1 layoutNode2 = (vw1) node2;
                layoutNode2.H = value;
                mf nodeChain = layoutNode2.L;
                ss2 persistentMap = (ss2) value;
                // getClass null-checks the map before any lookup reads it.
                persistentMap.getClass();
                layoutNode2.a0((RenderContext) ScaleScreenUtils.getProvided(persistentMap, LocalLocale.RENDER_CONTEXT));
                dw1 layoutDirection = (dw1) ScaleScreenUtils.getProvided(persistentMap, LocalLocale.LAYOUT_DIRECTION);
                // Only a changed layout direction triggers the work below. Re-applying a map with
                // the same direction skips the parent or owner call and the per-node w0 pass.
                if (layoutNode2.F != layoutDirection) {
                    layoutNode2.F = layoutDirection;
                    layoutNode2.F();
                    // A node with a parent calls D on that parent. A node for which u() returns
                    // null calls invalidate on its u field instead, and calls nothing further
                    // there if that field is null too.
                    vw1 parent = layoutNode2.u();
                    if (parent != null) {
                        parent.D();
                    } else {
                        InvocationHandlerKt invocationHandlerKt = layoutNode2.u;
                        if (invocationHandlerKt != null) {
                            ((y8) invocationHandlerKt).invalidate();
                        }
                    }
                    layoutNode2.E();
                    // Walks the chain from nodeChain.g through each node's m link, calling w0 on
                    // every node in order.
                    for (Modifier.Node node4 = (Modifier.Node) nodeChain.g; node4 != null; node4 = node4.m) {
                        node4.w0();
                    }
                }
                // Card defaults are applied whether or not the direction changed.
                layoutNode2.f0((CardDefaults2) ScaleScreenUtils.getProvided(persistentMap, LocalLocale.CARD_DEFAULTS));
                Modifier.Node node3 = (Modifier.Node) nodeChain.g;
                // Visit every node flagged 0x8000, descending into delegating nodes
                if ((node3.k & 0x8000) != 0) {
                    for (Modifier.Node node6 = node3; node6 != null; node6 = node6.m) {
                        if ((node6.j & 0x8000) != 0) {
                            // Depth-first visit of node6 and its delegates. node7 is the current
                            // node, and mutableVector holds the nodes still to visit; it is
                            // created on first need with room for 16.
                            Modifier.Node node7 = node6;
                            wc2 mutableVector = null;
                            while (node7 != null) {
                                // For a ContentMarker, the h target goes to NodeUtils.detachNode
                                // when its u is true; otherwise its q is set to true.
                                if (node7 instanceof ContentMarker) {
                                    Modifier.Node target = ((Modifier.Node) (ContentMarker) node7).h;
                                    if (target.u) {
                                        NodeUtils.detachNode(target);
                                    } else {
                                        target.q = true;
                                    }
                                } else if ((node7.j & 0x8000) != 0 && node7 instanceof ec0) {
                                    Modifier.Node node8 = ((ec0) node7).w;
                                    int i = 0;
                                    // Counts the flagged children of the delegating node. The
                                    // first flagged child becomes the next node7 directly; from
                                    // the second on, the pending node7 and each further child are
                                    // pushed. For children A (flagged), B (not) and C (flagged), A
                                    // is taken as node7, then at C both A and C are pushed and
                                    // node7 is cleared, so i ends at 2 and C is popped next, then
                                    // A.
                                    for (; node8 != null; node8 = node8.m) {
                                        if ((node8.j & 0x8000) != 0) {
                                            if (++i == 1) {
                                                node7 = node8;
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = new wc2(new Modifier.Node[16]);
                                                }
                                                if (node7 != null) {
                                                    mutableVector.b(node7);
                                                    node7 = null;
                                                }
                                                mutableVector.b(node8);
                                            }
                                        }
                                    }
                                    // Exactly one flagged child means node7 already holds it, so
                                    // the loop continues without popping.
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                                // Any other outcome, including a node that is neither kind, takes
                                // the next node from the stack.
                                node7 = (Modifier.Node) CollectionUtils.removeLast(mutableVector);
                            }
                        }
                        // The walk over the chain stops at the first node whose k lacks 0x8000 and
                        // returns Unit without visiting later nodes.
                        if ((node6.k & 0x8000) == 0) {
                            return exponentialBackoff;
                        }
                    }
                }
                return exponentialBackoff;
            }
            case 11: {
                // Passes the measurement to the node's d0.
                NodeRef node9 = (NodeRef) obj;
                Measurement measurement = (Measurement) obj2;
                ((vw1) node9).d0(measurement);
                return exponentialBackoff;
            }
            case 12: {
                NodeRef node10 = (NodeRef) obj;
                ((Integer) obj2).getClass();
                ((vw1) node10).getClass();
                return exponentialBackoff;
            }
            case 13: {
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked through getClass; the content renders
                // DurationFactory.durationOf(1).
                CollectionUtils.render(DurationFactory.durationOf(1), composer10);
                return exponentialBackoff;
            }
            case 14: {
                // Combines a context with one element. remaining is left.z applied to the
                // element's key, and when that is EmptyContext the element alone is the result.
                CoroutineContext left = (CoroutineContext) obj;
                j70 element = (j70) obj2;
                CoroutineContext result = element;
                left.getClass();
                result.getClass();
                CoroutineContext remaining = left.z(element.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // Otherwise an interceptor that p finds in remaining under DeviceHelper.ALIGN_SIZE
                // becomes the first argument of the outermost o00. With remaining.z(ALIGN_SIZE)
                // giving context R, the result is o00(interceptor, o00(element, R)); if that gives
                // EmptyContext, it is o00(interceptor, element); with no interceptor it is
                // o00(element, remaining).
                if (remaining != emptyContext) {
                    DeviceHelper deviceHelper = DeviceHelper.ALIGN_SIZE;
                    DispatchInterceptor interceptor = (DispatchInterceptor) remaining.p(deviceHelper);
                    if (interceptor == null) {
                        result = new o00(element, remaining);
                    } else {
                        CoroutineContext minusKey = remaining.z(deviceHelper);
                        if (minusKey == emptyContext) {
                            result = new o00(interceptor, result);
                        } else {
                            result = new o00(interceptor, new o00(element, minusKey));
                        }
                    }
                }
                return result;
            }
            case 15: {
                // Returns the incoming flag as it arrived; the element is cast but does not change
                // the result.
                boolean booleanValue = (Boolean) obj;
                j70 element2 = (j70) obj2;
                return booleanValue;
            }
            case 16:
                // Cases 16 and 17 have the same body: both return the context's m applied to the
                // element.
                return ((CoroutineContext) obj).m((j70) obj2);
            case 17:
                return ((CoroutineContext) obj).m((j70) obj2);
            case 18: {
                TransitionScope scope = (TransitionScope) obj;
                ((Integer) obj2).getClass();
                // Both transition cases ignore the scope and only null-check the Integer. This one
                // builds a spec from fixed constants through TransitionFactory.fromSpec, while
                // case 19 uses fraction 0.7.
                return TransitionFactory.fromSpec(nt1.C(1.0F, 1600.0F, null, 4), 0.0F, 2);
            }
            case 19: {
                TransitionScope scope = (TransitionScope) obj;
                ((Integer) obj2).getClass();
                return TransitionFactory.fromFraction(0.7F);
            }
            case 20: {
                TimeStamp first = (TimeStamp) obj;
                TimeStamp second = (TimeStamp) obj2;
                x5 n = ExerciseSessionRecord.n;
                // Orders by time ascending: a negative result means first is earlier. Case 21
                // applies the same rule to TimedRecord.
                return first.time.compareTo(second.time);
            }
            case 21: {
                TimedRecord first = (TimedRecord) obj;
                TimedRecord second = (TimedRecord) obj2;
                x5 n = ExerciseSessionRecord.n;
                return first.time.compareTo(second.time);
            }
            case 22: {
                ls1 first = (ls1) obj;
                ls1 second = (ls1) obj2;
                return exponentialBackoff;
            }
            case 23:
                // Uses Intrinsics.areEqual, so two nulls are equal and a null never equals a
                // non-null value.
                return Intrinsics.areEqual(obj, obj2);
            case 24: {
                AccountItem accountItem = (AccountItem) obj;
                AccountItem accountItem2 = (AccountItem) obj2;
                // Two items match when both their names and their enabled flags match. A null item
                // yields null for both values, so null against null is equal. Null against any
                // item is unequal, because the item's enabled Boolean never equals null.
                return Intrinsics.areEqual(accountItem != null ? accountItem.name : null, accountItem2 != null ? accountItem2.name : null)
                        && Intrinsics.areEqual(accountItem != null ? Boolean.valueOf(accountItem.enabled) : null,
                        accountItem2 != null ? Boolean.valueOf(accountItem2.enabled) : null);
            }
            case 25: {
                SaverContext saverContext = (SaverContext) obj;
                // Saves the range as a two-element list, start then end, so a range from 3 to 7 is
                // stored as [3, 7].
                Integer[] integers = new Integer[2];
                RangePair rangePair = (RangePair) obj2;
                integers[0] = ((ParcelableIntState) rangePair.range.start).getIntValue();
                integers[1] = ((ParcelableIntState) rangePair.range.end).getIntValue();
                return CollectionUtils.mutableListOf(integers);
            }
            case 26: {
                SaverContext saverContext = (SaverContext) obj;
                Map map = ((SaveableRegistry) obj2).save();
                // An empty save map is returned as null, so nothing is stored for a registry
                // without values.
                return !map.isEmpty() ? map : null;
            }
            case 27: {
                // Saves the navigation controller state into a bundle
                SaverContext saverContext = (SaverContext) obj;
                // Builds the result bundle lazily: each section creates it only when it has data.
                // Null is returned when there are no navigator names, back stack entries, back
                // stack ids or saved stacks and the deep link flag is false.
                NavHostHolder holder = (NavHostHolder) obj2;
                NavControllerCore controller = holder.controller;
                LinkedHashMap backStackStates = controller.backStackStates;
                EntryDeque backQueue = controller.backQueue;
                LinkedHashMap backStackMap = controller.backStackMap;
                ArrayList list = new ArrayList<>();
                Bundle navigatorState = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                Bundle restoreState = controller.navigatorStateToRestore;
                // Navigator states still waiting to be restored are carried over. Names missing
                // from the bundle are skipped, while a listed name whose bundle is null aborts
                // through ErrorUtils.missingKey.
                if (restoreState != null && restoreState.containsKey("android-support-nav:controller:navigatorState:names")) {
                    ArrayList<String> stringArrayList = restoreState.getStringArrayList("android-support-nav:controller:navigatorState:names");
                    if (stringArrayList == null) {
                        ErrorUtils.missingKey("android-support-nav:controller:navigatorState:names");
                        throw null;
                    }
                    int size = stringArrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object item = stringArrayList.get(i);
                        i++;
                        String name = (String) item;
                        name.getClass();
                        if (restoreState.containsKey(name)) {
                            Bundle navigatorBundle = restoreState.getBundle(name);
                            if (navigatorBundle == null) {
                                ErrorUtils.missingKey(name);
                                throw null;
                            }
                            list.add(name);
                            navigatorState.putBundle(name, navigatorBundle);
                        }
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.copyOf(controller.navigatorProvider.navigators).entrySet()) {
                    String key = (String) entry.getKey();
                    ((RouteHandler) entry.getValue()).getClass();
                }
                Bundle bundle = null;
                // The navigator state is stored only when at least one name was carried over, and
                // the names list is put inside it under the same names key.
                if (!list.isEmpty()) {
                    bundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    BundleUtils.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", list);
                    bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                if (!backQueue.isEmpty()) {
                    if (bundle == null) {
                        bundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    }
                    ArrayList list1 = new ArrayList<>();
                    // Each live entry becomes its own bundle holding its id, destination id,
                    // arguments and the state written by its savedStateController. Null arguments
                    // are replaced by an empty bundle, so the args key is always set.
                    for (BackStackEntry backStackEntry : (Iterable<BackStackEntry>) backQueue) {
                        backStackEntry.getClass();
                        int destinationId = backStackEntry.destinationRef.destination.id;
                        String entryId = backStackEntry.id;
                        Bundle args = backStackEntry.getArguments();
                        Bundle savedState = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        backStackEntry.savedStateController.performSave(savedState);
                        Bundle entryBundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        entryBundle.putString("nav-entry-state:id", entryId);
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId);
                        if (args == null) {
                            args = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        }
                        entryBundle.putBundle("nav-entry-state:args", args);
                        entryBundle.putBundle("nav-entry-state:saved-state", savedState);
                        list1.add(entryBundle);
                    }
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", list1);
                } else if (controller.backStackToRestore != null) {
                    if (bundle == null) {
                        bundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    }
                    Bundle[] backStackToRestore = controller.backStackToRestore;
                    backStackToRestore.getClass();
                    List list1 = ArrayUtils.asList(backStackToRestore);
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack",
                            list1 instanceof ArrayList ? (ArrayList) list1 : new ArrayList<>(list1));
                }
                if (!backStackMap.isEmpty()) {
                    if (bundle == null) {
                        bundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    }
                    // Stores the map as two parallel arrays in iteration order, with null ids
                    // stored as the empty string. For entries 5 to "a" and 9 to null,
                    // backStackDestIds is [5, 9] and backStackIds is ["a", ""].
                    int[] destinationIds = new int[backStackMap.size()];
                    ArrayList list1 = new ArrayList<>();
                    int i = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                        int intValue = ((Number) entry.getKey()).intValue();
                        String stackId = (String) entry.getValue();
                        int nextIndex = i + 1;
                        destinationIds[i] = intValue;
                        if (stackId == null) {
                            stackId = "";
                        }
                        list1.add(stackId);
                        i = nextIndex;
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                    BundleUtils.putStringList(bundle, "android-support-nav:controller:backStackIds", list1);
                }
                // Each saved stack key is listed under backStackStates. Its entries go under the
                // backStackStates prefix followed by that key, one bundle per entry, in the same
                // layout as live entries.
                if (!backStackStates.isEmpty()) {
                    if (bundle == null) {
                        bundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    }
                    ArrayList list1 = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                        String key = (String) entry.getKey();
                        AbstractList states = (EntryDeque) entry.getValue();
                        list1.add(key);
                        ArrayList list2 = new ArrayList<>();
                        for (SavedEntryState saved : (AbstractList<SavedEntryState>) states) {
                            EntryRecord record = saved.state;
                            Bundle entryBundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            entryBundle.putString("nav-entry-state:id", (String) record.id);
                            entryBundle.putInt("nav-entry-state:destination-id", record.destinationId);
                            Bundle args = (Bundle) record.args;
                            if (args == null) {
                                args = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            }
                            entryBundle.putBundle("nav-entry-state:args", args);
                            entryBundle.putBundle("nav-entry-state:saved-state", (Bundle) record.savedState);
                            list2.add(entryBundle);
                        }
                        bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + key,
                                list2);
                    }
                    BundleUtils.putStringList(bundle, "android-support-nav:controller:backStackStates", list1);
                }
                // The deep link flag is written only when true, so a false flag alone leaves the
                // result null.
                if (holder.deepLinkHandled) {
                    if (bundle == null) {
                        bundle = CollectionUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", holder.deepLinkHandled);
                }
                return bundle;
            }
            case 28: {
                OpenLinkListenerProxy listener = (OpenLinkListenerProxy) obj;
                LinkEvent linkEvent = (LinkEvent) obj2;
                listener.getClass();
                linkEvent.getClass();
                // Sends the current time to the remote listener in a parcel that carries the
                // interface token and the timestamp. Flag 1 (IBinder.FLAG_ONEWAY) with a null
                // reply parcel makes transact return without waiting for an answer.
                LinkTimestamp timestamp = LinkTimestamp.FACTORY.of(System.currentTimeMillis());
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("tech.obdelix.openlink.IOpenLinkListener");
                    ParcelUtils.writeTyped(parcel, timestamp);
                    listener.remote.transact(7, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
                return exponentialBackoff;
            }
            default:
                // Every classId without its own case lands here; it passes the Integer to k72's T
                // and returns the result.
                return ((k72) obj).T((Integer) obj2);
        }
    }

    /**
     * Sets the branch that invoke uses; the value stays fixed for the life of the instance.
     */
    public CallbackDispatcher(byte classId) {
        this.classId = classId;
    }

    public CallbackDispatcher(LinkConnection connection) {
        this.classId = 28;
    }
}
