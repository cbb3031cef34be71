package unnamed

/**
 * A send screen's state as SendStatusText draws it: the route's watch, a running send and its
 * stage, how the last send ended ([status], null before one ended), the watch held by another
 * request ([busy]) and edits not yet sent ([unsent]).
 */
data class SendState @JvmOverloads constructor(
    @JvmField val device: AccountItem?,
    @JvmField val sending: Boolean,
    @JvmField val stage: SendStage?,
    @JvmField val status: SendStatus?,
    @JvmField val busy: Boolean,
    @JvmField val unsent: Boolean,
    /** The alarms page's list (AlarmEditorContent draws one row each); other send screens leave it empty. */
    @JvmField val alarms: List<LocalTime2> = emptyList(),
)
