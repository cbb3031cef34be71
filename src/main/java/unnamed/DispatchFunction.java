/*
 * Bundles many unrelated two-argument callbacks into one Function2: the byte kind picks the branch
 * of invoke, and target supplies the object that branch works on. Most branches are small, such as
 * composable render wrappers that honour the composer's skip flags, coroutine launches, listener
 * forwarding or binder calls. Kind 23 is the large one. It parses a tagged-field message from the
 * watch and tries, in turn, HTTP proxying or chunked transfer, calendar queries, a field-27
 * request and location requests, then launches a send coroutine for the first reply it builds.
 * Kind 27 delegates to flushPending, which scans a slot table under a lock, and any Throwable
 * leaves invoke through rethrow without being wrapped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.app.PendingIntent;
import android.bluetooth.BluetoothGattCharacteristic;
import android.graphics.RectF;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

/**
 * A single Function2 whose invoke behaviour is chosen by kind. invoke casts target and both arguments to the types
 * its case expects, so a mismatched kind and target fails with ClassCastException only when invoke
 * runs.
 */
public final class DispatchFunction implements Function2 {
    /**
     * Fixed at construction together with target. It is read once per invoke call to pick the
     * switch case, so one instance always runs the same case.
     */
    public final byte kind;
    /**
     * Receiver of the chosen case, typed as Object because each case casts it to a different type.
     * For example, kind 23 needs a Session, kind 10 a Composer, and kind 22 a Function1 that may
     * be null.
     */
    public final Object target;


    /**
     * kind selects the case in invoke. Values 0 to 28 have their own case, and every other byte value,
     * including negative ones, goes to the default case. target must have the type that case casts
     * it to.
     */
    public DispatchFunction(Object o, byte b) {
        this.kind = b;
        this.target = o;
    }


    /**
     * Runs for kind 27. Under registry.lock it passes every element in a full slot of
     * registry.pending to an EntryAction built over the set in p1, the registry and ref. It then
     * sends Unit.INSTANCE to each FlowDelegate found in ref.value. p2 must still be a StateSnapshot
     * because of the cast.
     */
    private final Object flushPending(Object p1, Object p2) {
        // The registry is shared state. Its pending table and lock are read here, and the lock is
        // held for the whole scan and send loop below.
        ObserverRegistry registry = (ObserverRegistry) this.target;
        Set set = (Set) p1;
        StateSnapshot snapshot = (StateSnapshot) p2;
        // ref is handed to the EntryAction and read back after the scan as a List of FlowDelegate.
        // If nothing is stored in it, ref.value stays null and the send loop is skipped.
        ValueRef ref = new ValueRef();
        // Both the scan of pending and the sends to the waiting delegates run while holding
        // registry.lock, so other code that synchronizes on the same lock cannot change the table
        // between them.
        synchronized (registry.lock) {
            SlotSet pending = registry.pending;
            // The action closes over the incoming set, the registry and ref, and is called once
            // per full slot found below. The trailing byte is passed to EntryAction as given.
            EntryAction action = new EntryAction(
                    set,
                    registry,
                    ref,
                    (byte) 17);
            StateFlowFactory.checkArity(
                    1,
                    action);
            // elements and metadata run in parallel. Each long in metadata holds eight one-byte
            // control entries, and slot k of group g maps to elements[g * 8 + k].
            Object[] elements = pending.elements;
            long[] metadata = pending.metadata;
            // lastGroup is the index of the final metadata word visited. For example, a metadata
            // length of 3 gives lastGroup 1, so words 0 and 1 are scanned. A length of 1 gives -1,
            // and the whole scan is skipped.
            int lastGroup = metadata.length - 2;
            int index = 0;
            if (lastGroup >= 0) {
                int group = 0;
                // The loop ends through one of two breaks: after a group that visits fewer than
                // eight slots, or once group reaches lastGroup.
                while (true) {
                    long word = metadata[group];
                    // a group of eight slots is visited unless none of them is full
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Eight slots for every group before the last and seven for the last.
                        // Trace with lastGroup 1: group 0 gives ~(-1) = 0, which shifts to 0, so 8
                        // slots. Group 1 gives ~0 = -1, whose sign bit shifted by 31 is 1, so 7
                        // slots.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // a full slot has the high bit of its byte clear
                            if ((0xffL & word) < 128L) {
                                // The element index is the group's base plus the slot. For
                                // example, group 1, slot 2 reads elements[10].
                                action.accept(
                                        elements[(group << 3) + slot]);
                            }
                            // Brings the next slot's control byte into the low eight bits for the
                            // test above. After k shifts, byte k of the original word is examined.
                            word >>= 8;
                        }
                        // Only the last group gets a slot count other than 8, so this break ends
                        // the scan right after the last group has been visited.
                        if (slots != 8) {
                            break;
                        }
                    }
                    // Needed because a last group whose bits show no full slot skips the block
                    // above and never reaches the inner break.
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            // Read after the scan so every delegate recorded during the accept calls is sent
            // Unit.INSTANCE, still under the lock.
            List waiting = (List) ref.value;
            if (waiting != null) {
                int size = waiting.size();
                // index starts at 0 from its declaration and is used only by this loop.
                for (; index < size; index++) {
                    ((FlowDelegate) waiting.get(index)).send(
                            Unit.INSTANCE);
                }
            }
        }
        return Unit.INSTANCE;
    }


