/*
 * Immutable wrapper around one int: two instances are equal exactly when their values match, the
 * hash is that int's own hash, and toString labels the value.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AutoClearFocusBehavior) {
            return this.value == ((AutoClearFocusBehavior) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return HashUtil.describeInt(this.value, "AutoClearFocusBehavior(value=", ")");
    }
}
