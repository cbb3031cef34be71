/*
 * Bridges View content receiving to ContentInfoCompat. onReceiveContent lets the view handle the
 * converted payload and returns null for a null result, the original payload when the same object
 * comes back, and otherwise a new wrapper.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public abstract class ViewContentCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        ContentInfo info = payload.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo result = view.performReceiveContent(info);
        if (result == null) {
            return null;
        } else {
            return result == info ? payload : ContentInfoCompat.toContentInfoCompat(result);
        }
    }
}
