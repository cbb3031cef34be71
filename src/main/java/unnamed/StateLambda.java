/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: a constructor stores
 * up to three captured objects and a byte state, and invoke switches on state to cast those
 * captures and its argument p0 to the types that case expects. Several cases pass an observer to
 * an owner and return a StateLambda3 or StateLambda4 built from the same captures, others write
 * into MutableState holders or Ref holders shared with whoever built the lambda, and the editing
 * commands are routed to handleEditAction. Case 4 opens a connection, negotiates a version
 * handshake and may store the device address in SharedPreferences. Any Throwable raised inside a
 * case leaves invoke unchanged through rethrow$.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.app.RemoteAction;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * One Function1 implementation serving many small callbacks: state picks the case run by invoke, and arg0 to
 * arg2 hold what that case captured. All fields are final, so an instance always runs the same
 * case with the same captures.
 */
public final class StateLambda implements Function1 {
    /**
     * Case selector read by invoke. Values 0 to 25 each have their own case, and any other value,
     * such as 26 or a negative byte, runs the default branch. The constructors without a state
     * parameter fix it to 3, 5, 10 or 14.
     */
    public final byte state;
    /**
     * Second capture. Constructors fill it from different positions: the first constructor stores
     * its qz0 parameter here, and the Function1 constructor stores the callback that case 3 calls
     * when the text changes.
     */
    public final Object arg1;
    /**
     * First capture; in most cases this is the object the callback acts on, such as the owner in
     * cases 0, 15 and 16, the manager in cases 4 and 22, or the fv1 command in case 21.
     */
    public final Object arg0;
    /**
     * Third capture. Cases 1, 17, 19 and 21 cast it to a Ref holder and write into it, so the
     * result is visible to every other holder of that same Ref object.
     */
    public final Object arg2;

