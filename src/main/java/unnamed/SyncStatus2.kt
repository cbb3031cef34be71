package unnamed

/** Status of a find-my-watch protobuf reply: 100 is OK, 200 ERROR, anything else UNKNOWN. */
enum class SyncStatus2 { OK, ERROR, UNKNOWN }
