package unnamed

/** The code report nested in field 43/2 of a message: its code (-1 when absent) and detail. */
data class CodeReport(
    val code: Int,
    val detail: Int?,
)

/** A span of two fixed64 values, start and end. */
data class TimeSpan(
    val start: Long,
    val end: Long,
)

/** One entry of a labeled list: its span, the label text and id, its value and an optional extra. */
data class LabeledEntry(
    val span: TimeSpan,
    val label: String,
    val labelId: Int,
    val value: Long,
    val extra: Long?,
)

/** The entries of field 43/10 of a message, with the body's varint fields 2 and 3. */
data class LabeledEntries(
    val entries: List<LabeledEntry>,
    val first: Long?,
    val second: Long?,
)
