package unnamed;

/** A point in time handed to NanoTimeSource.toNanos; no member of it is used, its body is not in the tree. */
public class TimePoint {
}
