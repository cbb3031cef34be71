/*
 * Signals a protocol version mismatch. The message is built by TextFormat.formatRange from both
 * version numbers, but only watchVersion is kept.
 */
package unnamed;

public final class ProtocolVersionMismatchException extends WatchProtocolException {
    public final int watchVersion;
    
    public ProtocolVersionMismatchException(final int watchVersion, final int n) {
        super(TextFormat.formatRange(watchVersion, n, "Protocol version mismatch: watch speaks ", ".."), null);
        this.watchVersion = watchVersion;
    }
}
