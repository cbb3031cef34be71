/*
 * Value object pairing an owner with an expiry time in milliseconds; two leases are equal only
 * when both fields match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Lease {
    public final long expiresAtMillis;
    public final String owner;

    public Lease(long expiresAtMillis, String owner) {
        // A null owner fails here with NullPointerException from getClass.
        owner.getClass();
        this.owner = owner;
        this.expiresAtMillis = expiresAtMillis;
    }

    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof Lease)) {
            return false;
        }
        Lease other = (Lease) p0;
        if (!Intrinsics.areEqual(this.owner, other.owner)) {
            return false;
        }
        return this.expiresAtMillis == other.expiresAtMillis;
    }

    public final int hashCode() {
        String str = this.owner;
        // The owner's hash times 31, plus the expiry's Long.hashCode, uses the same two fields
        // that equals compares.
        int hashCode = str.hashCode() * 31;
        long expires = this.expiresAtMillis;
        return Long.hashCode(expires) + hashCode;
    }

    public final String toString() {
        return "Lease(owner=" + this.owner + ", expiresAtMillis=" + this.expiresAtMillis + ")";
    }
}
