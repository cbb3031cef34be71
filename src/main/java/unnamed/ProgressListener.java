package unnamed;

/**
 * The listener ScreenContent.connect is given. ScreenContent calls no member of it; its calls are
 * not in the Java tree.
 */
public interface ProgressListener {
}
