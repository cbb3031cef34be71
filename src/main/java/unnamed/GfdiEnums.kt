package unnamed

// Enums of the watch protocol. Where a message carries an index into one of them, the order
// below is the wire order and must not change.

/** Status byte of a response (message 5000). */
enum class ResponseStatus {
    ACK, NAK, UNSUPPORTED, DECODE_ERROR, CRC_ERROR, LENGTH_ERROR, UNKNOWN;

    companion object {
        @JvmField val ENTRIES: List<ResponseStatus> = entries

        /** The status of wire code [code]; codes past the known ones give UNKNOWN. */
        @JvmStatic
        fun fromCode(code: Int): ResponseStatus =
            if (code in 0 until UNKNOWN.ordinal) entries[code] else UNKNOWN
    }
}

/** The same status under the name the protobuf transport uses. */
typealias StatusCode = ResponseStatus

/** Result of a download request (reply to 5002). */
enum class StateValue {
    OK, INDEX_UNKNOWN, INDEX_NOT_READABLE, NO_SPACE_LEFT, INVALID, NOT_READY, CRC_INCORRECT;

    companion object {
        @JvmField val ENTRIES: List<StateValue> = entries
    }
}

/** Result of a create-file request (reply to 5005); only the first six are sent. */
enum class LevelType {
    OK, DUPLICATE, NO_SPACE, UNSUPPORTED, NO_SLOTS, NO_SPACE_FOR_TYPE, INVALID;

    companion object {
        @JvmField val ENTRIES: List<LevelType> = entries
    }
}

/** Result of an upload request (reply to 5003). */
enum class ResultType {
    OK, INDEX_UNKNOWN, INDEX_NOT_WRITEABLE, NO_SPACE_LEFT, INVALID, NOT_READY, CRC_INCORRECT;

    companion object {
        @JvmField val ENTRIES: List<ResultType> = entries
    }
}

/**
 * Result of a file data chunk (reply to 5004), in wire-code order: the uploader's table
 * (WatchFileSender.uploadChunk) reads code 1 as "resend this chunk", 2 as aborted.
 */
enum class AbortType {
    OK, RESEND, ABORT, CRC_MISMATCH, OFFSET_MISMATCH, SYNC_PAUSED;

    companion object {
        @JvmField val ENTRIES: List<AbortType> = entries
    }
}

/** Result of a notification data chunk (reply to 5035). */
enum class ErrorType {
    OK, RESEND_LAST_CHUNK, ABORT, ERROR_CRC_MISMATCH, ERROR_OFFSET_MISMATCH;

    companion object {
        @JvmField val ENTRIES: List<ErrorType> = entries
    }
}

/** The kind byte of a new download request (5002). */
enum class SessionKind { FRESH, CONTINUE }

/** Host states announced with 5030. */
enum class StateType {
    HOST_DID_ENTER_FOREGROUND, HOST_DID_ENTER_BACKGROUND;

    companion object {
        @JvmField val ENTRIES: List<StateType> = entries
    }
}

/** First byte of a notification update (5033): what happened to the notification. */
enum class TimeRequestType { ADDED, MODIFIED, REMOVED }

/** Third byte of a notification update (5033): the notification's category on the watch. */
enum class TimeBase {
    OTHER, INCOMING_CALL, MISSED_CALL, VOICEMAIL, SOCIAL, SCHEDULE, EMAIL, NEWS,
    HEALTH_AND_FITNESS, BUSINESS_AND_FINANCE, LOCATION, ENTERTAINMENT, SMS;

    companion object {
        @JvmField val ENTRIES: List<TimeBase> = entries
    }
}

/** Music actions the watch sends with 5041, in the order of the music command table. */
enum class Channel {
    TOGGLE_PLAY_PAUSE, NEXT, PREVIOUS, VOLUME_UP, VOLUME_DOWN, PLAY, PAUSE, FAST_FORWARD, REWIND;

    companion object {
        @JvmField val ENTRIES: List<Channel> = entries
    }
}

/** Layouts of message 5034 (notification control), chosen by the first byte. */
enum class SensorType(@JvmField val code: Int) {
    /** Request for attributes of a notification. */
    GET_NOTIFICATION_ATTRIBUTES(0),
    /** Request for attributes of an app. */
    GET_APP_ATTRIBUTES(1),
    /** Perform an action on a notification. */
    PERFORM_NOTIFICATION_ACTION(2),
    /** Perform an action on a notification, with a text (a reply). */
    PERFORM_LEGACY_NOTIFICATION_ACTION(128);

    companion object {
        @JvmField val ENTRIES: List<SensorType> = entries
    }
}

/**
 * Attributes the watch asks for in a 5034 attributes request. Fields with a short value carry a
 * maximum length, those with a short and a byte carry a length and a truncation flag.
 */
enum class SensorField(
    @JvmField val code: Int,
    @JvmField val hasShortValue: Boolean,
    @JvmField val hasShortAndByte: Boolean,
) {
    APP_IDENTIFIER(0, false, false),
    TITLE(1, true, false),
    SUBTITLE(2, true, false),
    MESSAGE(3, true, false),
    MESSAGE_SIZE(4, false, false),
    DATE(5, false, false),
    POSITIVE_ACTION_LABEL(6, false, false),
    NEGATIVE_ACTION_LABEL(7, false, false),
    ACTIONS(127, false, true);

    companion object {
        @JvmField val ENTRIES: List<SensorField> = entries
    }
}
