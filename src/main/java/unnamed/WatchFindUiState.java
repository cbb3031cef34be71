/*
 * Immutable UI state holding the id of the device being searched for and a failure flag, with
 * value equality, hashing and text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WatchFindUiState {
    public final String findingDeviceId;
    public final boolean findFailed;

    // Bits in mask mark arguments that fall back to their defaults.
    public WatchFindUiState(int mask, String findingDeviceId, boolean findFailed) {
        // Bit 1 resets the id to null and bit 2 resets the flag to false; mask 3 gives (null,
        // false) whatever is passed, while mask 0 keeps both arguments.
        if ((mask & 1) != 0) {
            findingDeviceId = null;
        }
        if ((mask & 2) != 0) {
            findFailed = false;
        }
        this.findingDeviceId = findingDeviceId;
        this.findFailed = findFailed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof WatchFindUiState))
        {
            return false;
        }
        WatchFindUiState other = (WatchFindUiState)obj;
        // Ids compare null-safely, so two states with null ids and the same flag are equal.
        if (!Intrinsics.areEqual(findingDeviceId, other.findingDeviceId))
        {
            return false;
        }
        return findFailed == other.findFailed;
    }

    @Override
    public final int hashCode()
    {
        String s = findingDeviceId;
        int i;
        if (s == null)
        {
            i = 0;
        } else
        {
            i = s.hashCode();
        }
        i *= 31;
        // The hash is idHash * 31 plus the flag's hash, with a null id counting as 0; (null,
        // false) gives Boolean.hashCode(false), which is 1237.
        return Boolean.hashCode(findFailed) + i;
    }

    @Override
    public final String toString()
    {
        // Prints as WatchFindUiState(findingDeviceId=..., findFailed=...), with a null id shown as
        // null.
        StringBuilder stringbuilder = (new StringBuilder()).append("WatchFindUiState(findingDeviceId=");
        stringbuilder.append(findingDeviceId);
        stringbuilder.append(", findFailed=");
        stringbuilder.append(findFailed);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }
}
