package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static a60 onReceiveContent(View view, a60 payload) {
        ContentInfo info = payload.a.a();
        Objects.requireNonNull(info);
        ContentInfo result = view.performReceiveContent(info);
        if (result == null) {
            return null;
        } else {
            // The same payload comes back if the view returned the same ContentInfo, and a new
            // wrapper if only part was taken. Null means all of it was consumed.
            return result == info ? payload : new a60(new z52(result));
        }
    }
}