    /**
     * Dispatches on kind, and most cases return Unit.INSTANCE. Case 1 returns true and cases 2 and 3
     * return a Boolean. Case 6 returns an AppEntry, case 10 the combined ModifierA and case 15 the
     * label string. Case 7 returns null for an ordinal past 1, and case 23 returns null for a
     * negative element count.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every Throwable from a case leaves invoke unchanged through rethrow instead of being wrapped.
        // That includes checked ones, such as an IOException from the gzip stream in case 23.
        try {
            // Local copies of kind, Unit.INSTANCE and target, used by the cases below. a is the
            // common return value for cases that produce nothing.
            byte h = this.kind;
            Unit a = Unit.INSTANCE;
            Object i = this.target;
            switch (h)

            {
                case 0: {
                    Holder t1 = (Holder) i;
                    Composer n = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The body runs unless the low two bits of the changed flags equal 2 and the
                    // composer allows skipping. For example, flags 6 (binary 110) have low bits 2,
                    // so with getSkipping true the group is skipped. Flags 1 always call render.
                    if ((intValue & 3) != 2 || !n.getSkipping()) {

                        // Passes 0 as the changed flags to render, whatever flags this call
                        // received.
                        t1.render(0, n);
                    }
                    else {
                        // The skip branch must still call skipToGroupEnd so the composer moves
                        // past the group's content instead of leaving it unvisited.
                        n.skipToGroupEnd();
                    }
                    return a;
                }

                case 1: {
                    ScaleFlow ed = (ScaleFlow) i;
                    float floatValue = (Float) p1;
                    float floatValue1 = (Float) p2;
                    // Starts a ScaleFlowJob carrying both floats in the object's scope and returns
                    // true at once, without waiting for the coroutine to run.
                    Coroutines.launch(
                            ed.scope(),
                            null,
                            null,
                            new ScaleFlowJob(
                                ed,
                                floatValue,
                                floatValue1,
                                null),
                            3);


                    return true;
                }

                case 2: {
                    CoroutineLog v = (CoroutineLog) i;
                    RectF f = (RectF) p1;
                    RectF f1 = (RectF) p2;
                    // Both RectF values are converted to Rect2 before the geometry test, so the
                    // test works on the converted values and not on the float rectangles.
                    Rect2 k = UiUtils.toRect(f);
                    Rect2 k1 = UiUtils.toRect(f1);
                    boolean g;
                    // v.kind picks the test. Kind 13 asks whether the two rectangles overlap, and
                    // any other kind asks whether the second rectangle contains the centre of the
                    // first.
                    switch (v.kind) {
                        case 13:
                            g = k.intersects(
                                    k1);
                            break;
                        default:
                            g = k1.containsPoint(k.center());
                    }
                    return g;
                }

                case 3: {
                    ExitTracker gq = (ExitTracker) i;
                    Mode jn = (Mode) p1;
                    Mode jn1 = (Mode) p2;
                    // True only when both modes are PostExit and the tracker's state has not
                    // finished. A pair where either side is any other mode gives false, as does a
                    // finished state.
                    Mode jn2 = Mode.PostExit;
                    return jn == jn2 && jn1 == jn2 && !gq.state.finished;
                }

                case 4: {
                    EventHub je = (EventHub) i;
                    String s = (String) p1;
                    int intValue = (Integer) p2;
                    // getClass on s acts as a null check, so a null string throws
                    // NullPointerException before the event is built.
                    s.getClass();
                    KeyedValue bc = new KeyedValue(
                            s,
                            intValue);
                    je.getClass();
                    // Posts the string and number as one KeyedValue to the hub's event stream,
                    // with null as the second argument.
                    je.events.post(
                            bc,
                            null);
                    return a;
                }

                case 5: {
                    StateMutex nk = (StateMutex) i;
                    Composer n = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Same skip test as kind 0. It renders through UiUtils.show unless the low two
                    // flag bits are 2 and the composer is skipping.
                    if ((intValue & 3) != 2 || !n.getSkipping()) {

                        UiUtils.show(
                                nk,
                                null,
                                null,
                                n,
                                6);
                    }
                    else {
                        n.skipToGroupEnd();
                    }
                    return a;
                }

                case 6: {
                    // Kind 6 lives in SdpUuidMerger.
                    return new SdpUuidMerger((Set) i).invoke(p1, p2);
                }

                case 7: {
                    // Kind 7 lives in SexLabel.
                    return new SexLabel((Sex) i).invoke(p1, p2);
                }

                case 8: {
                    TapHandler nx1 = (TapHandler) i;
                    EventData ev = (EventData) p1;
                    wi2 wi = (wi2) p2;
                    // Launches a TapJob in the handler's scope with the handler and wi. The cast
                    // of p1 still requires an EventData even though the event is not passed on.
                    Coroutines.launch(
                            nx1.scope(),
                            null,
                            null,
                            new TapJob(
                                nx1,
                                wi,
                                null,
                                (byte) 0),
                            3);


                    return a;
                }

                case 9: {
                    CardContent c = (CardContent) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    c.render(
                            DurationFactory.changedFlags(
                                    1),
                            n);
                    return a;
                }

                case 10: {
                    Composer n = (Composer) i;
                    ModifierA ea = (ModifierA) p1;
                    // p2 must be a DelegatingMapper because of the cast, even though it is then
                    // used as a ModifierA.
                    ModifierA ea1 = (DelegatingMapper) p2;
                    // A FactoryElement is replaced before combining. Its factory is run with
                    // ModifierRoot.INSTANCE, the composer and 0, the result is resolved against
                    // the composer, and that resolved modifier becomes ea1. Any other modifier is
                    // combined unchanged.
                    if (ea1 instanceof FactoryElement) {

                        Function3 a1 = ((FactoryElement) ea1).factory;
                        StateFlowFactory.checkArity(
                                3,
                                a1);
                        ea1 = ModifierResolver.resolve(
                                n,
                                (ModifierA) a1.apply(
                                        ModifierRoot.INSTANCE,
                                        n,
                                        0));
                    }

                    // The first modifier is always the receiver of combine, so the order of p1 and
                    // p2 matters to the result.
                    return ea.combine(
                            ea1);
                }

                case 11: {
                    ScopeTracker l = (ScopeTracker) i;
                    ((Integer) p1).intValue();
                    // The three instanceof tests are independent, so a value that matches more
                    // than one type is handled by each matching block in turn.
                    if (p2 instanceof TrackedValue) {

                        TrackedValue r1 = (TrackedValue) p2;
                        MutableSlotSet h1 = l.tracked;
                        // tracked is created on first use and stored back on the tracker, so later
                        // calls add to the same set.
                        if (h1 == null) {

                            MutableSlotSet a1 = DefaultSpecs2.EMPTY;
                            h1 = new MutableSlotSet();
                            l.tracked = h1;
                        }

                        // A TrackedValue goes into both the tracker's tracked set and its
                        // observers collection.
                        h1.add(
                                r1);
                        l.observers.add(
                                r1);
                    }

                    if (p2 instanceof ScopedValue) {

                        // A ScopedValue is released through the tracker itself rather than being
                        // recorded.
                        l.release((ScopedValue) p2);
                    }

                    if (p2 instanceof c03) {

                        ((c03) p2).d();
                    }

                    return a;
                }

                case 12: {
                    SummaryItem d = (SummaryItem) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    CollectionUtils.summaryItem(
                            d,
                            n,
                            DurationFactory.changedFlags(1));
                    return a;
                }

                case 13: {
                    DetailItem m = (DetailItem) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    CollectionUtils.detailItem(
                            m,
                            n,
                            DurationFactory.changedFlags(1));
                    return a;
                }

                case 14: {
                    SectionModel jv1 = (SectionModel) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    FlowUtils.section(
                            jv1,
                            n,
                            DurationFactory.changedFlags(1));
                    return a;
                }

                case 15: {
                    LabelHolder st = (LabelHolder) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    // The start and end calls must stay paired so the composer's group stack stays
                    // balanced. The label is read between them.
                    n.startReplaceGroup(666084174);
                    String b = st.label;
                    n.endReplaceGroup();
                    // This case returns the label itself instead of Unit.INSTANCE.
                    return b;
                }

                case 16: {
                    SettingItem jg = (SettingItem) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    CollectionUtils.settingItem(
                            jg,
                            n,
                            DurationFactory.changedFlags(1));


                    return a;
                }

                case 17: {
                    HeaderItem hg = (HeaderItem) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    hg.render(
                            DurationFactory.changedFlags(1),
                            n);
                    return a;
                }

                case 18: {
                    Composer n = (Composer) p1;
                    int intValue = (Integer) p2;
                    if ((intValue & 3) != 2 || !n.getSkipping()) {

                        throw null;
                    }

                    // Reached when the low two flag bits equal 2 and the composer is skipping. The
                    // group's content is then skipped.
                    n.skipToGroupEnd();
                    return a;
                }

                case 19: {
                    FeatureController z = (FeatureController) i;
                    LiveFeature ba = (LiveFeature) p1;
                    FeatureUpdate aa = (FeatureUpdate) p2;
                    // Both arguments are null-checked through getClass before the listener is
                    // read.
                    ba.getClass();
                    aa.getClass();
                    Function1 p = z.listener;
                    // With no listener set, the update is dropped and the call still returns Unit.
                    if (p != null) {

                        p.handle(aa);
                    }

                    return a;
                }

                case 20: {
                    PanelModel j = (PanelModel) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    PanelViews.panel(
                            j,
                            n,
                            DurationFactory.changedFlags(1));
                    return a;
                }

                case 21: {
                    NodeLink ej1 = (NodeLink) i;
                    String s = (String) p1;
                    int intValue = (Integer) p2;
                    s.getClass();
                    ((Function1) ((NodeLink) ej1.inner).handler).handle(
                            new KeyedValue(
                                    s,
                                    intValue));
                    return a;
                }

                case 22: {
                    Function1 gz = (Function1) i;
                    int intValue = (Integer) p1;
                    int intValue1 = (Integer) p2;
                    // A null target means nobody wants progress, and the two counts are dropped.
                    if (gz != null) {

                        TransferPhase df = TransferPhase.DOWNLOADING;
                        // Each call reports the DOWNLOADING phase, with the two integers passed in
                        // the order they arrived.
                        gz.handle(
                                new TransferProgress(
                                        df,
                                        intValue,
                                        intValue1,
                                        8));
                    }

                    return a;
                }

                case 23: {
                    Session za = (Session) i;
                    // The first argument is not inspected here. It is passed, together with the
                    // built reply, to whichever send coroutine is launched at the end.
                    int intValue = (Integer) p1;
                    byte[] bs = (byte[]) p2;


                    // A null message throws NullPointerException here, before any parsing.
                    bs.getClass();
                    // First check, independent of the reply logic. If top-level field 43 carries
                    // bytes containing field 12 or field 22, a SyncJob is launched on the session
                    // scope, and handling continues below either way.
                    ProtoField ry = AppHelpers.findField(
                            43,
                            AppHelpers.parseFields(
                                    bs));

                    byte[] d;
                    if (ry != null) {

                        d = ry.bytes;
                    }
                    else {

                        d = null;
                    }

                    if (d != null) {

                        ArrayList list =
                                AppHelpers.parseFields(
                                        d);

                        if (AppHelpers.findField(
                                12,
                                list) != null || AppHelpers.findField(
                                22,
                                list) != null) {

                            Coroutines.launch(
                                    za.scope,
                                    null,
                                    null,
                                    new SyncJob(za,
                                            null),
                                    3);
                        }
                    }

                    // Everything after this point works on the channel: its HTTP state, calendar
                    // bridge, location state and scope.
                    GarminChannel fb = za.channel();
                    fb.getClass();
                    // A null HTTP state skips the HTTP and transfer handling, and the message goes
                    // straight to the calendar checks.
                    GarminHttpResponse value = (GarminHttpResponse) fb.httpState.getValue();
                    byte[] bs1;
                    // HTTP proxy requests first, then calendar requests, then field 27
                    l2: {
                        if (value != null) {

                            // Pending transfer bodies keyed by transfer id. Entries are added when
                            // a large response is served and removed once the watch has read the
                            // last chunk.
                            LinkedHashMap b = value.transfers;
                            ArrayList list = AppHelpers.parseFields(bs);


                            // Top-level field 2 marks an HTTP request. Without it, the
                            // transfer-chunk branch below is tried.
                            ProtoField ry1 = AppHelpers.findField(
                                    2,
                                    list);

                            l3: {
                                byte[] d1;

                                // Every path inside this branch assigns bs1, using errorResponse()
                                // for a missing body, a missing URL, no matching route or a null
                                // reply, so the calendar branch is not tried after a field-2
                                // message.
                                if (ry1 != null && (d1 = ry1.bytes) != null) {
                                    ProtoField ry3 = AppHelpers.findField(
                                            5,
                                            AppHelpers.parseFields(
                                                    d1));

                                    byte[] d2;

                                    if (ry3 != null) {

                                        d2 = ry3.bytes;
                                    }
                                    else {

                                        d2 = null;
                                    }

                                    // Field 2 without a field-5 request body yields an error
                                    // response rather than falling through.
                                    if (d2 == null) {

                                        int a1 = LogTags.LEVEL;
                                        int a2 = LogTags.LEVEL;
                                        bs1 = GarminHttpResponse.errorResponse();
                                    }
                                    else {

                                        ArrayList list1 =
                                                AppHelpers.parseFields(d2);

                                        // Request field 1 holds the URL text, decoded with the
                                        // charset kv.a. Without it, p stays null and an error
                                        // response is sent.
                                        ProtoField ry4 = AppHelpers.findField(
                                                1,
                                                list1);
                                        byte[] d3;

                                        HttpRequest p;
                                        if (ry4 != null && (d3 = ry4.bytes) != null) {

                                            Charset a1 = kv.a;
                                            String s = new String(
                                                    d3,
                                                    a1);


                                            // Gathers every request field tagged 5. Each is a
                                            // header entry whose subfields 1 and 2 give the name
                                            // and the value.
                                            ArrayList list2 = new ArrayList<Object>();


                                            int size = list1.size();
                                            int i1 = 0;
                                            while (i1 < size) {

                                                Object o2 = list1.get(
                                                        i1);
                                                i1++;


                                                if (((ProtoField) o2).tag == 5) {

                                                    list2.add(
                                                            o2);
                                                }
                                            }

                                            ArrayList list3 = new ArrayList<Object>();


                                            int size1 = list2.size();
                                            int i2 = 0;
                                            while (i2 < size1) {

                                                Object o2 = list2.get(
                                                        i2);
                                                i2++;


                                                byte[] d4 = ((ProtoField) o2).bytes;
                                                DeviceRequirements fq;
                                                if (d4 != null) {

                                                    ArrayList list4 =
                                                            AppHelpers.parseFields(d4);

                                                    ProtoField ry5 = AppHelpers.findField(
                                                            1,
                                                            list4);
                                                    byte[] d5;
                                                    String s1;
                                                    if (ry5 != null && (d5 = ry5.bytes) != null) {

                                                        Charset a2 = kv.a;
                                                        s1 = new String(
                                                                d5,
                                                                a2);
                                                    }
                                                    else {

                                                        s1 = null;
                                                    }

                                                    ProtoField ry6 = AppHelpers.findField(
                                                            2,
                                                            list4);
                                                    byte[] d6;
                                                    String s2;
                                                    if (ry6 != null && (d6 = ry6.bytes) != null) {

                                                        Charset a2 = kv.a;
                                                        s2 = new String(
                                                                d6,
                                                                a2);
                                                    }
                                                    else {

                                                        s2 = null;
                                                    }

                                                    // An entry missing either the name or the value is
                                                    // dropped instead of producing a partial header.
                                                    if (s1 != null && s2 != null) {

                                                        // Locale.ROOT keeps lowercasing independent of the
                                                        // device locale. For example, under a Turkish locale
                                                        // "I" would not become "i".
                                                        String s3 = s1.toLowerCase(Locale.ROOT);
                                                        s3.getClass();
                                                        fq = new DeviceRequirements(
                                                                s3,
                                                                s2);
                                                    }
                                                    else {

                                                        fq = null;
                                                    }
                                                }
                                                else {

                                                    fq = null;
                                                }

                                                if (fq != null) {

                                                    list3.add(
                                                            fq);
                                                }
                                            }

                                            Map map = MapUtils.toMap(
                                                    list3);

                                            // Splits the URL without a parser. For "ab/cd?e=f", s1
                                            // is the whole text, because substringAfter falls back
                                            // to s when "://" is absent. s2 is then "ab", s3 is
                                            // "/cd?e=f", s4 is "/cd" and the query is "e=f".
                                            String s1 = StringTrimmer.substringAfter(
                                                    s,
                                                    "://",
                                                    s);

                                            String s2 = StringTrimmer.substringBefore(
                                                    s1,
                                                    "/");

                                            String s3 = StringTrimmer.removePrefix(
                                                    s1,
                                                    s2);

                                            String s4 = StringTrimmer.substringBefore(
                                                    s3,
                                                    "?");

                                            // Text after the first "?" is split on "&", and blank
                                            // pieces are dropped. For example, "e=f&&g" keeps
                                            // "e=f" and "g", and "g" later gets an empty value.
                                            Iterable iterable = StringTrimmer.split(StringTrimmer.substringAfter(s3, "?", ""), new String[]{"&"}, 6);
                                            ArrayList list4 = new ArrayList<Object>();
                                            for (Object o2 : iterable) {

                                                Object o3;

                                                Object o4 = o3 = o2;
                                                if (!StringTrimmer.isBlank(
                                                        (String) o3)) {

                                                    list4.add(
                                                            o4);
                                                }
                                            }

                                            int i3 = MapUtils.mapCapacity(
                                                    pz.d0(
                                                            list4,
                                                            10));

                                            int i4;
                                            // The map starts with room for at least 16 entries, so
                                            // a query with few pieces still gets the usual default
                                            // capacity.
                                            if (i3 < 16) {

                                                i4 = 16;
                                            }
                                            else {

                                                i4 = i3;
                                            }

                                            // A LinkedHashMap keeps the query order. Because each
                                            // piece is put in turn, a repeated key keeps its last
                                            // value, so "a=1&a=2" gives a → "2".
                                            Map map1 = new LinkedHashMap<Object, Object>(
                                                    i4);

                                            int size2 = list4.size();
                                            int i5 = 0;
                                            while (i5 < size2) {

                                                Object o2 = list4.get(
                                                        i5);
                                                i5++;


                                                String s5 = (String) o2;
                                                // The key is the text before "=" and is not decoded.
                                                // Only the value is URL-decoded as UTF-8, and a
                                                // piece without "=" gets an empty value. URLDecoder
                                                // turns "+" into a space and throws
                                                // IllegalArgumentException on a malformed % escape,
                                                // which invoke rethrows.
                                                String key = StringTrimmer.substringBefore(
                                                        s5,
                                                        "=");

                                                String value1 = URLDecoder.decode(
                                                        StringTrimmer.substringAfter(
                                                                s5,
                                                                "=",
                                                                ""),
                                                        "UTF-8");


                                                map1.put(
                                                        key,
                                                        value1);
                                            }

                                            ProtoField ry5 = AppHelpers.findField(
                                                    3,
                                                    list1);
                                            Long b1;
                                            Integer integer;
                                            // Field 3 is narrowed to int, so a varint above
                                            // Integer.MAX_VALUE wraps. When the field is absent,
                                            // the HttpRequest gets null.
                                            if (ry5 != null && (b1 = ry5.varint) != null) {

                                                integer = (int) b1.longValue();
                                            }
                                            else {

                                                integer = null;
                                            }

                                            // Field 7 bytes are passed on as they are and may be
                                            // null when the field is missing.
                                            ProtoField ry6 = AppHelpers.findField(
                                                    7,
                                                    list1);
                                            byte[] bs2;
                                            if (ry6 != null) {

                                                bs2 = ry6.bytes;
                                            }
                                            else {

                                                bs2 = null;
                                            }

                                            ProtoField ry7 = AppHelpers.findField(
                                                    6,
                                                    list1);
                                            Long b2;
                                            boolean z;
                                            // The flag is true only for a varint equal to 1. Any
                                            // other value, or no field 6 at all, gives false.
                                            if (ry7 != null && (b2 = ry7.varint) != null && b2.longValue() == 1) {

                                                z = true;
                                            }
                                            else {

                                                z = false;
                                            }

                                            p = new HttpRequest(
                                                    s,
                                                    s2,
                                                    s4,
                                                    map1,
                                                    integer,
                                                    map,
                                                    bs2,
                                                    z);
                                        }
                                        else {

                                            p = null;
                                        }

                                        if (p != null) {

                                            boolean h1 = p.useTransfer;
                                            String c3 = p.path;
                                            // Routes are tried in list order, and the do-while
                                            // stops at the first one whose matches returns true.
                                            // If the iterator runs out, o2 is null, so the order
                                            // of value.handlers decides priority.
                                            ListIterator iterator = value.handlers.listIterator(0);
                                            Object o2;
                                            do {

                                                ListCursor qm = (ListCursor) iterator;
                                                if (qm.hasNext()) {

                                                    o2 = qm.next();
                                                }
                                                else {

                                                    o2 = null;
                                                    break;
                                                }
                                            }
                                            while (!((HttpRoute) o2).matches(
                                                    p));


                                            HttpRoute m = (HttpRoute) o2;
                                            // No route claimed the request, so an error response
                                            // is sent instead.
                                            if (m == null) {

                                                int a1 = LogTags.LEVEL;
                                                String b1 = p.host;
                                                new StringBuilder(
                                                        "[GARMIN-HTTP] not serving ").append(
                                                        b1).append(
                                                        c3);
                                                int a2 = LogTags.LEVEL;
                                                bs1 = GarminHttpResponse.errorResponse();
                                            }
                                            else {

                                                HttpReply q = m.handle(
                                                        p);
                                                // A route that matches but returns no reply also
                                                // produces an error response.
                                                if (q == null) {

                                                    bs1 = GarminHttpResponse.errorResponse();
                                                }
                                                else {

                                                    // hr is the outer message. hr1 is the response body,
                                                    // which gets field 1 = 100, field 2 = the status,
                                                    // then either the inline body (3) or a transfer
                                                    // descriptor (4), followed by headers (5).
                                                    ProtoWriter hr = new ProtoWriter(
                                                            (byte) 1);

                                                    ProtoWriter hr1 = new ProtoWriter(
                                                            (byte) 1);

                                                    hr1.writeVarint(1, 100L);
                                                    int a1 = q.status;
                                                    Callback d4 = q.onDone;
                                                    byte[] b1 = q.body;

                                                    hr1.writeVarint(2, a1);
                                                    Map c4 = q.headers;
                                                    // The reply headers are copied so that adding
                                                    // Content-Encoding below changes only this copy and
                                                    // not q.headers.
                                                    LinkedHashMap map = new LinkedHashMap<Object, Object>(
                                                            c4);
                                                    // large bodies are kept and fetched by the watch in chunks
                                                    if (h1) {

                                                        // The transfer id is taken with a post-increment.
                                                        // For example, with nextTransferId 5, the body is
                                                        // stored under 5 and the counter becomes 6. Ids are
                                                        // never reused while this state lives.
                                                        int c5 = value.nextTransferId;
                                                        value.nextTransferId = c5 + 1;
                                                        b.put(
                                                                Integer.valueOf(
                                                                        c5),
                                                                new PendingTransfer(
                                                                        b1,
                                                                        d4));

                                                        int a2 = LogTags.LEVEL;
                                                        int length = b1.length;
                                                        new StringBuilder(
                                                                "[GARMIN-HTTP] serving ").append(
                                                                c3).append(
                                                                " (").append(
                                                                length).append(
                                                                "B as transfer ").append(
                                                                c5).append(
                                                                ")");
                                                        int a3 = LogTags.LEVEL;
                                                        ProtoWriter hr3 = new ProtoWriter(
                                                                (byte) 1);

                                                        // The descriptor carries only the id (1) and the
                                                        // full body length (2). The body itself is not sent
                                                        // here; the watch fetches it through field-7 chunk
                                                        // requests.
                                                        hr3.writeVarint(1, c5);
                                                        hr3.writeVarint(2, b1.length);
                                                        hr1.writeBytes(
                                                                4,
                                                                ByteConverter.toBytes(hr3.buffer));
                                                    }
                                                    else {

                                                        // Compression applies only to inline bodies, never
                                                        // to transfer bodies, and only when the request
                                                        // header under "accept-encoding" compares equal to
                                                        // "gzip".
                                                        if (AppUtils.equal(p.headers.get("accept-encoding"), "gzip")) {

                                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();

                                                            GZIPOutputStream stream1 = new GZIPOutputStream(stream);

                                                            try {

                                                                stream1.write(b1);
                                                            }
                                                            catch (Throwable e) {
                                                                // On a write failure the stream is closed through
                                                                // closeWith with the original error, and that same
                                                                // error is rethrown, so the close happens before the
                                                                // error leaves.
                                                                try {
                                                                    throw e;
                                                                }
                                                                finally {

                                                                    AppUtils.closeWith(
                                                                            stream1,
                                                                            e);
                                                                }
                                                            }

                                                            // close finishes the gzip stream and writes its
                                                            // trailer. toByteArray must come after it, or the
                                                            // bytes would lack the trailer.
                                                            stream1.close();
                                                            b1 = stream.toByteArray();

                                                            b1.getClass();

                                                            map.put(
                                                                    "Content-Encoding",
                                                                    "gzip");
                                                        }

                                                        int a2 = LogTags.LEVEL;
                                                        int length = b1.length;
                                                        new StringBuilder(
                                                                "[GARMIN-HTTP] serving ").append(
                                                                c3).append(
                                                                " (").append(
                                                                length).append(
                                                                "B)");
                                                        int a3 = LogTags.LEVEL;

                                                        hr1.writeBytes(
                                                                3,
                                                                b1);
                                                    }

                                                    // Each header is written as its own field-5
                                                    // submessage with the name in 1 and the value in 2,
                                                    // in insertion order, with Content-Encoding last
                                                    // when it was added.
                                                    Iterator si = map.entrySet().iterator();
                                                    while (si.hasNext()) {

                                                        Map.Entry entry =
                                                                (Map.Entry) si.next();
                                                        String key = (String) entry.getKey();
                                                        String value1 = (String) entry.getValue();
                                                        ProtoWriter hr3 = new ProtoWriter(
                                                                (byte) 1);

                                                        hr3.writeString(key, 1);
                                                        hr3.writeString(value1, 2);

                                                        hr1.writeBytes(
                                                                5,
                                                                ByteConverter.toBytes(hr3.buffer));
                                                    }

                                                    // For an inline body, onDone runs as soon as the
                                                    // reply is built. For a transfer it runs later, when
                                                    // the last chunk has been read.
                                                    if (!h1 && d4 != null) {

                                                        d4.call();
                                                    }

                                                    // The body is nested as field 6 of the outer
                                                    // message, which is then wrapped under 2 to form the
                                                    // bytes sent.
                                                    hr.writeBytes(
                                                            6,
                                                            ByteConverter.toBytes(hr1.buffer));

                                                    bs1 = ByteConverter.toBytes(
                                                            Messages.wrap(2, ByteConverter.toBytes(hr.buffer)).buffer);
                                                }
                                            }
                                        }
                                        else {

                                            bs1 = GarminHttpResponse.errorResponse();
                                        }
                                    }
                                }
                                else {

                                    // the watch asks for the next chunk of a pending transfer
                                    ProtoField ry3 = AppHelpers.findField(
                                            7,
                                            list);
                                    if (ry3 != null) {
                                        byte[] d2 = ry3.bytes;
                                        if (d2 != null) {

                                            ProtoField ry4 = AppHelpers.findField(
                                                    1,
                                                    AppHelpers.parseFields(
                                                            d2));

                                            if (ry4 != null) {
                                                byte[] d3 = ry4.bytes;
                                                if (d3 != null) {

                                                    ArrayList list1 =
                                                            AppHelpers.parseFields(d3);

                                                    ProtoField ry5 = AppHelpers.findField(
                                                            1,
                                                            list1);
                                                    // The chunk request needs the transfer id (1) and
                                                    // the offset (2). If either is missing, the chain
                                                    // falls out to bs1 = null and the message goes on to
                                                    // the calendar checks.
                                                    if (ry5 != null) {

                                                        Long b1 = ry5.varint;
                                                        if (b1 != null) {

                                                            int i1 = (int) b1.longValue();
                                                            ProtoField ry6 = AppHelpers.findField(
                                                                    2,
                                                                    list1);
                                                            if (ry6 != null) {

                                                                Long b2 = ry6.varint;
                                                                if (b2 != null) {

                                                                    int i2 = (int) b2.longValue();
                                                                    ProtoField ry7 = AppHelpers.findField(
                                                                            3,
                                                                            list1);
                                                                    Long b3;
                                                                    int i3;
                                                                    if (ry7 != null && (b3 = ry7.varint) != null) {

                                                                        i3 = (int) b3.longValue();
                                                                    }
                                                                    else {

                                                                        // Without field 3, chunks are at most 500 bytes.
                                                                        i3 = 500;
                                                                    }

                                                                    PendingTransfer n = (PendingTransfer) b.get(
                                                                            Integer.valueOf(
                                                                                    i1));

                                                                    ProtoWriter hr = new ProtoWriter(
                                                                            (byte) 1);
                                                                    l5: {
                                                                        if (n != null) {

                                                                            byte[] a1 = n.data;
                                                                            // An offset past the end, or an id with no stored
                                                                            // transfer, falls to the "no such transfer" reply
                                                                            // below. An offset equal to the length is accepted
                                                                            // and ends the transfer.
                                                                            if (i2 <= a1.length) {

                                                                                // The chunk end is clamped to the body length. For
                                                                                // example, a 1200-byte body with offset 1000 and
                                                                                // size 500 gives min(1500, 1200) = 1200.
                                                                                int min = Math.min(
                                                                                        i3 + i2,
                                                                                        a1.length);

                                                                                byte[] bs2 = dl.d0(
                                                                                        i2,
                                                                                        min,
                                                                                        a1);

                                                                                int a2 = LogTags.LEVEL;
                                                                                int length = a1.length;
                                                                                Messages.builder(
                                                                                        "[GARMIN-HTTP] transfer ",
                                                                                        i1,
                                                                                        ": ",
                                                                                        i2,
                                                                                        "..").append(
                                                                                        min).append(
                                                                                        " of ").append(
                                                                                        length);
                                                                                int a3 = LogTags.LEVEL;
                                                                                // When the chunk reaches the end, the transfer is
                                                                                // removed before onDone runs, so a repeat request
                                                                                // for the same id gets the "no such transfer" reply.
                                                                                if (min == a1.length) {

                                                                                    b.remove(
                                                                                            Integer.valueOf(
                                                                                                    i1));
                                                                                    Callback b4 = n.onDone;
                                                                                    if (b4 != null) {

                                                                                        b4.call();
                                                                                    }
                                                                                }

                                                                                ProtoWriter hr1 = new ProtoWriter(
                                                                                        (byte) 1);

                                                                                // Status 1 marks a served chunk and echoes the id
                                                                                // and offset along with the chunk bytes.
                                                                                hr1.writeVarint(1, 1L);
                                                                                hr1.writeVarint(2, i1);
                                                                                hr1.writeVarint(3, i2);
                                                                                hr1.writeBytes(4, bs2);

                                                                                hr.writeBytes(
                                                                                        2,
                                                                                        ByteConverter.toBytes(hr1.buffer));
                                                                                break l5;
                                                                            }
                                                                        }

                                                                        int a1 = LogTags.LEVEL;

                                                                        new StringBuilder(
                                                                                "[GARMIN-HTTP] transfer ").append(
                                                                                i1).append(
                                                                                "@").append(
                                                                                i2).append(
                                                                                ": no such transfer");
                                                                        int a2 = LogTags.LEVEL;

                                                                        ProtoWriter hr1 = new ProtoWriter(
                                                                                (byte) 1);

                                                                        // Status 2 reports an unknown transfer or a bad
                                                                        // offset, echoing the id and offset without data.
                                                                        hr1.writeVarint(1, 2L);
                                                                        hr1.writeVarint(2, i1);
                                                                        hr1.writeVarint(3, i2);

                                                                        hr.writeBytes(
                                                                                2,
                                                                                ByteConverter.toBytes(hr1.buffer));
                                                                    }

                                                                    ProtoWriter hr1 = new ProtoWriter(
                                                                            (byte) 1);

                                                                    // The chunk reply is nested under field 7, matching
                                                                    // the field the request arrived in. It is not
                                                                    // wrapped the way HTTP replies are.
                                                                    hr1.writeBytes(
                                                                            7,
                                                                            ByteConverter.toBytes(hr.buffer));


                                                                    bs1 = ByteConverter.toBytes(hr1.buffer);
                                                                    // Leaves block l3 with a reply, so bs1 = null below
                                                                    // is skipped.
                                                                    break l3;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Reached when any part of the field-7 chain is missing, so
                                    // the message goes on to the calendar checks.
                                    bs1 = null;
                                }
                            }

                            // A reply already built skips the calendar and field-27 branches. A
                            // null reply continues to them.
                            if (bs1 != null) {

                                break l2;
                            }
                        }

                        CalendarBridge g = fb.calendar;
                        g.getClass();

                        ProtoField ry1 = AppHelpers.findField(
                                1,
                                AppHelpers.parseFields(
                                        bs));

                        byte[] d1;
                        // No top-level field 1 means this is not a calendar request, and bs1 stays
                        // null for the field-27 check. An outer field 1 without an inner field 1
                        // gets a status-0 reply with no events.
                        if (ry1 != null && (d1 = ry1.bytes) != null) {

                            ProtoField ry3 = AppHelpers.findField(
                                    1,
                                    AppHelpers.parseFields(
                                            d1));

                            NoEvents h1 = NoEvents.INSTANCE;
                            byte[] d2;
                            if (ry3 != null && (d2 = ry3.bytes) != null) {

                                ArrayList list = AppHelpers.parseFields(
                                        d2);

                                ProtoField ry4 = AppHelpers.findField(
                                        1,
                                        list);
                                Long b;
                                long longValue;
                                if (ry4 != null && (b = ry4.varint) != null) {

                                    // The range defaults to start 0 and end Long.MAX_VALUE, so a
                                    // request without bounds covers every event the source
                                    // returns.
                                    longValue = b;
                                }
                                else {

                                    longValue = 0L;
                                }

                                ProtoField ry5 = AppHelpers.findField(
                                        2,
                                        list);
                                Long b1;
                                long longValue1;
                                if (ry5 != null && (b1 = ry5.varint) != null) {

                                    longValue1 = b1;
                                }
                                else {

                                    longValue1 = Long.MAX_VALUE;
                                }

                                ProtoField ry6 = AppHelpers.findField(
                                        9,
                                        list);
                                Long b2;
                                boolean z;
                                if (ry6 != null && (b2 = ry6.varint) != null && b2.longValue() == 1) {

                                    z = true;
                                }
                                else {

                                    z = false;
                                }

                                ProtoField ry7 = AppHelpers.findField(
                                        5,
                                        list);
                                Long b3;
                                boolean z1;
                                if (ry7 != null && (b3 = ry7.varint) != null && b3.longValue() == 0) {

                                    z1 = true;
                                }
                                else {

                                    z1 = false;
                                }

                                // z2 is the inverse of "field 5 equals 0". Absent field 5 gives z2
                                // true, field 5 = 0 gives false, and field 5 = 3 gives true.
                                boolean z2 = !z1;
                                ProtoField ry8 = AppHelpers.findField(
                                        6,
                                        list);
                                Long b4;
                                boolean z3;
                                if (ry8 != null && (b4 = ry8.varint) != null && b4.longValue() == 1) {

                                    z3 = true;
                                }
                                else {

                                    z3 = false;
                                }

                                ProtoField ry9 = AppHelpers.findField(
                                        3,
                                        list);
                                Long b5;
                                boolean z4;
                                if (ry9 != null && (b5 = ry9.varint) != null && b5.longValue() == 1) {

                                    z4 = true;
                                }
                                else {

                                    z4 = false;
                                }

                                ProtoField ry10 = AppHelpers.findField(
                                        11,
                                        list);
                                Long b6;
                                int i1;
                                if (ry10 != null && (b6 = ry10.varint) != null) {

                                    // Fields 11, 12, 13 and 10 default to 100 each, and field 14,
                                    // the event count, defaults to 20. All are narrowed from long
                                    // to int.
                                    i1 = (int) b6.longValue();
                                }
                                else {

                                    i1 = 100;
                                }

                                ProtoField ry11 = AppHelpers.findField(
                                        12,
                                        list);
                                Long b7;
                                int i2;
                                if (ry11 != null && (b7 = ry11.varint) != null) {

                                    i2 = (int) b7.longValue();
                                }
                                else {

                                    i2 = 100;
                                }

                                ProtoField ry12 = AppHelpers.findField(
                                        13,
                                        list);
                                Long b8;
                                int i3;
                                if (ry12 != null && (b8 = ry12.varint) != null) {

                                    i3 = (int) b8.longValue();
                                }
                                else {

                                    i3 = 100;
                                }

                                ProtoField ry13 = AppHelpers.findField(
                                        10,
                                        list);
                                Long b9;
                                int i4;
                                if (ry13 != null && (b9 = ry13.varint) != null) {

                                    i4 = (int) b9.longValue();
                                }
                                else {

                                    i4 = 100;
                                }

                                ProtoField ry14 = AppHelpers.findField(
                                        14,
                                        list);
                                Long b10;
                                int i5;
                                if (ry14 != null && (b10 = ry14.varint) != null) {

                                    i5 = (int) b10.longValue();
                                }
                                else {

                                    i5 = 20;
                                }

                                Function2 a1 = g.eventSource;
                                List list1;
                                // With no event source set, or one that returns null, the reply is
                                // status 1 with no events.
                                if (a1 != null) {

                                    list1 = (List) a1.invoke(
                                            longValue,
                                            longValue1);
                                }
                                else {

                                    list1 = null;
                                }

                                if (list1 == null) {

                                    int a2 = LogTags.LEVEL;
                                    int a3 = LogTags.LEVEL;
                                    bs1 = CalendarBridge.encodeReply(
                                            1,
                                            h1);
                                }
                                else {

                                    // Builds a chain: the raw list, filtered by the requested
                                    // range, filtered by the field-9 flag, then limited to the
                                    // count and mapped through EventEncoder. FlowsKt.toList drains
                                    // the chain into the reply list.
                                    ListSource uz1 = new ListSource(
                                            list1,
                                            (byte) 0);

                                    RangeFilter a2 = new RangeFilter(
                                            longValue,
                                            longValue1);

                                    FilteredSource pr = new FilteredSource(
                                            uz1,
                                            true,
                                            a2);

                                    FlagFilter jj1 = new FlagFilter(
                                            (byte) 2,
                                            z);

                                    FilteredSource pr1 = new FilteredSource(
                                            pr,
                                            true,
                                            jj1);

                                    List list2;
                                    // A negative count goes to CoroutineLog.fail. If that call
                                    // returns, invoke returns null and this message gets no reply.
                                    if (i5 < 0) {

                                        CoroutineLog.fail(
                                                Messages.format(
                                                        i5,
                                                        "Requested element count ",
                                                        " is less than zero."));

                                        return null;
                                    }

                                    IterableSource gg;
                                    // A count of 0 gives EmptySource, so no events are sent even
                                    // when some match. A source that can trim itself uses its own
                                    // take, and any other is wrapped in LimitedSource.
                                    if (i5 == 0) {

                                        gg = EmptySource.INSTANCE;
                                    }
                                    else if ((Object) pr1 instanceof TrimmableSource) {

                                        gg = ((TrimmableSource) (Object) pr1).take(i5);
                                    }
                                    else {

                                        gg = new LimitedSource(
                                                pr1,
                                                i5);
                                    }

                                    // Arguments map to request fields in this order: z4 (field 3),
                                    // i4 (10), i1 (11), z2 (not field 5 = 0), i2 (12), z3 (6) and
                                    // i3 (13).
                                    EventEncoder b11 = new EventEncoder(
                                            g,
                                            z4,
                                            i4,
                                            i1,
                                            z2,
                                            i2,
                                            z3,
                                            i3);

                                    list2 = FlowsKt.toList(
                                            new Transform(
                                                    gg,
                                                    b11));

                                    int a3 = LogTags.LEVEL;

                                    LogText.join(
                                            list2.size(),
                                            "[GARMIN-CAL] sending ",
                                            " event(s) to the watch");
                                    int a4 = LogTags.LEVEL;

                                    bs1 = CalendarBridge.encodeReply(
                                            1,
                                            list2);
                                }
                            }
                            else {

                                bs1 = CalendarBridge.encodeReply(
                                        0,
                                        h1);
                            }
                        }
                        else {

                            bs1 = null;
                        }

                        // Only messages not handled as HTTP, transfer or calendar reach the
                        // field-27 check.
                        if (bs1 == null) {

                            ProtoField ry3 = AppHelpers.findField(
                                    27,
                                    AppHelpers.parseFields(
                                            bs));

                            byte[] d2;
                            // A field-27 request needs subfield 1. Anything else leaves bs1 null,
                            // and the location handling below is tried.
                            if (ry3 != null && (d2 = ry3.bytes) != null && AppHelpers.findField(
                                    1,
                                    AppHelpers.parseFields(
                                            d2)) != null) {

                                int a1 = LogTags.LEVEL;
                                int a2 = LogTags.LEVEL;
                                ProtoWriter hr = new ProtoWriter(
                                        (byte) 1);

                                // Two fresh random UUID strings are made per request, so repeated
                                // requests never get the same identifiers. Each is paired with
                                // UiUtils.defaultString().
                                String s = UUID.randomUUID().toString();
                                s.getClass();
                                hr.writeString(s, 1);
                                hr.writeString(UiUtils.defaultString(), 2);

                                String s1 = UUID.randomUUID().toString();
                                s1.getClass();
                                hr.writeString(s1, 3);
                                hr.writeString(UiUtils.defaultString(), 4);
                                byte[] bs2 = ByteConverter.toBytes(hr.buffer);

                                ProtoWriter hr1 = new ProtoWriter(
                                        (byte) 1);

                                hr1.writeBytes(1, bs2);
                                hr1.writeVarint(2, 0L);
                                byte[] bs3 = ByteConverter.toBytes(hr1.buffer);

                                ProtoWriter hr3 = new ProtoWriter(
                                        (byte) 1);

                                // The reply nests the built payload, with field 2 set to 0,
                                // wrapped under 2 and placed in field 27.
                                hr3.writeBytes(
                                        27,
                                        ByteConverter.toBytes(
                                                Messages.wrap(2, bs3).buffer));

                                bs1 = ByteConverter.toBytes(hr3.buffer);
                            }
                            else {

                                bs1 = null;
                            }
                        }
                    }

                    // Any reply is sent by a coroutine on the channel scope together with the
                    // first argument. invoke does not wait for the send.
                    if (bs1 != null) {

                        Coroutines.launch(
                                fb.scope,
                                null,
                                null,
                                new ReplySendContinuation(fb,
                                        intValue,
                                        bs1,
                                        null,
                                        (byte) 0),
                                3);
                    }
                    else {

                        // location requests from the watch
                        LocationBridge value1 = (LocationBridge) fb.locationState.getValue();
                        // Without a location bridge nothing is sent, and the message goes
                        // unanswered.
                        if (value1 != null) {

                            Callback a1 = value1.locationSource;
                            ProtoField ry1 = AppHelpers.findField(
                                    13,
                                    AppHelpers.parseFields(
                                            bs));

                            OutgoingMessage br;
                            if (ry1 != null) {
                                byte[] d1 = ry1.bytes;
                                if (d1 != null) {

                                    ArrayList list = AppHelpers.parseFields(
                                            d1);

                                    // Subfield 3 is checked first and asks for one position.
                                    // Subfield 5 is only considered when 3 is absent.
                                    if (AppHelpers.findField(
                                            3,
                                            list) != null) {

                                        Object k = OutgoingMessage.DEFAULT;
                                        // locationSource is called once per request. A null fix
                                        // gives status 2 and no position, while a fix gives status
                                        // 1 with the encoded position in field 2.
                                        GeoFix l = (GeoFix) a1.call();
                                        int a2 = LogTags.LEVEL;

                                        "[GARMIN-CORE] watch asked where the phone is: ".concat(
                                                l == null ? "no position to give" : "answered");
                                        int a3 = LogTags.LEVEL;

                                        ProtoWriter hr = new ProtoWriter(
                                                (byte) 1);
                                        if (l == null) {

                                            hr.writeVarint(1, 2L);
                                        }
                                        else {

                                            hr.writeVarint(1, 1L);
                                            hr.writeBytes(
                                                    2,
                                                    LocationBridge.encode(l));
                                        }

                                        ProtoWriter hr1 = new ProtoWriter(
                                                (byte) 1);

                                        hr1.writeBytes(
                                                4,
                                                ByteConverter.toBytes(hr.buffer));


                                        byte[] bs2 = ByteConverter.toBytes(Messages.wrap(13, ByteConverter.toBytes(hr1.buffer)).buffer);

                                        br = new OutgoingMessage(
                                                bs2,
                                                false,
                                                null,
                                                (byte) 25);
                                    }
                                    else {

                                        ProtoField ry3 = AppHelpers.findField(
                                                5,
                                                list);

                                        if (ry3 != null) {
                                            byte[] d2 = ry3.bytes;
                                            if (d2 != null) {

                                                Object k = OutgoingMessage.DEFAULT;

                                                ArrayList list1 =
                                                        AppHelpers.parseFields(d2);

                                                ArrayList list2 = new ArrayList<Object>();


                                                int size = list1.size();
                                                int i1 = 0;
                                                while (i1 < size) {

                                                    Object o2 = list1.get(
                                                            i1);
                                                    i1++;


                                                    // Stream requests are the tag-2 entries of subfield
                                                    // 5. Each contributes its subfield-1 varint, and
                                                    // entries without one are dropped.
                                                    if (((ProtoField) o2).tag == 2) {

                                                        list2.add(
                                                                o2);
                                                    }
                                                }

                                                ArrayList list3 = new ArrayList<Object>();


                                                int size1 = list2.size();
                                                int i2 = 0;
                                                while (i2 < size1) {

                                                    Object o2 = list2.get(
                                                            i2);
                                                    i2++;


                                                    byte[] d3 = ((ProtoField) o2).bytes;

                                                    ProtoField ry4;
                                                    Long b;
                                                    if (d3 != null && (ry4 = AppHelpers.findField(
                                                            1,
                                                            AppHelpers.parseFields(
                                                                    d3))) != null) {

                                                        b = ry4.varint;
                                                    }
                                                    else {

                                                        b = null;
                                                    }

                                                    if (b != null) {

                                                        list3.add(
                                                                b);
                                                    }
                                                }

                                                int a2 = LogTags.LEVEL;

                                                LogText.join(
                                                        list3.size(),
                                                        "[GARMIN-CORE] location updates asked for ",
                                                        " stream(s)");
                                                int a3 = LogTags.LEVEL;

                                                ProtoWriter hr = new ProtoWriter(
                                                        (byte) 1);

                                                // The reply has status 1, plus one field-2 entry per
                                                // requested stream, pairing the stream number with
                                                // 1, in request order.
                                                hr.writeVarint(1, 1L);


                                                int size2 = list3.size();
                                                int i3 = 0;
                                                while (i3 < size2) {

                                                    Object o2 = list3.get(
                                                            i3);
                                                    i3++;

                                                    long longValue = ((Number) o2).longValue();
                                                    ProtoWriter hr1 = new ProtoWriter(
                                                            (byte) 1);

                                                    hr1.writeVarint(1, longValue);
                                                    hr1.writeVarint(2, 1L);

                                                    hr.writeBytes(
                                                            2,
                                                            ByteConverter.toBytes(hr1.buffer));
                                                }

                                                ProtoWriter hr1 = new ProtoWriter(
                                                        (byte) 1);

                                                hr1.writeBytes(
                                                        6,
                                                        ByteConverter.toBytes(hr.buffer));


                                                byte[] bs2 = ByteConverter.toBytes(Messages.wrap(13, ByteConverter.toBytes(hr1.buffer)).buffer);

                                                // A fix available now is encoded as an extra
                                                // message, wrapped under 7 and then 13, and handed
                                                // to OutgoingMessage next to the main reply. Without
                                                // a fix, that extra part is null.
                                                GeoFix l = (GeoFix) a1.call();

                                                byte[] bs3;
                                                if (l == null) {

                                                    bs3 = null;
                                                }
                                                else {

                                                    ProtoWriter hr3 = new ProtoWriter(
                                                            (byte) 1);

                                                    hr3.writeBytes(
                                                            1,
                                                            LocationBridge.encode(l));


                                                    bs3 = ByteConverter.toBytes(Messages.wrap(13, ByteConverter.toBytes(Messages.wrap(7, ByteConverter.toBytes(hr3.buffer)).buffer)).buffer);
                                                }

                                                br = new OutgoingMessage(
                                                        bs2,
                                                        false,
                                                        bs3,
                                                        (byte) 25);
                                            }
                                            else {

                                                br = null;
                                            }
                                        }
                                        else {

                                            br = null;
                                        }
                                    }
                                }
                                else {

                                    br = null;
                                }
                            }
                            else {

                                br = null;
                            }

                            // A null message means the bytes matched no known request, and nothing
                            // is sent.
                            if (br != null) {

                                Coroutines.launch(
                                        fb.scope,
                                        null,
                                        null,
                                        new MessageSendJob(fb,
                                                intValue,
                                                br,
                                                null),
                                        3);
                            }
                        }
                    }

                    return a;
                }

                case 24: {
                    FlowDelegate dg = (FragmentChannel) i;
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) p1;
                    byte[] bs = (byte[]) p2;
                    UUID uuid = characteristic.getUuid();
                    uuid.getClass();
                    // The packet gets its own copy of the bytes, so later changes the caller makes
                    // to its array do not reach the queued packet.
                    byte[] bs1 = Arrays.copyOf(
                            bs,
                            bs.length);
                    // The characteristic UUID is null-checked and sent alongside the copied value
                    // so the receiver can tell characteristics apart.
                    dg.send(
                            new DataPacket(
                                    uuid,
                                    bs1));
                    return a;
                }

                case 25: {
                    ScreenEntry kq = (ScreenEntry) i;
                    Composer n = (Composer) p1;
                    ((Integer) p2).intValue();
                    kq.render(
                            DurationFactory.changedFlags(
                                    1),
                            n);
                    return a;
                }

                case 26: {
                    PointerTarget fu = (PointerTarget) i;
                    EventData ev = (EventData) p1;
                    wi2 wi = (wi2) p2;
                    // Forwards wi.a to onPosition. The EventData argument is only cast.
                    fu.onPosition(
                            wi.a);
                    return a;
                }

                case 27: {
                    return this.flushPending(
                            p1,
                            p2);
                }

                case 28: {
                    OpenLinkRecordingState hl = (OpenLinkRecordingState) i;
                    RemoteClient vn = (RemoteClient) p1;
                    AccessRequest ik = (AccessRequest) p2;
                    vn.getClass();
                    ik.getClass();

                    // The parcel is recycled in finally, so it goes back to the pool even when
                    // transact throws.
                    Parcel parcel = Parcel.obtain();


                    try {
                        parcel.writeInterfaceToken("tech.obdelix.openlink.IOpenLinkListener");
                        CapacityUtils.writeParcelable(
                                parcel,
                                hl);
                        // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote
                        // side, and no reply parcel is passed.
                        vn.remote.transact(4, parcel, null, 1);
                    }
                    finally {

                        parcel.recycle();
                    }


                    return a;
                }


                default: {
                    AccessService qk = (AccessService) i;
                    RemoteClient vn = (RemoteClient) p1;
                    AccessRequest ik = (AccessRequest) p2;
                    vn.getClass();
                    ik.getClass();
                    // The checker's result supplies the code, status and scopes sent back to the
                    // client.
                    AccessResult lk = qk.checker.check(
                            ik);
                    String b = ik.key;

                    Object o2 = AccessReply.CREATOR;
                    int a1 = lk.code;
                    AccessStatus b1 = lk.status;
                    Set c3 = lk.scopes;

                    PendingIntent intent;
                    // A pending intent is looked up by the request key only for PENDING status.
                    // Every other status sends null.
                    if (b1 == AccessStatus.PENDING) {

                        intent = (PendingIntent) qk.pending.lookup(
                                b);
                    }
                    else {

                        intent = null;
                    }

                    vn.send(
                            new AccessReply(
                                    a1,
                                    b1,
                                    c3,
                                    intent));

                    return a;
                }
            }


        }
        catch (Throwable error) {
            // The error is thrown unchanged, so callers see the original exception type, including
            // checked ones, rather than a wrapper.
            throw rethrow(
                    error);
        }
    }


    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable without a throws clause. The erased cast throws the original object, and the
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown)
            throws T {
        throw (T) thrown;
    }


    /**
     * Sets kind and target exactly as the two-argument constructor does. The int argument plays no
     * part in either field.
     */
    public DispatchFunction(Object o, int i, byte b) {
        this.kind = b;
        this.target = o;
    }
}
