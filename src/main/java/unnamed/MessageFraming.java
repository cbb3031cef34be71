package unnamed;

/** The frame writer of {@link FrameCodec}, under the names the file sender uses. */
public final class MessageFraming {
   private MessageFraming() {
   }

   public static void writeMessage(PacketBuffer out, int length, int type, byte[] payload) {
      FrameCodec.writeFrame(out, length, type, payload);
   }

   public static byte[] finish(PacketBuffer out, Integer length, int seed) {
      return FrameCodec.finish(out, length, seed);
   }
}
