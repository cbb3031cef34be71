package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a watch's files are fetched, remembered per device under {@code garmin_sync_protocol} by
 * name: the directory/download messages (LEGACY) or the file-sync service (FILE_SYNC); UNKNOWN
 * until one of them has produced files.
 */
public enum SyncProtocol {
   UNKNOWN,
   LEGACY,
   FILE_SYNC;

   public static final EnumEntries<SyncProtocol> entries = EnumEntriesKt.enumEntries(values());
}
