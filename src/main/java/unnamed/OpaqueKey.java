/*
 * Value wrapper whose equality, hash code and text form all come from its single key string; a
 * null key in this instance makes equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OpaqueKey))
            return false;
        return this.key.equals(((OpaqueKey) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("OpaqueKey(key=", this.key, ")");
    }
}
