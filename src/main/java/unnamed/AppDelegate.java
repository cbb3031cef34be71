/*
 * Abstract base for delegates that receive activity calls such as start, stop, content view, night
 * mode, window features and title, plus process-wide static state. That state includes locale
 * fields, a cached metadata flag, a set of active delegates held through weak references, and two
 * lock objects. isAutoStoreLocales reads service metadata on its first call and caches the answer
 * in a static field. removeDelegate prunes the active set while holding activeLock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class AppDelegate {
    public static final ch delegateFactory = new ch(new dh());

    /**
     * Reads the {@code autoStoreLocales} flag from the meta-data of the locale holder service
     * and caches it; {@code false} when the service cannot be found.
     */
    public static boolean isAutoStoreLocales(Context context) {
        // Null means the flag has not been read yet; once it holds true or false, later calls
        // return the cached value without querying the package manager.
        if (autoStoreLocales == null) {
            try {
                int holderFlag = fj.h;
                PackageManager pm = context.getPackageManager();
                ComponentName componentName =
                        new ComponentName(context, fj.class);
                // GET_DISABLED_COMPONENTS lets the lookup find the service even when it is
                // disabled in the manifest.
                int flags = PackageManager.GET_META_DATA | PackageManager.GET_DISABLED_COMPONENTS;
                BaseBundle metaData = pm.getServiceInfo(componentName, flags).metaData;
                if (metaData != null) {
                    // Bundle.getBoolean returns false when the key is absent from the metadata.
                    autoStoreLocales = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing service is cached as false, so the lookup is not repeated on later
                // calls.
                autoStoreLocales = false;
            }
        }
        return autoStoreLocales;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void setContentView(View view);

    public abstract void setLocalNightMode(int mode);

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setTitle(CharSequence charSequence);

    public static final int defaultNightMode = -100;
    public static b42 requestedLocales = null;
    public static b42 appLocales = null;
    public static Boolean autoStoreLocales = null;
    public static boolean metadataChecked = false;
    public static final cl activeDelegates = new cl(0);

    public static final Object activeLock = new Object();
    public static final Object servicesLock = new Object();

    // Drops the given delegate and any cleared references from the active set.
    public static void removeDelegate(nh delegate) {
        // Holding activeLock makes the iteration and removals atomic with respect to any other
        // code that locks the same object.
        synchronized (activeLock) {
            xk i = new xk(activeDelegates);

            while (i.hasNext()) {
                // The set holds WeakReference entries, so the delegates themselves can still be
                // garbage collected.
                final AppDelegate ref = (AppDelegate) ((WeakReference) i.next()).get();
                // Entries whose referent has already been collected come back as null and are
                // pruned in the same pass, so dead references do not build up.
                if (ref == delegate || ref == null) {
                    i.remove();
                }
            }
        }
    }
}
