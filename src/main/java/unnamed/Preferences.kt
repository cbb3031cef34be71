package unnamed

import android.content.Context

/**
 * The preference holder the scale listener is built with (DI builds it from the app context).
 * The listener keeps it but reads nothing from it.
 */
class Preferences(@JvmField val context: Context)
