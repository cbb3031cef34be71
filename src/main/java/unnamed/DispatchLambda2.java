/*
 * Bundles the bodies of many one-argument callbacks. They bind event handlers and return a
 * BoundAction, flush a float counter, relay values to other functions and update collector UI
 * state. Others look up sleep sessions, run database work and workspec updates, attach Compose
 * content to a view's lifecycle, or place a layout item. Branches 0 to 12 have their own bodies
 * and every other classId runs the default placement body; branches that only act return
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.work.WorkInfo;

import kotlin.Unit;
import android.os.Looper;
import android.view.View;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callable whose branch is chosen by classId; first and second are values captured at
 * construction, and invoke receives the call argument. Each branch casts first, second and the argument
 * to its own types, so a classId paired with the wrong values fails with ClassCastException.
 */
public final class DispatchLambda2 implements Function1 {
    public final byte classId;
    public final Object first;
    public final Object second;

    public DispatchLambda2(Object first, Object second, byte classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit exponentialBackoff = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                GroupState group = (GroupState) this.first;
                GroupMember member = (GroupMember) this.second;
                Event event = (Event) obj;
                // Adds the member to the group, then returns a BoundAction over both with branch
                // 9; the event itself is not read.
                group.members.add(member);
                return new BoundAction(group, member, (byte) 9);
            case 1:
                Counter counter = (Counter) this.first;
                Function1 valueCallback = (Function1) this.second;
                ((Long) obj).getClass();
                // Reads the counter and zeroes it before calling back, so the callback gets the
                // full amount once: a value of 2.5 is passed as 2.5 and leaves 0.0. The Long
                // argument is only null-checked.
                float f2 = counter.value;
                counter.value = 0.0f;
                valueCallback.invoke(Float.valueOf(f2));
                return exponentialBackoff;
            case 2:
                return new WatchRemoveAction((ScalesViewModel) this.first, (Function0) ((NavState) this.second).onDone).invoke(obj);
            case 3:
                Function2 function = (Function2) this.first;
                RequestHeader header = (RequestHeader) this.second;
                Integer capability = (Integer) obj;
                capability.getClass();
                // Passes the header's value and the null-checked capability to the function.
                function.invoke(header.value, capability);
                return exponentialBackoff;
            case 4:
                CollectorState collectorState = (CollectorState) this.first;
                Callback callback = (Callback) this.second;
                PendingResult pendingResult = (PendingResult) obj;
                pendingResult.getClass();
                List list = pendingResult.items;
                // An empty item list publishes the pending changeSet. The compare-and-set loop
                // rereads the state until its copy with a one-element change list wins over
                // concurrent updates, and only then resets the collector. A non-empty list goes to
                // the callback unchanged.
                if (list.isEmpty()) {
                    ChangeSet changeSet = pendingResult.changeSet;
                    MutableStateFlow mutableStateFlow2 = collectorState.state;
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        ChangeSet changeSet2 = changeSet;
                        if (mutableStateFlow2.compareAndSet(value2, WatchesUiState.copy((WatchesUiState) value2, null, null, false, false, null, null, null, false, null, null, null, false, null, false, CollectionUtils.listOf(changeSet2), 16383))) {
                            break;
                        }
                    }
                    collectorState.reset();
                } else if (list.isEmpty()) {
                    collectorState.reset();
                } else {
                    callback.accept(list);
                }
                return exponentialBackoff;
            case 5:
                List days = (List) this.first;
                ZoneOffset offset = (ZoneOffset) this.second;
                LocalDate day = (LocalDate) obj;
                day.getClass();
                // Returns the session of the sleep night that HealthUtilsKt.detectSleepSession
                // finds for that day in days with the given offset, or null when it finds none.
                SleepNight sleepNight = HealthUtilsKt.detectSleepSession(days, day, offset);
                if (sleepNight != null) {
                    return sleepNight.session;
                }
                return null;
            case 6:
                ProgressRecord progressRecord = (ProgressRecord) this.first;
                View view = (View) this.second;
                Event event2 = (Event) obj;
                // Binds the view to the progress record, then returns a BoundAction over both with
                // branch 12.
                progressRecord.bind(view);
                return new BoundAction(progressRecord, view, (byte) 12);
            case 7:
                DaoWrapper daoWrapper = (DaoWrapper) this.first;
                DaoArgs daoArgs = (DaoArgs) this.second;
                SqlDatabase db = (SqlDatabase) obj;
                db.getClass();
                // Runs the DAO work with daoArgs through the wrapper's transactor on the given
                // database.
                daoWrapper.transactor.runInTransaction(db, daoArgs);
                return exponentialBackoff;
            case 8:
                WorkInfo.State state = (WorkInfo.State) this.first;
                String id2 = (String) this.second;
                SqlDatabase db2 = (SqlDatabase) obj;
                db2.getClass();
                // Sets the state of one workspec row and returns the count that
                // InsertHelper.countChanges reports for the database. The statement is closed in
                // finally whether or not execute throws.
                SqlCursor compileStatement = db2.compileStatement("UPDATE workspec SET state=? WHERE id=?");
                try {
                    compileStatement.bindLong(1, ConversionUtils2.workStateToInt(state));
                    compileStatement.bindString(id2, 2);
                    compileStatement.execute();
                    int num = InsertHelper.countChanges(db2);
                    return num;
                } finally {
                    compileStatement.close();
                }
            case 9:
                Payload payload = (Payload) this.first;
                String id3 = (String) this.second;
                SqlDatabase db3 = (SqlDatabase) obj;
                db3.getClass();
                SqlCursor compileStatement2 = db3.compileStatement("UPDATE workspec SET output=? WHERE id=?");
                try {
                    Payload defaultPayload = Payload.DEFAULT;
                    // The payload is stored in serialized form as the output blob of the row whose
                    // id is id3.
                    byte[] blob = ComposeHelper.serialize(payload);
                    compileStatement2.bindBlob(1, blob);
                    compileStatement2.bindString(id3, 2);
                    compileStatement2.execute();
                    return exponentialBackoff;
                } finally {
                    compileStatement2.close();
                }
            case 10:
                return new PeerMessenger.PairWrite(this.first, this.second).invoke(obj);
            case 11:
                WrappedCompositionObserver wrappedCompositionObserver = (WrappedCompositionObserver) this.first;
                ComposableLambdaImpl currentContent = (ComposableLambdaImpl) this.second;
                ViewInfo attachedView = (ViewInfo) obj;
                // Does nothing once the observer is disposed. On the first attach the lifecycle is
                // stored and the observer registered on it; when called on a looper other than the
                // view's, that step is posted to the view instead. Later attaches replace the
                // content only while the lifecycle state is at least CREATED.
                if (!wrappedCompositionObserver.disposed) {
                    r02 lifecycleOwner = attachedView.getLifecycleOwner();
                    View view2 = attachedView.view;
                    u02 lifecycle = lifecycleOwner.j();
                    wrappedCompositionObserver.content = currentContent;
                    if (wrappedCompositionObserver.composition == null) {
                        if (!Intrinsics.areEqual(Looper.myLooper(), view2.getHandler().getLooper())) {
                            view2.post(new DispatchRunnable(wrappedCompositionObserver, lifecycle, (byte) 12));
                        } else {
                            wrappedCompositionObserver.composition = lifecycle;
                            lifecycle.a(wrappedCompositionObserver);
                        }
                    } else if (lifecycle.h.compareTo(LifecycleState.CREATED) >= 0) {
                        q30 composition = wrappedCompositionObserver.lifecycleOwner;
                        ContentUpdate owner = new ContentUpdate(wrappedCompositionObserver, attachedView, currentContent);
                        composition.A(new ComposableLambdaImpl(-1723985096, true, owner));
                    }
                }
                return exponentialBackoff;
            case 12:
                mt2 placeable = (mt2) this.first;
                Padding padding = (Padding) this.second;
                lt2 placementScope = (lt2) obj;
                // Calls the scope's h with the placeable at 0, 0 and padding.value; the default
                // branch does the same with the offset element's value.
                placementScope.h(placeable, 0, 0, padding.value);
                return exponentialBackoff;
            default :
                mt2 placeable2 = (mt2) this.first;
                OffsetData offsetElement = (OffsetData) this.second;
                lt2 placementScope2 = (lt2) obj;
                placementScope2.h(placeable2, 0, 0, offsetElement.value);
                return exponentialBackoff;
        }
    }
}
