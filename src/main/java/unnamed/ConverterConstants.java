/*
 * Shared SyncStatus3 constants built from the byte values 1 and 0.
 */
package unnamed;

public final class ConverterConstants {
    public static final SyncStatus3 KIND_ONE = new SyncStatus3((byte) 1);
    public static final SyncStatus3 KIND_ZERO = new SyncStatus3((byte) 0);
}
