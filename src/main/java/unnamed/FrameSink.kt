package unnamed

/**
 * Where one MLR channel's frames from the watch go. FragmentSender is handed one and keeps it; it
 * calls nothing on it, so no member is given here.
 */
interface FrameSink
