/*
 * Immutable holder for a packet type code, an enabled flag and a payload array, which is stored by
 * reference.
 */
package unnamed;

public final class DataPacket2 {
    public final int packetType;
    public final byte[] payload;
    public final boolean enabled;

    public DataPacket2(int packetType, boolean enabled, byte[] payload) {
        this.packetType = packetType;
        this.payload = payload;
        this.enabled = enabled;
    }
}
