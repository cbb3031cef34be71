/*
 * Transfer phases: handshake, listing, downloading, then complete or failed.
 */
package unnamed;

public enum TransferState {
    HANDSHAKE,
    LISTING,
    DOWNLOADING,
    COMPLETE,
    FAILED
}
