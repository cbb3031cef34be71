package unnamed;

/** The user's decision on an OpenLink client (also read as TrustStatus, TrustLevel, AccessStatus). */
public enum GrantStatus {
   PENDING,
   TRUSTED,
   BLOCKED
}
