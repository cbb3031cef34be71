package unnamed;

/**
 * The same little-endian buffer as {@link PacketBuffer}, with the unsigned-width write names the
 * music and weather encoders use.
 */
public class ByteArrayWriter extends PacketBuffer {
   public ByteArrayWriter() {
      super();
   }

   public ByteArrayWriter(int capacity) {
      super(capacity);
   }

   public void writeUInt8(int value) {
      writeByte(value);
   }

   public void writeUInt16(int value) {
      writeShort(value);
   }

   /** The backing array; its first {@link #getSize()} bytes are the content. */
   public byte[] getBuffer() {
      return data;
   }
}
