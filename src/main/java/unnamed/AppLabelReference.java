package unnamed;

import android.content.pm.PackageManager;

/**
 * The reference to GarminCompanionManager.appLabel the notification relay hands the watch link
 * (moved out of DispatchLambda kind 21): a package name to the app's label, null when the
 * package cannot be resolved. It keeps the reference's parts as connect gives them (a Kotlin
 * function reference class cannot also be a ValueCallback: their Function supertypes clash).
 */
public final class AppLabelReference implements ValueCallback {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public AppLabelReference(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p0) {
        final String packageName = (String) p0;
        packageName.getClass();
        final GarminCompanionManager manager = (GarminCompanionManager) this.receiver;
        manager.getClass();
        String label = null;
        // Any failure, including an unknown package, yields a null label.
        try {
            final PackageManager packageManager = manager.context.getPackageManager();
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Throwable e) {
            // Packages that cannot be resolved have no label
        }
        return label;
    }
}
