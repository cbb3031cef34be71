/*
 * Builds a one-line diagnostic string from the package name, process uid, SDK level and whether
 * the app runs in a profile. The profile flag comes from ProfileCheck through a Kotlin lazy, so
 * the UserManager query runs at most once per DiagnosticsInfo.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class DiagnosticsInfo {
    public final Context context;
    public final Lazy profileLazy;

    public DiagnosticsInfo(Context context) {
        this.context = context;
        ProfileCheck multiTask = new ProfileCheck(this);
        this.profileLazy = LazyKt.lazy(multiTask);
    }

    public final String describe() {
        // The result has the shape "pkg=<package>, uid=10123, sdk=34, profile=false". The first
        // describe call triggers the profile check.
        String s = "pkg=" + this.context.getPackageName() + ", uid=" + android.os.Process.myUid() + ", sdk=" + Build.VERSION.SDK_INT + ", profile=" + ((Boolean)this.profileLazy.getValue()).booleanValue();
        return s;
    }

    /** Whether the app runs in a work or other profile (MultiTask's default kind, moved here); false below API 33. */
    public static final class ProfileCheck implements FlowSource {
        public final Object receiver;

        public ProfileCheck(Object receiver) {
            this.receiver = receiver;
        }

        @Override
        public final Object invoke() {
            boolean z = false;
            // The receiver is cast to DiagnosticsInfo, so a ProfileCheck built with any other
            // object throws ClassCastException when invoked.
            Object obj = this.receiver;
                DiagnosticsInfo diagnosticsInfo = (DiagnosticsInfo) obj;
                if (Build.VERSION.SDK_INT >= 33) {
                    UserManager userManager = (UserManager) diagnosticsInfo.context.getSystemService(UserManager.class);
                    // A missing UserManager service counts as not a profile rather than causing a
                    // failure.
                    if (userManager != null && userManager.isProfile()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
