package unnamed

/**
 * The writer BatchSyncRunner applies each list change to: an insert or a removal at a position of
 * [SyncSession]. Its implementation is not in the tree.
 */
interface SyncWriter {
    suspend fun applyInsert(session: SyncSession, index: Int)

    suspend fun applyRemove(session: SyncSession, index: Int)
}
