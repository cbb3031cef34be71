/*
 * Packs many unrelated one-argument callbacks behind one ValueCallback, with the classId byte
 * fixed at construction choosing the behaviour on each invoke. invoke casts its argument to the
 * type its case expects, so a caller passing another type gets a ClassCastException. Some cases
 * compute and return a value, such as arrays, a hex string, a filtered list or an effect; the
 * others act on the argument and return Unit.INSTANCE. The only shared state is host, which only
 * the two-argument constructor sets and only case 3 reads.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.obdelix.openwatch.PermissionsRationaleActivity;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class OperationDispatcher implements ValueCallback {
    // Selects which operation invoke() performs.
    public final byte classId;
    // The host whose settings case 3 stores into.
    public final RecordingSessionHost host;

    /**
     * Selects case 3, which stores the settings a client wrote in the host.
     */
    public OperationDispatcher(RecordingSessionHost recordingSessionHost, ClientInfo clientInfo) {
        this.classId = 3;
        this.host = recordingSessionHost;
    }

    /**
     * Leaves host null, so an instance built this way must not use classId 3.
     */
    public OperationDispatcher(byte b) {
        this.classId = b;
        this.host = null;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        // Every case that breaks out of the switch returns this Unit instead of a value.
        Unit unit = Unit.INSTANCE;
        byte b = this.classId;
        switch (b) {
            case 0:
                RecordingSession recordingSession = (RecordingSession) obj;
                // Closes the handle only while the session is active, so an inactive session is
                // left as is.
                if (recordingSession.isActive()) {
                    recordingSession.handle.close();
                }
                break;
            case 1:
                // Array factory: allocates a null-filled array of the requested length, and a
                // negative length throws NegativeArraySizeException; cases 5 to 10 and 12 follow
                // the same pattern for other element types.
                return new OpenLinkHello[((Integer) obj).intValue()];
            case 2:
                ((String) obj).getClass();
                break;
            case 3:
                ((SettingsData) obj).getClass();
                // The settings are null-checked first, so a null argument fails before it reaches
                // the host.
                this.host.saveSettings((SettingsData) obj);
                break;
            case 4:
                ((String) obj).getClass();
                // Accepts any non-null string and always answers false.
                return false;
            case 5:
                return new OpenLinkAck[((Integer) obj).intValue()];
            case 6:
                return new OpenLinkLiveSubscription[((Integer) obj).intValue()];
            case 7:
                return new OpenLinkProfile[((Integer) obj).intValue()];
            case 8:
                return new OpenLinkRecordingRequest[((Integer) obj).intValue()];
            case 9:
                return new OpenLinkRecordingState[((Integer) obj).intValue()];
            case 10:
                return new SettingsData[((Integer) obj).intValue()];
            case 11:
                Object[] objArr = new Object[1];
                Byte b2 = (Byte) obj;
                objArr[0] = b2;
                b2.byteValue();
                // Formats the byte as exactly two lowercase hex digits; for example, 10 becomes
                // "0a" and -1 becomes "ff", because Formatter treats a negative Byte as its
                // unsigned 8-bit value.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 12:
                return new PermissionResult[((Integer) obj).intValue()];
            case 13:
                ((String) obj).getClass();
                break;
            case 14:
                final int flag = Defaults.flag;
                PersistentMap persistentMap = (PersistentMap) obj;
                persistentMap.getClass();
                final Context context = (Context) ScaleScreenUtils.readState(persistentMap, LocalConfiguration.contextKey);
                RenderContext renderContext = (RenderContext) ScaleScreenUtils.readState(persistentMap, LocalLocale.locale);
                final OverscrollConfiguration configuration = (OverscrollConfiguration) ScaleScreenUtils.readState(persistentMap, OverscrollKeys.stretch);
                // Builds the effect only when an overscroll configuration is present in the map;
                // otherwise it returns null, even if a context and render context were found.
                return configuration != null ? new OverscrollEffect(context, renderContext, configuration.stretch) : null;
            case 15:
                LayoutNode layoutNode = (LayoutNode) obj;
                // Cases 15 to 21 act only on attached nodes and silently skip detached ones.
                if (layoutNode.isAttached()) {
                    LayoutNode.markDirty$default(layoutNode, false, 7);
                    break;
                }
                break;
            case 16:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                if (layoutNode2.isAttached()) {
                    LayoutNode.markNeedsLayout$default(layoutNode2, false, 7);
                    break;
                }
                break;
            case 17:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                if (layoutNode3.isAttached()) {
                    layoutNode3.requestLayout();
                    break;
                }
                break;
            case 18:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                if (layoutNode4.isAttached()) {
                    layoutNode4.setDetached(false);
                    break;
                }
                break;
            case 19:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                if (layoutNode5.isAttached()) {
                    layoutNode5.setDetached(false);
                    break;
                }
                break;
            case 20:
                LayoutNode layoutNode6 = (LayoutNode) obj;
                if (layoutNode6.isAttached()) {
                    layoutNode6.setVisible(false);
                    break;
                }
                break;
            case 21:
                LayoutNode layoutNode7 = (LayoutNode) obj;
                if (layoutNode7.isAttached()) {
                    layoutNode7.setVisible(false);
                    break;
                }
                break;
            case 22:
                PendingTask task = (PendingTask) obj;
                task.getClass();
                // Returns true while the task is still pending and false once it is done.
                return Boolean.valueOf(!task.isDone());
            case 23:
                Throwable th = (Throwable) obj;
                th.getClass();
                Throwable cause = th.getCause();
                // A throwable that names itself as its own cause yields null, as does one with no
                // cause, so callers walking a cause chain stop instead of looping.
                if (cause == th) {
                    return null;
                }
                return cause;
            case 24:
                int rationaleFlag = PermissionsRationaleActivity.flag;
                ViewState viewState = (ViewState) obj;
                viewState.getClass();
                Descriptor[] descriptors = Registry.descriptors;
                // Applies the dialog key with Unit as its value, marking the property without
                // carrying data.
                viewState.apply(Keys.dialog, unit);
                break;
            case 25:
                KMappedMarker marker = (KMappedMarker) obj;
                break;
            case 26:
                ComposeView composeView = (ComposeView) obj;
                // Disposes the view only while it is attached to a window; a detached view is left
                // untouched.
                if (composeView.isAttachedToWindow()) {
                    composeView.dispose();
                    break;
                }
                break;
            case 27:
                Context context2 = (Context) obj;
                // Lists every activity that handles the PROCESS_TEXT action for plain text; flags
                // 0 applies no extra filtering.
                List<ResolveInfo> queryIntentActivities = context2.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Presized to the number of matches, since the result can only shrink.
                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    // Activities from this app's own package are always kept; other apps'
                    // activities must pass the checks below.
                    if (!context2.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        String str;
                        // Drops an activity from another app that is not exported, or that
                        // requires a permission this app does not hold (checkSelfPermission
                        // returns 0 only when the permission is granted).
                        if (!activityInfo.exported || ((str = activityInfo.permission) != null && context2.checkSelfPermission(str) != 0)) {
                            continue;
                        }
                    }
                    arrayList.add(resolveInfo);
                }
                return arrayList;
            case 28:
                SpinAnimation spinAnimation = (SpinAnimation) obj;
                // Four quarter turns over 6000 ms; each turn takes 300 ms and then holds for 1200
                // ms, so, for example, the angle reaches 90 at 300 ms, stays there until 1500 ms,
                // and reaches 180 at 1800 ms.
                spinAnimation.durationMs = 6000;
                // The cubic Bézier easing is attached only to this first keyframe.
                spinAnimation.keyframe(Float.valueOf(90.0f), 300).easing = new CubicBezier(0.05f, 0.7f, 0.1f, 1.0f);
                spinAnimation.keyframe(Float.valueOf(90.0f), 1500);
                spinAnimation.keyframe(Float.valueOf(180.0f), 1800);
                spinAnimation.keyframe(Float.valueOf(180.0f), 3000);
                spinAnimation.keyframe(Float.valueOf(270.0f), 3300);
                spinAnimation.keyframe(Float.valueOf(270.0f), 4500);
                spinAnimation.keyframe(Float.valueOf(360.0f), 4800);
                spinAnimation.keyframe(Float.valueOf(360.0f), 6000);
                break;
            default:
                // Every classId outside 0 to 28 lands here, treating the argument as a view state
                // and applying the secondary accessibility key with the default flags.
                ViewState viewState2 = (ViewState) obj;
                Flags flags = Flags.DEFAULT;
                Descriptor[] descriptors2 = Registry.descriptors;
                AccessibilityKey accessibilityKey = Keys.secondary;
                Descriptor descriptor2 = Registry.descriptors[2];
                accessibilityKey.getClass();
                viewState2.apply(accessibilityKey, flags);
                break;
        }
        return unit;
    }
}
