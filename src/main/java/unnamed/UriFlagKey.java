package unnamed;

import android.net.Uri;

/**
 * Value key that pairs a Uri with a flag, with equality that requires the exact class and equal
 * values in both fields.
 */
public final class UriFlagKey {
    public final boolean enabled;
    public final Uri uri;

    public UriFlagKey(boolean enabled, Uri uri) {
        this.uri = uri;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        boolean same = this == object;
        if (same) {
            return true;
        }
        Class<?> type = object != null ? object.getClass() : null;
        if (!UriFlagKey.class.equals(type)) {
            return false;
        }
        UriFlagKey other = (UriFlagKey) object;
        if (!this.uri.equals(other.uri)) return false;
        if (this.enabled != other.enabled) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the Uri hash times 31 plus Boolean.hashCode, which is 1231 for true and 1237
        // for false, so keys that differ only in the flag hash differently.
        int uriHash = this.uri.hashCode();
        return Boolean.hashCode(this.enabled) + uriHash * 31;
    }
}
