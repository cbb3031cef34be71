package unnamed

import android.util.Log

/**
 * The app's log tag (the one Logger writes under) and the log priority that the Garmin code reads
 * around the log lines it builds; [to] writes one such line.
 */
object LogTags {
    const val TAG = "OpenWatch"

    /** The priority the app's log lines are written at. */
    const val LEVEL = Log.DEBUG
    const val level = LEVEL
    const val VISIBLE = LEVEL

    @JvmStatic
    fun to(message: String) {
        Log.println(LEVEL, TAG, message)
    }
}