    /**
     * Takes the captures in the order arg0, arg2, arg1: the second parameter lands in arg2 and the
     * qz0 third parameter in arg1. The caller chooses the case through state, so the captured
     * objects must match the casts of that case.
     */
    public StateLambda(Object arg0, Object arg2, qz0 arg1, byte state) {
        this.state = state;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Always selects case 3, which reads the Function1 from arg1.
     */
    public StateLambda(Function1 arg1, State arg0, State arg2) {
        // Parameter order differs from field order here, with the Function1 stored in arg1. Case 3
        // casts arg0 and arg2 to MutableState, so both State arguments must be MutableState
        // instances at runtime or invoke fails with ClassCastException.
        this.state = 3;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
    }

    /**
     * General constructor: the captures go to the fields in parameter order and state picks the
     * case, so the caller must pass objects whose runtime types match the casts in that case, or
     * invoke fails with ClassCastException.
     */
    public StateLambda(Object arg0, Object arg1, Object arg2, byte state) {
        this.state = state;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes state to 14. The boolean z is not stored, so case 14 cannot read it; the ArrayList and
     * List are later walked element by element, each element cast to az1.
     */
    public StateLambda(State arg0, ArrayList arg1, List arg2, boolean z) {
        this.state = 14;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes state to 10 and keeps only the lw0, nh0 and rl3 values; the boolean and the three
     * strings are not stored, so case 10 builds its Item from those three objects alone.
     */
    public StateLambda(boolean z, String s1, String s2, String s3, lw0 arg0, nh0 arg1, rl3 arg2) {
        this.state = 10;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Always selects case 5, which reads the Job from arg1 and the kd3 from arg2.
     */
    public StateLambda(w50 arg0, x44 x, Job arg1, kd3 arg2) {
        // The x44 parameter is not stored. Case 5 reads the w50 from arg0 for both its x direction
        // flag and its w scroll logic.
        this.state = 5;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Dispatches on state. Most cases return Unit.INSTANCE; cases 0, 2, 8, 15, 16 and 18 return a
     * StateLambda3 or StateLambda4 built from the captures, cases 4, 9 and 11 return computed
     * values, case 24 returns whatever AlarmTimeConfirm.invoke yields, and some branches return
     * null.
     */
    @Override
    public final Object invoke(Object p0) {
        try {
            // Most cases cast their captures and p0 up front, so a capture or argument of the
            // wrong runtime type fails with ClassCastException early in that case.
            switch (this.state) {
                case 0: {
                    r02 owner = (r02) this.arg0;
                    Function1 callback = (Function1) this.arg1;
                    Function0 onDispose = (Function0) this.arg2;
                    jh0 scope = (jh0) p0;
                    // The StateLambda2 wraps callback with tag 0 and is passed to a on owner.j().
                    // The same observer instance then goes into the returned StateLambda3 together
                    // with onDispose and owner, so the returned object refers to exactly the
                    // observer that was handed over here.
                    StateLambda2 observer = new StateLambda2(callback, (byte) 0);
                    owner.j().a(observer);
                    return new StateLambda3(onDispose, owner, observer, (byte) 0);
                }
                case 1: {
                    vd animatable = (vd) this.arg0;
                    ze target = (ze) this.arg1;
                    Ref.BooleanRef flag = (Ref.BooleanRef) this.arg2;
                    xe holder = (xe) p0;
                    // zp3.r runs with the holder and animatable.d before holder.e is read, so the
                    // value passed to animatable.b is the one present after that call.
                    zp3.r(holder, animatable.d);
                    uq2 current = holder.e;
                    Object value = animatable.b(current.getValue());
                    // When ot1.p holds for the new and current values, nothing is written and
                    // flag.element is left alone. Otherwise both state holders get the value before
                    // holder.i is set to FALSE and holder.d.a() runs.
                    if (!ot1.p(value, current.getValue())) {
                        animatable.d.i.setValue(value);
                        target.i.setValue(value);
                        holder.i.setValue(Boolean.FALSE);
                        holder.d.a();
                        // flag.element is only ever set to true in this case, never reset, so once
                        // any call writes a new value the Ref stays true for every later call that
                        // shares it.
                        flag.element = true;
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ml3 list = (ml3) this.arg0;
                    Object item = this.arg1;
                    je sink = (je) this.arg2;
                    jh0 scope = (jh0) p0;
                    // Nothing is changed now: the ml3, the item and the je sink are passed
                    // unchanged into a StateLambda3 with tag 1, which is returned to the caller.
                    return new StateLambda3(list, item, sink, (byte) 1);
                }
                case 3: {
                    Function1 onValueChange = (Function1) this.arg1;
                    MutableState valueState = (MutableState) this.arg0;
                    MutableState textState = (MutableState) this.arg2;
                    rv3 value = (rv3) p0;
                    // valueState gets the full rv3 first, then the old text in textState is
                    // compared with the new text before textState is overwritten, so the
                    // comparison sees the previous string. With textState holding "ab" and new
                    // text "abc", unchanged is false and onValueChange receives "abc"; an rv3
                    // whose text is still "ab" updates both states but skips the callback.
                    valueState.setValue(value);
                    boolean unchanged = ot1.p((String) textState.getValue(), value.a.i);
                    lf text = value.a;
                    textState.setValue(text.i);
                    if (!unchanged) {
                        onValueChange.invoke(text.i);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    WatchLinkManager manager = (WatchLinkManager) this.arg0;
                    IqDevice device = (IqDevice) this.arg1;
                    String linkId = (String) this.arg2;
                    LinkContext linkContext = (LinkContext) p0;
                    // The connection is opened before the try, so the catch below only covers
                    // failures after it exists; a failure inside open itself propagates without
                    // any disconnect from this case.
                    LinkConnection connection = manager.connector.open(device, linkContext);
                    try {
                        // The feature set sent in the handshake holds the single string "tm".
                        Set set = SetsKt.setOf("tm");
                        // identity comes from the stored preferences for this linkId and device
                        // address, while the display name comes from the local Bluetooth adapter
                        // when one can be read.
                        String identity = manager.preferences.clientName(linkId, device.address);
                        // getSystemService can return null, in which case adapter stays null, the
                        // adapter block is skipped and the name falls back to the model.
                        BluetoothManager bluetoothManager = manager.connector.context.getSystemService(BluetoothManager.class);
                        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                        String name = null;
                        if (adapter != null) {
                            Object adapterName;
                            // Reading the adapter name can throw. The failure is wrapped in a failed Result
                            // and then treated like a missing name.
                            try {
                                adapterName = adapter.getName();
                            } catch (Throwable failure) {
                                adapterName = ResultKt.createFailure(failure);
                            }
                            name = (String) (ResultFacade.isFailure(adapterName) ? null : adapterName);
                            if (name != null && StringsKt.isBlank(name)) {
                                name = null;
                            }
                        }
                        // Build.MODEL is the fallback in several cases: there is no
                        // BluetoothManager or adapter, getName throws or returns null, or isBlank
                        // holds for the name.
                        if (name == null) {
                            name = Build.MODEL;
                        }
                        // VersionInfo carries the fixed number 5, the identity, the chosen name
                        // and the feature set into the handshake.
                        VersionInfo info = new VersionInfo(5, identity, name, set);
                        VersionRange supportedVersions = VersionHandshake.supportedVersions;
                        // negotiate gets a HandshakeCallback with tag 1 bound to the manager,
                        // device and linkContext. Any result other than HandshakeSuccess is turned
                        // into an exception by WatchLinkManager.toException and thrown, which
                        // reaches the catch below and disconnects the connection.
                        HandshakeResult result = VersionHandshake.negotiate(connection, info,
                                new HandshakeCallback(manager, device, linkContext, (byte) 1));
                        if (!(result instanceof HandshakeSuccess)) {
                            throw WatchLinkManager.toException(result);
                        }
                        // The success value must be a WatchCommandSession. manager.features is
                        // overwritten with its feature set on every successful handshake, before
                        // the address is stored.
                        WatchCommandSession session = (WatchCommandSession) ((HandshakeSuccess) result).value;
                        manager.features = session.info.features;
                        Duration tolerance = DurationFactory.tolerance;
                        Number deviceTime = session.info.deviceTime;
                        long now = System.currentTimeMillis();
                        Duration duration = null;
                        if (deviceTime != null) {
                            // duration is the device clock minus the local clock: deviceTime
                            // 1,700,000,005,000 with now 1,700,000,000,000 gives 5000 ms, and a
                            // device behind the local clock gives a negative duration. With no
                            // deviceTime it stays null and the tolerance comparison is skipped.
                            duration = Duration.ofMillis(deviceTime.longValue() - now);
                        }
                        if (duration != null && duration.abs().compareTo(DurationFactory.tolerance) > 0) {
                            duration.isNegative();
                        }
                        WatchPreferences preferences = manager.preferences;
                        String address = device.address;
                        // The address is stored only for a non-null linkId for which isBlank does
                        // not hold. Key and value are upper-cased with Locale.ROOT so the stored
                        // strings do not depend on the device locale, which under Turkish rules
                        // would turn i into İ.
                        if (linkId != null && !StringsKt.isBlank(linkId)) {
                            SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                            Locale root = Locale.ROOT;
                            String key = "link_address_".concat(linkId.toUpperCase(root));
                            editor.putString(key, address.toUpperCase(root));
                            editor.apply();
                        }
                        // On success the connection stays open and the session is returned to the
                        // caller; only the failure path below disconnects.
                        return session;
                    } catch (Throwable e) {
                        // Close the connection before passing the failure on
                        try {
                            ((Item) connection.disconnect).a();
                        } catch (Throwable ignored) {
                        }
                        // Any failure from the disconnect call is swallowed, so e, the original
                        // failure, is what reaches the caller.
                        throw e;
                    }
                }
                case 5: {
                    w50 node = (w50) this.arg0;
                    Job job = (Job) this.arg1;
                    kd3 scope = (kd3) this.arg2;
                    float delta = (Float) p0;
                    // node.x sets the direction: when it is false the delta is negated before it
                    // reaches the scroll logic, and the consumed amount is multiplied by the same
                    // sign afterward, so it is compared in the caller's direction.
                    float sign = node.x ? 1.0F : -1.0F;
                    float scaled = sign * delta;
                    md3 scrollLogic = node.w;
                    // The scaled delta passes through scrollLogic.i and f to become offset, which
                    // scrollState.d applies starting from scrollState.k; the result is mapped back
                    // through f and h into a float before the sign is applied.
                    long offset = scrollLogic.f(scrollLogic.i(scaled));
                    md3 scrollState = scope.a;
                    float consumed = scrollLogic.h(scrollLogic.f(scrollState.d(scrollState.k, offset, 1))) * sign;
                    // A partial consume cancels the job: a delta of 10 with only 4 consumed gives
                    // 4 < 10, and job.cancel receives the exception. Equal magnitudes do not cancel.
                    if (Math.abs(consumed) < Math.abs(delta)) {
                        CancellationException e = new CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                        );
                        // initCause(null) fixes the cause as null; Throwable accepts initCause
                        // only once, so nothing can attach a different cause to this exception
                        // later.
                        e.initCause(null);
                        job.cancel(e);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    sv3 unspecified = sv3.a;
                    uz1 textState = (uz1) this.arg0;
                    long selection = ((rv3) this.arg1).b;
                    zi2 offsetMapping = (zi2) this.arg2;
                    bk0 drawScope = (bk0) p0;
                    // Nothing is drawn while textState.d() returns null. Otherwise the range
                    // highlight, an optional clip and then the text itself are drawn in that order
                    // onto the canvas taken from drawScope.
                    fw3 layoutResult = textState.d();
                    if (layoutResult != null) {
                        cu canvas = drawScope.E().h();
                        long highlight = ((lw3) textState.A.getValue()).a;
                        long composition = ((lw3) textState.B.getValue()).a;
                        ew3 layout = layoutResult.a;
                        gb2 paragraph = layout.b;
                        dw3 input = layout.a;
                        cb paint = textState.y;
                        long highlightColor = textState.z;
                        long color = -72057594037927936L;
                        // Only one range is painted: highlight wins over composition, which wins
                        // over selection, and a range for which lw3.c holds is passed over. Range
                        // ends go through offsetMapping.i before reaching the layout, and when
                        // both ends map to the same offset nothing is drawn.
                        if (!lw3.c(highlight)) {
                            paint.j(highlightColor);
                            int start = offsetMapping.i(lw3.f(highlight));
                            int end = offsetMapping.i(lw3.e(highlight));
                            if (start != end) {
                                canvas.h(layout.h(start, end), paint);
                            }
                        } else if (!lw3.c(composition)) {
                            long textColor = input.b.b();
                            vz colorValue = new vz(textColor);
                            // A text color of 16L is treated as no color and falls back to the
                            // same constant used as the default color below. vz.c(base) is then
                            // scaled by 0.2F, so 1.0 becomes 0.2, before vz.b combines it with
                            // base for the composition paint.
                            if (textColor == 16L) {
                                colorValue = null;
                            }
                            long base = colorValue != null ? colorValue.a : -72057594037927936L;
                            paint.j(vz.b(vz.c(base) * 0.2F, base));
                            int start = offsetMapping.i(lw3.f(composition));
                            int end = offsetMapping.i(lw3.e(composition));
                            if (start != end) {
                                canvas.h(layout.h(start, end), paint);
                            }
                        } else if (!lw3.c(selection)) {
                            paint.j(highlightColor);
                            int start = offsetMapping.i(lw3.f(selection));
                            int end = offsetMapping.i(lw3.e(selection));
                            if (start != end) {
                                canvas.h(layout.h(start, end), paint);
                            }
                        }
                        long size = layout.c;
                        gb2 multiParagraph = layout.b;
                        // Clip when the text overflows its layout bounds
                        boolean clip = ((int) (size >> 32) < multiParagraph.d || multiParagraph.c
                                || (int) (size & 0xffffffffL) < multiParagraph.e) && input.f != 3;
                        if (clip) {
                            // bounds packs two ints, one in the high 32 bits and one in the low 32
                            // bits; each is converted to float and its raw bits packed back the
                            // same way. For a size holding 200 above and 50 below, p62.g gets 0L
                            // and a long holding 200.0F above and 50.0F below.
                            long bounds = layout.c;
                            k13 rect = p62.g(0L,
                                    (long) Float.floatToRawIntBits((int) (bounds >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (bounds & 0xffffffffL)) & 0xffffffffL);
                            // canvas.l() here is paired with canvas.i() in the finally block,
                            // which also runs only when clip is true, so the pair stays balanced
                            // even if drawing the text throws.
                            canvas.l();
                            cu.k(canvas, rect);
                        }
                        zl3 style = input.b.a;
                        cu3 decoration = style.m;
                        tv3 brushStyle = style.a;
                        // Missing decoration, shadow and draw style are replaced by cu3.b, uh3.d
                        // and jr0.a, so both drawing paths below receive those defaults instead of
                        // null.
                        cu3 textDecoration = decoration == null ? cu3.b : decoration;
                        uh3 shadowValue = style.n;
                        uh3 shadow = shadowValue == null ? uh3.d : shadowValue;
                        ck0 drawStyleValue = style.p;
                        ck0 drawStyle = drawStyleValue == null ? jr0.a : drawStyleValue;
                        try {
                            // With a brush from brushStyle.c(), the paragraph is drawn in one
                            // gb2.i call using brushStyle.a(), or 1.0F for the sv3.a style.
                            // Without a brush, each hq2 entry is drawn with the color, which stays
                            // at the default constant for sv3.a, and canvas.g shifts by that
                            // entry's a.f after each one, all inside its own l() and i() pair.
                            yr brush = brushStyle.c();
                            if (brush != null) {
                                float alpha = brushStyle != unspecified ? brushStyle.a() : 1.0F;
                                gb2.i(paragraph, canvas, brush, alpha, shadow, textDecoration, drawStyle);
                            } else {
                                if (brushStyle != unspecified) {
                                    color = brushStyle.b();
                                }
                                canvas.l();
                                ArrayList paragraphs = paragraph.h;
                                int count = paragraphs.size();
                                for (int index = 0; index < count; index++) {
                                    hq2 paragraphInfo = (hq2) paragraphs.get(index);
                                    paragraphInfo.a.f(canvas, color, shadow, textDecoration, drawStyle);
                                    canvas.g(0.0F, paragraphInfo.a.f);
                                }
                                canvas.i();
                            }
                        } finally {
                            if (clip) {
                                canvas.i();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    lt3 menu = (lt3) this.arg0;
                    Context context = (Context) this.arg1;
                    yt3 menuState = (yt3) this.arg2;
                    j60 builder = (j60) p0;
                    // Items become builder entries in list order. st3 and zt3 items go through
                    // j60.b with a label, an optional icon and a click handler, xt3 items add
                    // ot1.k to builder.a, and an item of any other kt3 type adds nothing.
                    List items = menu.a;
                    int size = items.size();
                    for (int index = 0; index < size; index++) {
                        kt3 item = (kt3) items.get(index);
                        if (item instanceof st3) {
                            st3 textItem = (st3) item;
                            RenderAction label = new RenderAction(textItem, (byte) 15);
                            ComposableLambdaImpl icon = null;
                            // An st3 gets an icon only when its c field is nonzero; otherwise
                            // j60.b receives a null icon.
                            if (textItem.c != 0) {
                                RenderDelegate content = new RenderDelegate(textItem, (byte) 2);
                                icon = new ComposableLambdaImpl(-1930700965, true, content);
                            }
                            IconRenderer onClick = new IconRenderer(textItem, menuState, (byte) 17);
                            j60.b(builder, label, icon, onClick, 6);
                        } else if (item instanceof zt3) {
                            // zt3 items add nothing below API level 28, and also when no Context
                            // was captured, since continue moves on to the next item.
                            if (Build.VERSION.SDK_INT >= 28) {
                                zt3 classifiedItem = (zt3) item;
                                if (context == null) {
                                    continue;
                                }
                                int actionIndex = classifiedItem.c;
                                TextClassification classification = classifiedItem.b;
                                Drawable drawable = classifiedItem.d;
                                // A non-negative c selects that RemoteAction from getActions() as
                                // both label source and click target, and c must be below the
                                // number of actions or get throws IndexOutOfBoundsException. A
                                // negative c builds the entry from the TextClassification itself,
                                // with an ActionHandler bound to the context.
                                if (actionIndex >= 0) {
                                    RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                    ActionRenderer label = new ActionRenderer(action, (byte) 10);
                                    ComposableLambdaImpl icon = null;
                                    if (drawable != null) {
                                        RenderDelegate content = new RenderDelegate(drawable, (byte) 1);
                                        icon = new ComposableLambdaImpl(1106162332, true, content);
                                    }
                                    LifecycleHandler onClick = new LifecycleHandler(action, (byte) 10);
                                    j60.b(builder, label, icon, onClick, 6);
                                } else {
                                    ActionRenderer label = new ActionRenderer(classification, (byte) 9);
                                    ComposableLambdaImpl icon = null;
                                    if (drawable != null) {
                                        RenderDelegate content = new RenderDelegate(drawable, (byte) 0);
                                        icon = new ComposableLambdaImpl(-1123224187, true, content);
                                    }
                                    ActionHandler onClick = new ActionHandler(context, classification, (byte) 19);
                                    j60.b(builder, label, icon, onClick, 6);
                                }
                            }
                        } else if (item instanceof xt3) {
                            builder.a.add(ot1.k);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ml3 list = (ml3) this.arg0;
                    pd2 item = (pd2) this.arg1;
                    jg0 sink = (jg0) this.arg2;
                    jh0 scope = (jh0) p0;
                    // Unlike case 2, the item is added to the list right away, and the same list
                    // and item go into the returned StateLambda3 with tag 2 along with the sink.
                    list.add(item);
                    return new StateLambda3(sink, item, list, (byte) 2);
                }
                case 9: {
                    w04 fallback = (w04) this.arg0;
                    vn0 first = (vn0) this.arg1;
                    gq0 second = (gq0) this.arg2;
                    // Chooses a w04 by the ordinal of the jn0 argument. Ordinal 0 prefers first's
                    // placement and then second's, ordinal 1 takes the captured fallback, and
                    // ordinal 2 takes second's placement; any other ordinal calls kk.m() and
                    // returns null. When no origin is found, including a null fallback, the value
                    // becomes sr3.a(0.5F, 0.5F).
                    int ordinal = ((jn0) p0).ordinal();
                    w04 origin = null;
                    if (ordinal == 0) {
                        h93 placement = first.a.c;
                        if (placement != null) {
                            origin = new w04(placement.b);
                        } else {
                            h93 otherPlacement = second.a.c;
                            if (otherPlacement != null) {
                                origin = new w04(otherPlacement.b);
                            }
                        }
                    } else if (ordinal == 1) {
                        origin = fallback;
                    } else if (ordinal == 2) {
                        h93 placement = second.a.c;
                        origin = new w04(placement != null ? placement.b : sr3.a(0.5F, 0.5F));
                    } else {
                        kk.m();
                        return null;
                    }
                    long value = origin != null ? origin.a : sr3.a(0.5F, 0.5F);
                    // A new w04 is returned even when origin already is one, so this case never
                    // hands out the captured fallback instance itself.
                    return new w04(value);
                }
                case 10: {
                    vf3 receiver = (vf3) p0;
                    // sf3.i gets the receiver and 6 first; then receiver.a receives if3.b and an
                    // l1 wrapping an Item built from the three captures, with a new Item made on
                    // every call.
                    sf3.i(receiver, 6);
                    Item action = new Item((lw0) this.arg0, (nh0) this.arg1, (rl3) this.arg2);
                    receiver.a(if3.b, new l1(null, action));
                    return Unit.INSTANCE;
                }
                case 11: {
                    qw0 origin = (qw0) this.arg0;
                    ew0 owner = (ew0) this.arg2;
                    Function1 onFound = (Function1) this.arg1;
                    qw0 target = (qw0) p0;
                    boolean result = false;
                    // Returns false without calling onFound when ot1.p holds for the target and
                    // the origin. Reaching owner.c passes the message to v53.i and returns null
                    // instead of a Boolean. Otherwise onFound decides, and its result must not be
                    // null because it is unboxed into result.
                    if (!ot1.p(target, origin)) {
                        if (ot1.p(target, owner.c)) {
                            v53.i("Focus search landed at the root.");
                            return null;
                        }
                        result = (Boolean) onFound.invoke(target);
                    }
                    return result;
                }
                case 12: {
                    // bs.getClass() throws NullPointerException for a null chunk before anything
                    // is written to header or out.
                    byte[] bs = (byte[]) p0;
                    bs.getClass();
                    ByteArrayOutputStream header = (ByteArrayOutputStream) this.arg0;
                    Ref.BooleanRef passThrough = (Ref.BooleanRef) this.arg1;
                    OutputStream out = (ByteArrayOutputStream) this.arg2;
                    // The first three bytes across all calls go into header. For a 5-byte first
                    // chunk, count is min(3 - 0, 5) = 3, header fills, passThrough is set, and bs
                    // becomes dl.d0(3, 5, bs) before the write check. For chunks of 2 and then 4
                    // bytes, the first call stores 2 and the second takes count = 1.
                    if (header.size() < 3) {
                        int count = 3 - header.size();
                        if (count > bs.length) {
                            count = bs.length;
                        }
                        header.write(bs, 0, count);
                        // Data is passed on only when the three header bytes are all zero
                        if (header.size() == 3) {
                            byte[] headerBytes = header.toByteArray();
                            boolean allZero = true;
                            for (byte value : headerBytes) {
                                if (value != 0) {
                                    allZero = false;
                                    break;
                                }
                            }
                            passThrough.element = allZero;
                        }
                        bs = dl.d0(count, bs.length, bs);
                    }
                    // Until three bytes have arrived, passThrough.element keeps whatever value it had on
                    // entry.
                    if (passThrough.element) {
                        // Once header holds three bytes, the block above is skipped on later
                        // calls, so each later chunk is written whole whenever passThrough.element
                        // is true.
                        out.write(bs);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Set set = (Set) p0;
                    set.getClass();
                    Context context = (Context) this.arg0;
                    Function0 tracker = (Function0) this.arg2;
                    Function0 consumer = (Function0) this.arg1;
                    // The component is fetched on every call through al0.q with the context and
                    // HiltWrapper.class, then cast to AppComponent; the coordinator comes from its
                    // syncCoordinatorProvider.
                    AppComponent component = (AppComponent) (HiltWrapper) al0.q(context, HiltWrapper.class);
                    HealthSyncCoordinator coordinator = (HealthSyncCoordinator) component.syncCoordinatorProvider.get();
                    // Both pendingResult fields are cleared before tracker runs, and consumer runs
                    // only for a non-empty set; an empty set still clears them and still runs
                    // tracker.
                    coordinator.pendingResult = null;
                    coordinator.syncState.pendingResult = null;
                    tracker.invoke();
                    if (!((Collection) set).isEmpty()) {
                        consumer.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    Unit unit = Unit.INSTANCE;
                    State state = (State) this.arg0;
                    ArrayList first = (ArrayList) this.arg1;
                    List second = (List) this.arg2;
                    lt2 target = (lt2) p0;
                    // target.h is true while each az1 of first and then of second receives
                    // c(target); it is set back to false only after both loops, so an exception
                    // thrown from c leaves it true.
                    target.h = true;
                    int size = first.size();
                    for (int index = 0; index < size; index++) {
                        ((az1) first.get(index)).c(target);
                    }
                    int size1 = second.size();
                    for (int index = 0; index < size1; index++) {
                        ((az1) second.get(index)).c(target);
                    }
                    target.h = false;
                    state.getValue();
                    return unit;
                }
                case 15: {
                    r02 owner = (r02) this.arg0;
                    y02 event = (y02) this.arg2;
                    Function1 callback = (Function1) this.arg1;
                    jh0 scope = (jh0) p0;
                    // A new ObjectRef is created per call and the same holder goes both into the
                    // LifecycleListener and into the returned StateLambda3, together with the
                    // owner.
                    Ref.ObjectRef ref = new Ref.ObjectRef();
                    LifecycleListener observer = new LifecycleListener(event, ref, callback);
                    owner.j().a(observer);
                    return new StateLambda3(owner, observer, ref);
                }
                case 16: {
                    r02 owner = (r02) this.arg0;
                    j02 event = (j02) this.arg1;
                    State state = (State) this.arg2;
                    jh0 scope = (jh0) p0;
                    // Like case 15 but without a shared holder: the LifecycleCallback with tag 1
                    // is passed to a on owner.j(), and the returned StateLambda4 with tag 5 keeps
                    // the owner and that same observer.
                    LifecycleCallback observer = new LifecycleCallback(event, state, (byte) 1);
                    owner.j().a(observer);
                    return new StateLambda4(owner, observer, (byte) 5);
                }
                case 17: {
                    Set observed = (Set) this.arg0;
                    lb2 registry = (lb2) this.arg1;
                    Ref.ObjectRef collected = (Ref.ObjectRef) this.arg2;
                    // Only keys in the observed set are looked up. The list in collected persists
                    // across calls, so repeated calls keep appending, and the same dg3 is added
                    // again each time its key is passed in.
                    if (observed.contains(p0)) {
                        Object entry = registry.b.g(p0);
                        if (entry != null) {
                            // A key maps either to a single dg3 or to an oc2 holding several, and
                            // both paths append to the same list. That list is created on first
                            // use, so collected.element stays null when nothing matches.
                            if (entry instanceof oc2) {
                                oc2 group = (oc2) entry;
                                Object[] elements = group.b;
                                long[] metadata = group.a;
                                // last is metadata.length - 2, so metadata of length 3 scans
                                // groups 0 and 1, and length 1 scans none. A group index times 8
                                // plus the slot gives the element: group 1, slot 3 reads
                                // elements[11].
                                int last = metadata.length - 2;
                                if (last >= 0) {
                                    int index = 0;
                                    while (true) {
                                        long word = metadata[index];
                                        // Visit only metadata groups that contain full slots
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // slots is 8 for every group before last and 7 for
                                            // last: index 0 with last 2 gives ~(-2) = 1, shifted
                                            // to 0, so 8; index 2 gives ~0 = -1, shifted to 1, so
                                            // 7. A group with 7 slots ends the loop right after
                                            // it.
                                            int slots = 8 - (~(index - last) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                // A low byte under 128 means the element of this
                                                // slot is added; shifting word right by 8 brings the
                                                // byte for the next slot into place.
                                                if ((0xffL & word) < 128L) {
                                                    dg3 scope = (dg3) elements[(index << 3) + slot];
                                                    Object list = collected.element;
                                                    if (list == null) {
                                                        list = new ArrayList<>();
                                                        collected.element = list;
                                                    }
                                                    ((List) list).add(scope);
                                                }
                                                word >>= 8;
                                            }
                                            if (slots != 8) {
                                                break;
                                            }
                                        }
                                        if (index == last) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                            } else {
                                dg3 scope = (dg3) entry;
                                Object list = collected.element;
                                if (list == null) {
                                    list = new ArrayList<>();
                                    collected.element = list;
                                }
                                ((List) list).add(scope);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    z73 holder = (z73) this.arg0;
                    Object key = this.arg1;
                    e83 entry = (e83) this.arg2;
                    jh0 scope = (jh0) p0;
                    nc2 registered = holder.i;
                    // A key for which registered.b already holds is rejected: v53.d gets the key
                    // and the message about repeated use, and the case returns null. Otherwise the
                    // key is removed from holder.h before key and entry go into registered through
                    // m, and the returned StateLambda3 with tag 4 carries holder, key and entry.
                    if (!registered.b(key)) {
                        holder.h.remove(key);
                        registered.m(key, entry);
                        return new StateLambda3(holder, key, entry, (byte) 4);
                    }
                    v53.d(key, " was used multiple times ", "Key ");
                    return null;
                }
                case 19: {
                    aj3 handle = (aj3) this.arg0;
                    v53 adjustment = (v53) this.arg1;
                    Ref.BooleanRef consumed = (Ref.BooleanRef) this.arg2;
                    ev2 change = (ev2) p0;
                    long position = change.c;
                    jv3 manager = (jv3) handle.d;
                    boolean handled = false;
                    // Acts only when manager.i() holds, the text is non-empty and manager.d has a
                    // d() result. Only then is change.a() called and consumed.element set.
                    if (manager.i() && manager.l().a.i.length() != 0) {
                        uz1 textState = manager.d;
                        if (textState != null && textState.d() != null) {
                            // handle.c receives the current manager.l() value, the pointer
                            // position read from change.c, false and the captured adjustment.
                            handle.c(manager.l(), position, false, adjustment);
                            handled = true;
                        }
                    }
                    if (handled) {
                        change.a();
                        // consumed.element is only ever set to true here, so a shared Ref stays
                        // true after the first handled change.
                        consumed.element = true;
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    List list = (List) p0;
                    br1 processor = (br1) this.arg0;
                    Function1 onValueChange = (Function1) this.arg1;
                    Ref.ObjectRef sessionRef = (Ref.ObjectRef) this.arg2;
                    zv3 session = (zv3) sessionRef.element;
                    // The list goes through processor.c to produce the new rv3. The session in
                    // sessionRef, read at call time, gets it first with null as its first
                    // argument, and onValueChange is called whether or not a session exists.
                    rv3 value = processor.c(list);
                    if (session != null) {
                        session.a(null, value);
                    }
                    onValueChange.invoke(value);
                    return Unit.INSTANCE;
                }
                case 21:
                    // Editing commands go to handleEditAction, which returns Unit for every known
                    // command ordinal and null for an unknown one.
                    return handleEditAction(p0);
                case 22: {
                    jt3 request = (jt3) p0;
                    jv3 manager = (jv3) this.arg0;
                    CoroutineScope scope = (CoroutineScope) this.arg1;
                    Context context = (Context) this.arg2;
                    gc2 items = request.a;
                    gc2 items1 = items;
                    xt3 separator = xt3.b;
                    // The same xt3.b separator is added at both ends, with cut, copy, paste,
                    // select all and autofill entries added between them in that order when their
                    // conditions hold.
                    items.a(separator);

                    tt3 tt = tt3.Autofill;
                    // Cut needs a selection for which lw3.c does not hold, manager.h() true and a
                    // non-null manager.g; copy drops the h() requirement; paste needs h(), the
                    // Boolean in manager.w and a non-null g.
                    boolean canCut = !lw3.c(manager.l().b) && manager.h() && manager.g != null;
                    // Handlers, callbacks and Resources lookups are created for every entry even
                    // when its condition fails, so each call allocates them whether or not the
                    // entry is added.
                    ClipboardAction cutAction = new ClipboardAction(manager, null, (byte) 1);
                    ActionHandler cutHandler = new ActionHandler(scope, cutAction, (byte) 20);
                    Resources resources = context.getResources();
                    RecordCallback cutCallback = new RecordCallback(cutHandler, null, (byte) 23);
                    if (canCut) {
                        String string = resources.getString(android.R.string.cut);
                        items1.a(new st3(nt1.x, string, android.R.attr.actionModeCutDrawable, cutCallback));
                    }

                    tt3 tt1 = tt3.Autofill;
                    boolean canCopy = !lw3.c(manager.l().b) && manager.g != null;
                    ClipboardAction copyAction = new ClipboardAction(manager, null, (byte) 2);
                    ActionHandler copyHandler = new ActionHandler(scope, copyAction, (byte) 20);
                    Resources res = context.getResources();
                    RecordCallback copyCallback = new RecordCallback(copyHandler, null, (byte) 23);
                    if (canCopy) {
                        String string = res.getString(android.R.string.copy);
                        items1.a(new st3(nt1.y, string, android.R.attr.actionModeCopyDrawable, copyCallback));
                    }

                    tt3 tt2 = tt3.Autofill;
                    boolean canPaste = manager.h() && ((Boolean) manager.w.getValue()).booleanValue() && manager.g != null;
                    ClipboardAction pasteAction = new ClipboardAction(manager, null, (byte) 3);
                    ActionHandler pasteHandler = new ActionHandler(scope, pasteAction, (byte) 20);
                    Resources resources1 = context.getResources();
                    RecordCallback pasteCallback = new RecordCallback(pasteHandler, null, (byte) 23);
                    if (canPaste) {
                        String string = resources1.getString(android.R.string.paste);
                        items1.a(new st3(nt1.z, string, android.R.attr.actionModePasteDrawable, pasteCallback));
                    }

                    tt3 tt4 = tt3.Autofill;
                    // Select all is offered when lw3.d of the selection differs from the text
                    // length: with text "hello", lw3.d giving 5 hides it, and 2 shows it.
                    boolean canSelectAll = lw3.d(manager.l().b) != manager.l().a.i.length();
                    SelectAllAction selectAllFirst = new SelectAllAction(manager, (byte) 0);
                    SelectAllAction selectAllSecond = new SelectAllAction(manager, (byte) 1);
                    Resources resources2 = context.getResources();
                    // The RecordCallback gets the tag-1 SelectAllAction as its first argument and
                    // the tag-0 one as its second.
                    RecordCallback selectAllCallback = new RecordCallback(selectAllSecond, selectAllFirst, (byte) 23);
                    if (canSelectAll) {
                        String string = resources2.getString(android.R.string.selectAll);
                        items1.a(new st3(nt1.A, string, android.R.attr.actionModeSelectAllDrawable, selectAllCallback));
                    }

                    tt3 tt5 = tt3.Autofill;
                    // Autofill appears only when h() holds and lw3.c holds for the selection; its
                    // id, label resource and icon come from tt5.h, tt5.i and tt5.j rather than
                    // fixed Android resources.
                    boolean canAutofill = manager.h() && lw3.c(manager.l().b);
                    SelectAllAction autofillAction = new SelectAllAction(manager, (byte) 2);
                    Resources resources3 = context.getResources();
                    RecordCallback autofillCallback = new RecordCallback(autofillAction, null, (byte) 23);
                    if (canAutofill) {
                        String string = resources3.getString(tt5.i);
                        items1.a(new st3(tt5.h, string, tt5.j, autofillCallback));
                    }

                    items1.a(separator);
                    return Unit.INSTANCE;
                }
                case 23: {
                    cw1 coordinates = (cw1) p0;
                    MutableState positionState = (MutableState) this.arg0;
                    MutableState boundsState = (MutableState) this.arg1;
                    MutableState sizeState = (MutableState) this.arg2;
                    cw1 parent = coordinates.p();
                    // Without a parent the position is 0L; otherwise qk0.o converts the value from
                    // the parent's P().
                    long position = parent != null ? qk0.o(parent.P()) : 0L;
                    positionState.setValue(new hs1(position));
                    boundsState.setValue(vk0.h(coordinates));
                    // sizeState is derived by reading boundsState back right after it was set, so
                    // it matches the bounds just written; that value must be a k13 for the cast.
                    long size = ((k13) boundsState.getValue()).b();
                    sizeState.setValue(new wi2(size));
                    return Unit.INSTANCE;
                }
                case 24:
                    // Builds a new AlarmScreens.AlarmTimeConfirm on each call with arg0, arg2 and
                    // arg1 in that order, and returns whatever its invoke returns for p0.
                    return new AlarmScreens.AlarmTimeConfirm(this.arg0, this.arg2, this.arg1).invoke(p0);
                case 25: {
                    Throwable cause = (Throwable) p0;
                    b80 host = (b80) this.arg0;
                    yh4 work = (yh4) this.arg1;
                    Job job = (Job) this.arg2;
                    zh4 pending;
                    // The removal from work.d and the host.E lookup happen together inside
                    // synchronized on host.k, so no other block synchronized on that object runs
                    // between them; pending.c.b0 is called only after the lock is released.
                    synchronized (host.k) {
                        work.d.remove(job);
                        pending = host.E(work);
                    }
                    if (pending != null) {
                        pending.c.b0(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Throwable cause = (Throwable) p0;
                    b80 host = (b80) this.arg0;
                    yh4 work = (yh4) this.arg1;
                    xh4 task = (xh4) this.arg2;
                    // Every state without its own case lands here, including values from 26 up and
                    // negative bytes. It passes a ResultAction with tag 7 built from host, work
                    // and task to Coroutines.launch with host.i, then returns Unit.
                    Coroutines.launch((m60) host.i, null, null, new ResultAction(host, work, task, null, (byte) 7), 3);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Failures from every case, including those rethrown after the link handshake, leave invoke
            // with their original type.
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs the editing command named by the ordinal of the fv1 in arg0 against the wu3 argument,
     * using the su3 in arg1 for input and history commands and the BooleanRef in arg2 for results
     * of cases 44 and 45. Ordinals 27 to 42 repeat moves of earlier cases and end with
     * selection.p(). An unknown ordinal calls kk.m() and returns null.
     */
    private final Object handleEditAction(Object o) {
        fv1 command = (fv1) this.arg0;
        su3 keyInput = (su3) this.arg1;
        Ref.BooleanRef flag = (Ref.BooleanRef) this.arg2;
        wu3 selection = (wu3) o;
        int ordinal = command.ordinal();
        Unit unit = Unit.INSTANCE;
        rv3 restored = null;
        switch (ordinal) {
            case 0:
                // selection.e.a is cleared first and nothing moves on empty text. A selection for
                // which lw3.c holds goes to selection.i(); otherwise it collapses to one end
                // chosen by f(): lw3.f of the range when f() holds, lw3.e when it does not. Case 1
                // mirrors this with m() and the opposite ends.
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    if (lw3.c(selection.f)) {
                        selection.i();
                        return unit;
                    }
                    boolean reversed = selection.f();
                    long range = selection.f;
                    if (reversed) {
                        int start = lw3.f(range);
                        selection.q(start, start);
                        return unit;
                    }
                    int end = lw3.e(range);
                    selection.q(end, end);
                }
                break;
            case 1:
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    if (lw3.c(selection.f)) {
                        selection.m();
                        return unit;
                    }
                    boolean reversed = selection.f();
                    long range = selection.f;
                    if (reversed) {
                        int end = lw3.e(range);
                        selection.q(end, end);
                        return unit;
                    }
                    int start = lw3.f(range);
                    selection.q(start, start);
                    return unit;
                }
                break;
            case 2: {
                // Moves to selection.d() when f() holds and to selection.e() otherwise; a null
                // number leaves the selection where it is.
                kw3 state = selection.e;
                state.a = null;
                lf text = selection.g;
                String value = text.i;
                if (value.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (value.length() > 0) {
                            Number number = selection.d();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                                return unit;
                            }
                        }
                        break;
                    }
                    state.a = null;
                    if (value.length() > 0) {
                        Number number = selection.e();
                        if (number != null) {
                            int intValue = number.intValue();
                            selection.q(intValue, intValue);
                            return unit;
                        }
                    }
                }
                break;
            }
            case 3: {
                // Same as case 2 with d() and e() swapped. Case 35 is this plus p(), and case 36
                // is case 2 plus p().
                kw3 state = selection.e;
                state.a = null;
                lf text = selection.g;
                String value = text.i;
                if (value.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (value.length() > 0) {
                            Number number = selection.e();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                                return unit;
                            }
                        }
                        break;
                    }
                    state.a = null;
                    if (value.length() > 0) {
                        Number number = selection.d();
                        if (number != null) {
                            int intValue = number.intValue();
                            selection.q(intValue, intValue);
                            return unit;
                        }
                    }
                }
                break;
            }
            case 4:
                // Cases 4 to 7 call j, l, o and n directly, without clearing selection.e.a or
                // checking for empty text.
                selection.j();
                return unit;
            case 5:
                selection.l();
                return unit;
            case 6:
                selection.o();
                return unit;
            case 7:
                selection.n();
                return unit;
            case 8:
                // Chooses o() or n() by f(), and case 9 makes the opposite choice; both do nothing
                // on empty text after clearing selection.e.a.
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    if (selection.f()) {
                        selection.o();
                        return unit;
                    }
                    selection.n();
                    return unit;
                }
                break;
            case 9:
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    if (selection.f()) {
                        selection.n();
                        return unit;
                    }
                    selection.o();
                    return unit;
                }
                break;
            case 10:
                // Cases 10 and 11 move by selection.g with -1 or 1 using the ew3 in selection.c,
                // and cases 13 and 14 use selection.h with the fw3 in selection.i. Each collapses
                // the selection to the result and does nothing when the text is empty or the
                // layout is null.
                if (selection.g.i.length() > 0) {
                    ew3 layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, -1);
                        selection.q(offset, offset);
                        return unit;
                    }
                }
                break;
            case 11:
                if (selection.g.i.length() > 0) {
                    ew3 layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, 1);
                        selection.q(offset, offset);
                        return unit;
                    }
                }
                break;
            // Ordinals 12 and 48 have no action and return Unit.
            case 12:
            case 48:
                break;
            case 13:
                if (selection.g.i.length() > 0) {
                    fw3 layoutResult = selection.i;
                    if (layoutResult != null) {
                        int offset = selection.h(layoutResult, -1);
                        selection.q(offset, offset);
                        return unit;
                    }
                }
                break;
            case 14:
                if (selection.g.i.length() > 0) {
                    fw3 layoutResult = selection.i;
                    if (layoutResult != null) {
                        int offset = selection.h(layoutResult, 1);
                        selection.q(offset, offset);
                        return unit;
                    }
                }
                break;
            case 15:
                // Collapses to offset 0, and case 16 collapses to the text length; with "hello"
                // case 16 calls q(5, 5).
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    selection.q(0, 0);
                    return unit;
                }
                break;
            case 16: {
                selection.e.a = null;
                lf text = selection.g;
                if (text.i.length() > 0) {
                    int length = text.i.length();
                    selection.q(length, length);
                    return unit;
                }
                break;
            }
            case 17:
                // Cases 17 to 19 act only on keyInput.b and do not touch the selection.
                keyInput.b.a(false);
                return unit;
            case 18:
                keyInput.b.o();
                return unit;
            case 19:
                keyInput.b.c();
                return unit;
            case 20: {
                // Cases 20 to 25 pass a kg3 with tags 15 to 20 to selection.a and forward a
                // non-null list to keyInput.a; a null list does nothing.
                List list = selection.a(new kg3((byte) 15));
                if (list != null) {
                    keyInput.a(list);
                    return unit;
                }
                break;
            }
            case 21: {
                List list = selection.a(new kg3((byte) 16));
                if (list != null) {
                    keyInput.a(list);
                    return unit;
                }
                break;
            }
            case 22: {
                List list = selection.a(new kg3((byte) 17));
                if (list != null) {
                    keyInput.a(list);
                    return unit;
                }
                break;
            }
            case 23: {
                List list = selection.a(new kg3((byte) 18));
                if (list != null) {
                    keyInput.a(list);
                    return unit;
                }
                break;
            }
            case 24: {
                List list = selection.a(new kg3((byte) 19));
                if (list != null) {
                    keyInput.a(list);
                    return unit;
                }
                break;
            }
            case 25: {
                List list = selection.a(new kg3((byte) 20));
                if (list != null) {
                    keyInput.a(list);
                    return unit;
                }
                break;
            }
            case 26: {
                selection.e.a = null;
                lf text = selection.g;
                if (text.i.length() > 0) {
                    // q(0, length) spans the whole text: for "hello" this is q(0, 5).
                    selection.q(0, text.i.length());
                    return unit;
                }
                break;
            }
            case 27:
                // From here to case 42 each case ends with selection.p(), which runs even when the
                // move is skipped for empty text or a missing layout.
                selection.i();
                selection.p();
                return unit;
            case 28:
                selection.m();
                selection.p();
                return unit;
            case 29:
                if (selection.g.i.length() > 0) {
                    ew3 layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, -1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
                return unit;
            case 30:
                if (selection.g.i.length() > 0) {
                    ew3 layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, 1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
                return unit;
            case 31:
                if (selection.g.i.length() > 0) {
                    fw3 layoutResult = selection.i;
                    if (layoutResult != null) {
                        int offset = selection.h(layoutResult, -1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
                return unit;
            case 32:
                if (selection.g.i.length() > 0) {
                    fw3 layoutResult = selection.i;
                    if (layoutResult != null) {
                        int offset = selection.h(layoutResult, 1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
                return unit;
            case 33:
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    selection.q(0, 0);
                }
                selection.p();
                return unit;
            case 34: {
                selection.e.a = null;
                lf text = selection.g;
                if (text.i.length() > 0) {
                    int length = text.i.length();
                    selection.q(length, length);
                }
                selection.p();
                return unit;
            }
            case 35: {
                kw3 state = selection.e;
                state.a = null;
                lf text = selection.g;
                String value = text.i;
                if (value.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (value.length() > 0) {
                            Number number = selection.e();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    } else {
                        state.a = null;
                        if (value.length() > 0) {
                            Number number = selection.d();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    }
                }
                selection.p();
                return unit;
            }
            case 36: {
                kw3 state = selection.e;
                state.a = null;
                lf text = selection.g;
                String value = text.i;
                if (value.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (value.length() > 0) {
                            Number number = selection.d();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    } else {
                        state.a = null;
                        if (value.length() > 0) {
                            Number number = selection.e();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    }
                }
                selection.p();
                return unit;
            }
            case 37:
                selection.j();
                selection.p();
                return unit;
            case 38:
                selection.l();
                selection.p();
                return unit;
            case 39:
                selection.o();
                selection.p();
                return unit;
            case 40:
                selection.n();
                selection.p();
                return unit;
            case 41:
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    if (selection.f()) {
                        selection.o();
                    } else {
                        selection.n();
                    }
                }
                selection.p();
                return unit;
            case 42:
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    if (selection.f()) {
                        selection.n();
                    } else {
                        selection.o();
                    }
                }
                selection.p();
                return unit;
            case 43:
                selection.e.a = null;
                if (selection.g.i.length() > 0) {
                    long range = selection.f;
                    int ignored = lw3.c;
                    // The end comes from the low 32 bits of selection.f: a range packing 2 in the
                    // high half and 7 in the low half collapses to q(7, 7).
                    int end = (int) (range & 0xffffffffL);
                    selection.q(end, end);
                    return unit;
                }
                break;
            case 44: {
                // Without keyInput.e, the key inserts a newline through keyInput.a. Otherwise
                // nothing is inserted, and flag.element takes the result of D at keyInput.k.
                if (!keyInput.e) {
                    keyInput.a(CollectionsKt.listOf(new q00("\n", 1)));
                    return unit;
                }
                u60 state = keyInput.a.x;
                int offset = keyInput.k;
                flag.element = state.i.r.D(offset);
                return unit;
            }
            case 45:
                // Tab inserts "\t" the same way when keyInput.e is false; otherwise flag.element becomes
                // false.
                if (!keyInput.e) {
                    keyInput.a(CollectionsKt.listOf(new q00("\t", 1)));
                    return unit;
                }
                flag.element = false;
                return unit;
            case 46: {
                // The present state, built by rv3.a from selection.h, g and f, is passed to
                // keyInput.h.a before stepping back, so undo first records it.
                keyInput.h.a(rv3.a(selection.h, selection.g, selection.f, 4));
                x34 history = keyInput.h;
                bt1 current = history.a;
                if (current != null) {
                    // history.a heads a chain whose links are in i and values in j. Undo needs a
                    // previous link: history.a moves to it, history.c drops by the current value's
                    // text length, and the current value is pushed onto history.b. With c at 10
                    // and current text "abc", c becomes 7, and case 47 adds 3 back to reach 10.
                    bt1 previous = (bt1) current.i;
                    if (previous != null) {
                        history.a = previous;
                        history.c -= ((rv3) current.j).a.i.length();
                        rv3 value = (rv3) current.j;
                        bt1 redo = history.b;
                        history.b = new bt1(redo, value, (byte) 19);
                        restored = (rv3) previous.j;
                    }
                }
                // Only a restored value reaches keyInput.j.k; with no previous link nothing is
                // applied and the call still returns Unit.
                if (restored != null) {
                    keyInput.j.k(restored);
                    return unit;
                }
                break;
            }
            case 47: {
                x34 history = keyInput.h;
                bt1 redo = history.b;
                // Redo pops the head of history.b, pushes its value back onto history.a and adds
                // its text length to history.c; an empty redo chain leaves everything untouched.
                if (redo != null) {
                    history.b = (bt1) redo.i;
                    rv3 value = (rv3) redo.j;
                    bt1 current = history.a;
                    history.a = new bt1(current, value, (byte) 19);
                    int length = history.c;
                    history.c = value.a.i.length() + length;
                    restored = (rv3) redo.j;
                }
                if (restored != null) {
                    keyInput.j.k(restored);
                    return unit;
                }
                break;
            }
            default:
                kk.m();
                return null;
        }
        return unit;
    }

    /**
     * Rethrows thrown as is: the cast to T is erased at runtime, so checked exceptions pass
     * through invoke without wrapping even though invoke declares none. It never returns, and the
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
