package unnamed

/** Kinds of data: files the app puts on a watch, and what a standard BLE sensor measures. */
enum class DataType {
    /** A FIT "locations" file with saved points. */
    LOCATION,

    /** Heart rate, from a heart-rate sensor. */
    HEART_RATE,
}
