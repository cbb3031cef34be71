package unnamed;

import android.content.Context;
import android.os.Build;

public final class DiagnosticsInfo {
    public final Context context;
    public final SyncLazy profileLazy;

    public DiagnosticsInfo(Context context) {
        this.context = context;
        MultiTask multiTask = new MultiTask(this, (byte)29);
        // The profile flag is computed on the first describe() call and then reused.
        this.profileLazy = new SyncLazy(multiTask);
    }

    public final String describe() {
        // Output format is key=value pairs joined by ", ".
        String s = "pkg=" + this.context.getPackageName() + ", uid=" + android.os.Process.myUid() + ", sdk=" + Build.VERSION.SDK_INT + ", profile=" + ((Boolean)this.profileLazy.getValue()).booleanValue();
        return s;
    }
}
