package unnamed;

/**
 * The same little-endian buffer as {@link PacketBuffer}, under the name the protobuf transport,
 * the notification attribute encoder and the GATT value parsers use.
 */
public class ByteReader extends PacketBuffer {
   public ByteReader() {
      super();
   }

   public ByteReader(int capacity) {
      super(capacity);
   }

   public ByteReader(byte[] bytes) {
      super(bytes, (byte) 0);
   }

   public ByteReader(byte[] bytes, byte mode) {
      super(bytes, mode);
   }

   /** The next byte, unsigned (readByte, under the name the FIT decoder calls). */
   public int readUnsigned() {
      return readByte();
   }

   /** The backing array; its first {@link #getSize()} bytes are the content. */
   public byte[] array() {
      return data;
   }
}
