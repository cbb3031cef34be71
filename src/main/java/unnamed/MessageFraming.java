package unnamed;

/**
 * The frame writer of {@link FrameCodec} under the names the file sender uses, and {@link #wrap}
 * for nesting protobuf messages.
 */
public final class MessageFraming {
   private MessageFraming() {
   }

   public static void writeMessage(PacketBuffer out, int length, int type, byte[] payload) {
      FrameCodec.writeFrame(out, length, type, payload);
   }

   public static byte[] finish(PacketBuffer out, Integer length, int seed) {
      return FrameCodec.finish(out, length, seed);
   }

   /** A protobuf message holding {@code message} as length-delimited field {@code field}. */
   public static PathBuilder wrap(int field, byte[] message) {
      PathBuilder writer = new PathBuilder((byte) 1);
      writer.writeBytes(field, message);
      return writer;
   }
}
