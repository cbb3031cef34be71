package unnamed;

/**
 * The shared logger SharedLogging builds once. No file in the tree calls a member of it and its
 * body is not in the tree, so it is a plain marker class.
 */
public final class LogSink {
}
