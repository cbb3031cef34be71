package unnamed;

/** One received frame: its 16-bit message type and the payload between type and CRC. */
public final class RawPacket {
   public final int type;
   public final byte[] payload;

   public RawPacket(int type, byte[] payload) {
      this.type = type;
      this.payload = payload;
   }
}
