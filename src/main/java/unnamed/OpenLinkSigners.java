/*
 * Value type naming a current signer and a set of past signers; the one-argument constructor uses
 * an empty set, so two instances built from the same string are equal.
 */
package unnamed;

import kotlin.collections.EmptySet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class OpenLinkSigners {
    public final String current;
    public final Set past;

    public OpenLinkSigners(String current) {
        this.current = current;
        this.past = EmptySet.INSTANCE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenLinkSigners)) {
            return false;
        }
        OpenLinkSigners openLinkSigners = (OpenLinkSigners) obj;
        // Both fields must match, so the same current signer with different past sets counts as
        // different.
        if (!Intrinsics.areEqual(this.current, openLinkSigners.current)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.past, openLinkSigners.past)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines both fields as past hash plus current hash times 31, the fields equals
        // compares; current must not be null here.
        return this.past.hashCode() + (this.current.hashCode() * 31);
    }

    public final String toString() {
        return "OpenLinkSigners(current=" + this.current + ", past=" + this.past + ")";
    }

    /**
     * Stores the given set as is.
     */
    public OpenLinkSigners(String current, Set past) {
        this.current = current;
        this.past = past;
    }
}
