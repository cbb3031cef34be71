package unnamed

/** Base of every message the watch sends, as [MessageCodec.parseMessage] returns them. */
abstract class ListAdapter2
