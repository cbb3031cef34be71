/*
 * Holds one LogSink, created at class load and shared statically.
 */
package unnamed;

public abstract class SharedLogging {
    public static final LogSink logger = new LogSink();
}
