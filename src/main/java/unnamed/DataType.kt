package unnamed

/** Kinds of file the app puts on a watch. */
enum class DataType {
    /** A FIT "locations" file with saved points. */
    LOCATION,
}
