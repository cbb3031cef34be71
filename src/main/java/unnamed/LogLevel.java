/*
 * Four static instances of an InsertHelper subclass, each built with the same byte, so they differ
 * only by identity.
 */
package unnamed;

public final class LogLevel extends InsertHelper {
    public static final LogLevel FIRST = new LogLevel((byte) 0x1a);
    public static final LogLevel SECOND = new LogLevel((byte) 0x1a);
    public static final LogLevel THIRD = new LogLevel((byte) 0x1a);
    public static final LogLevel FOURTH = new LogLevel((byte) 0x1a);

    public LogLevel(byte b) {
        super(b);
    }
}
