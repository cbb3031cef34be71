/*
 * Value pairing a package name with a display label. Equality and hashing use both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledApp {
    public final String label;
    public final String packageName;

    public InstalledApp(String pkg, String label) {
        // A null label throws a NullPointerException immediately. pkg is not checked here, but
        // equals and hashCode call methods on it.
        label.getClass();
        this.packageName = pkg;
        this.label = label;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstalledApp)) {
            return false;
        }
        InstalledApp app = (InstalledApp) other;
        return packageName.equals(app.packageName) && Intrinsics.areEqual(label, app.label);
    }

    public final int hashCode() {
        return label.hashCode() + (packageName.hashCode() * 31);
    }

    public final String toString() {
        return HashUtil.join("InstalledApp(packageName=", this.packageName, ", label=", this.label, ")");
    }
}
