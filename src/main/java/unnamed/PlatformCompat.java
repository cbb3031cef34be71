/*
 * Collects static one-line wrappers around Android framework calls, so callers reach each newer
 * API through a single method here. Each wrapper forwards its arguments unchanged and returns the
 * platform result. The Object-typed icon helpers cast to Icon first and throw ClassCastException
 * on anything else.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.RemoteInput;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.List;

public abstract class PlatformCompat {
    /**
     * Weight is the Typeface.create weight, valid from 1 to 1000, and italic picks the slant
     * independently of the base typeface's style.
     */
    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
    
    /**
     * Both handler helpers return the same kind of handler. Handler.createAsync makes its messages
     * asynchronous, so they are not held back by synchronization barriers on the looper.
     */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
    
    public static Handler createHandlerAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
    
    public static TextClassifier createTextClassifier(Context context, TextClassifierType type) {
        TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
        String widgetTypeName;
        // Maps the enum ordinal to the widget type name the classification context needs: 0 gives
        // edittext and 1 gives textview. Any other ordinal calls ThrowHelpers.m() and returns null
        // if that call returns.
        switch (type.ordinal()) {
            case 0:
                widgetTypeName = "edittext";
                break;
            case 1:
                widgetTypeName = "textview";
                break;
            default:
                ThrowHelpers.m();
                return null;
        }
        // The session is tagged with this app's package name and the widget type, so the
        // classifier knows where the text comes from.
        TextClassificationContext textClassificationContext = new TextClassificationContext.Builder(context.getPackageName(), widgetTypeName).build();
        return manager.createTextClassificationSession(textClassificationContext);
    }
    
    public static List getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }
    
    public static String[] getDigitStrings(DecimalFormatSymbols format) {
        return format.getDigitStrings();
    }
    
    /**
     * Returns versionCode in the low 32 bits and versionCodeMajor in the high 32 bits.
     */
    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }
    
    public static void touchNetwork(JobParameters options) {
        options.getNetwork();
    }
    
    public static String getProcessName() {
        return Application.getProcessName();
    }
    
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }
    
    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }
    
    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }
    
    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }
    
    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }
    
    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }
    
    public static int getSemanticAction(Notification.Action action) {
        return action.getSemanticAction();
    }
    
    public static PrecomputedText.Params getTextMetricsParams(TextView editText) {
        return editText.getTextMetricsParams();
    }
    
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }
    
    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }
    
    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }
    
    public static void setResultsSource(Intent intent) {
        // Source 0 is RemoteInput.SOURCE_FREE_FORM_INPUT, marking the intent's results as typed
        // free-form input.
        RemoteInput.setResultsSource(intent, 0);
    }
    
    public static void setSemanticAction(Notification.Action.Builder builder, int action) {
        builder.setSemanticAction(action);
    }
    
    public static boolean shouldShowMenuShortcuts(ViewConfiguration config) {
        return config.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
