/*
 * Static pass-through helpers over Android's ContentInfo.Builder, ViewTranslationResponse and
 * Window, each forwarding its arguments to one platform call.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Window;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class ContentInfoHelper {
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static TranslationResponseValue getTranslationText(ViewTranslationResponse response) {
        // Looks up the translated value stored under the view text key of the response.
        return response.getValue("android:text");
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * Passing true asks the platform to hide non-system overlay windows while this window is
     * shown; showOverlayWindows turns that off again.
     */
    public static void hideOverlayWindows(Window window) {
        window.setHideOverlayWindows(true);
    }

    public static void showOverlayWindows(Window window) {
        window.setHideOverlayWindows(false);
    }
}
