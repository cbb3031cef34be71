package unnamed

/**
 * The body-profile settings handed to a consumer (ServiceProvider cases 47 and 57): kind 0 is
 * built for the activity importer, kind 1 for the Wear OS health sync.
 */
class SettingsAdapter(
    @JvmField val bodyProfilePrefs: BodyProfilePrefs,
    @JvmField val kind: Byte,
)
