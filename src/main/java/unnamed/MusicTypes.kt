package unnamed

/** The music actions the watch may send (5041), under the name the music reply lists them by. */
typealias MusicAction = Channel

/** A music command from the watch (5041). */
typealias MusicCommand = ChannelMessage

/** The watch's weather request (5014: format, hours, position). */
typealias WatchWeatherRequest = SessionMessage

/**
 * What a watch music command does on the phone, in the order of the command table: volume goes
 * through the audio manager, the rest through the media session (or a media key).
 */
enum class MediaAction {
    TOGGLE_PLAY_PAUSE, NEXT, PREVIOUS, VOLUME_UP, VOLUME_DOWN, PLAY, PAUSE, FAST_FORWARD, REWIND,
}
