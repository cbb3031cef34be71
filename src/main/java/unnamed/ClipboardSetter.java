/*
 * Writes a clip entry to the system clipboard, or empties the clipboard when the entry is null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardSetter implements gx {
    public final br1 clipboard;

    public ClipboardSetter(br1 resolver) {
        this.clipboard = resolver;
    }

    @Override
    public final void a(fx entry) {
        br1 clipboardAccess = this.clipboard;

        if (entry == null) {

            // clearPrimaryClip exists only from API 28, so older releases are emptied by
            // overwriting with an empty plain-text clip.
            if (Build.VERSION.SDK_INT >= 28) {
                clipboardAccess.k().clearPrimaryClip();
            } else {
                clipboardAccess.k()
                      .setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } else {
            clipboardAccess.k()
                  .setPrimaryClip(entry.a);
        }
    }
}
