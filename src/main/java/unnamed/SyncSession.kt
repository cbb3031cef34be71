package unnamed

/** The target BatchSyncRunner's writer works on; no member of it is used. */
interface SyncSession
