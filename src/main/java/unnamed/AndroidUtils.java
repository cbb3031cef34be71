package unnamed;

/** A command the phone sends to the Wear OS watch as one line (WatchCommandSession.exchange). */
public abstract class AndroidUtils {
}
