package unnamed

import kotlin.enums.EnumEntries

/** An enum's entries (Kotlin's EnumEntries) under the name Java enums here publish them. */
class EntryList<E : Enum<E>>(entries: EnumEntries<E>) : List<E> by entries

/** Kind 0: an iterator over an [EntryList] in its order. */
class EntriesIterator(list: EntryList<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Iterator<Any?> by list.iterator()
