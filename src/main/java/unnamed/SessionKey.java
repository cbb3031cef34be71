/*
 * Value key pairing a capability with a session id. Equality needs both strings to be equal, and
 * the hash is capability's hash times 31 plus sessionId's.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionKey {
    public final String capability;
    public final String sessionId;

    /**
     * Only sessionId is null-checked here, but equals and hashCode dereference capability, so it
     * must be non-null too.
     */
    public SessionKey(String capability, String sessionId) {
        sessionId.getClass();
        this.capability = capability;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionKey) {
                SessionKey sessionKey = (SessionKey) obj;
                if (this.capability.equals(sessionKey.capability) && Intrinsics.areEqual(this.sessionId, sessionKey.sessionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.capability.hashCode() * 31) + this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads Key, not SessionKey.
        return HashUtil.describeStrings("Key(capability=", this.capability, ", sessionId=", this.sessionId, ")");
    }
}
