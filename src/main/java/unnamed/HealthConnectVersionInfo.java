/*
 * Value pairing an optional APK version code with a HealthConnectPlatformVersion. The one-argument
 * constructor leaves the code null.
 */
package unnamed;

import androidx.health.connect.client.feature.HealthConnectPlatformVersion;
import kotlin.jvm.internal.Intrinsics;

public final class HealthConnectVersionInfo {
    public final Long apkVersionCode;
    public final HealthConnectPlatformVersion platformVersion;

    public HealthConnectVersionInfo(HealthConnectPlatformVersion healthConnectPlatformVersion) {
        this.apkVersionCode = null;
        this.platformVersion = healthConnectPlatformVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthConnectVersionInfo)) {
            return false;
        }
        HealthConnectVersionInfo healthConnectVersionInfo = (HealthConnectVersionInfo) obj;
        // Intrinsics.areEqual is null-safe, so two instances with null codes and equal platform
        // versions are equal.
        if (!Intrinsics.areEqual(this.apkVersionCode, healthConnectVersionInfo.apkVersionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformVersion, healthConnectVersionInfo.platformVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null code hashes as 0, so the result is just platformVersion.hashCode(). A code of 5L
        // gives 5 * 31 plus that hash. platformVersion must be non-null here.
        Long l = this.apkVersionCode;
        return this.platformVersion.hashCode() + ((l == null ? 0 : l.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "HealthConnectVersionInfo(apkVersionCode=" + this.apkVersionCode + ", platformVersion=" + this.platformVersion + ")";
    }

    public HealthConnectVersionInfo(Long l, HealthConnectPlatformVersion healthConnectPlatformVersion) {
        this.apkVersionCode = l;
        this.platformVersion = healthConnectPlatformVersion;
    }
}
