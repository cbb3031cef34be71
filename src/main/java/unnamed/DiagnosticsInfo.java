package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.os.Build;

public final class DiagnosticsInfo {
    public final Context context;
    public final Lazy profileLazy;

    public DiagnosticsInfo(Context context) {
        this.context = context;
        MultiTask multiTask = new MultiTask(this, (byte)29);
        // The profile flag is computed on the first describe() call and then reused.
        this.profileLazy = LazyKt.lazy(multiTask);
    }

    public final String describe() {
        // Output format is key=value pairs joined by ", ".
        String s = "pkg=" + this.context.getPackageName() + ", uid=" + android.os.Process.myUid() + ", sdk=" + Build.VERSION.SDK_INT + ", profile=" + ((Boolean)this.profileLazy.getValue()).booleanValue();
        return s;
    }
}
