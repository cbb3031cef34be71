/*
 * Tests how GarminProtobufClient reassembles fragmented messages and frames its own replies. Each
 * client sends through a lambda that records frames in sent and passes finished messages to a
 * listener that records their ids and payloads. Every suspend call is run from Java through
 * runBlocking with its continuation, and the sent frames are decoded with FrameCodec and
 * MessageCodec to check the ACKs.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.robolectric.RobolectricTestRunner;
import org.junit.runner.RunWith;

@RunWith(RobolectricTestRunner.class)
public class GarminProtobufClientTest {
   private final List<byte[]> sent = new ArrayList<>();
   private final List<byte[]> delivered = new ArrayList<>();
   private final List<Integer> deliveredIds = new ArrayList<>();

   private GarminProtobufClient client() {
      // The Java lambda stands in for a suspend function, so it takes the continuation and returns
      // Unit to finish at once.
      GarminProtobufClient client = new GarminProtobufClient((bytes, cont) -> {
         sent.add(bytes);
         return Unit.INSTANCE;
      });
      client.setUnsolicitedListener((id, payload) -> {
         deliveredIds.add(id);
         delivered.add(payload);
         return Unit.INSTANCE;
      });
      return client;
   }

   /** A 5044 fragment as the watch sends it: u16 request id, u32 offset, total and length. */
   private static RawPacket fragment(int requestId, int offset, byte[] whole, int length) {
      ByteReader w = new ByteReader();
      w.writeShort(requestId);
      w.writeInt(offset);
      w.writeInt(whole.length);
      w.writeInt(length);
      byte[] slice = new byte[length];
      System.arraycopy(whole, offset, slice, 0, length);
      w.writeBytes(slice);
      return new RawPacket(5044, w.toByteArray());
   }

   private static void feed(GarminProtobufClient client, RawPacket packet) throws Exception {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> client.reassembleChunk(packet, cont));
   }

   /** Fragments arriving out of order are joined by offset, delivered once, each one ACKed. */
   @Test
   public void fragmentsAreJoinedByOffsetAndEachAcked() throws Exception {
      GarminProtobufClient client = client();
      byte[] whole = new byte[10];
      // Bytes 1 to 10, so a misplaced slice would show in the joined array.
      for (int i = 0; i < whole.length; i++) whole[i] = (byte) (i + 1);
      // Offsets 6-9 and 0-2 leave bytes 3-5 missing, so nothing is delivered; the third fragment
      // fills them and completes all 10.
      feed(client, fragment(9, 6, whole, 4));
      feed(client, fragment(9, 0, whole, 3));
      assertEquals(0, delivered.size());
      feed(client, fragment(9, 3, whole, 3));

      assertEquals(1, delivered.size());
      assertEquals(Integer.valueOf(9), deliveredIds.get(0));
      assertArrayEquals(whole, delivered.get(0));
      // ACKs follow arrival order, each echoing its fragment's offset.
      long[] expectedOffsets = {6, 0, 3};
      assertEquals(3, sent.size());
      for (int i = 0; i < 3; i++) {
         ExtendedMessage ack = (ExtendedMessage) MessageCodec.parseMessage(FrameCodec.decode(sent.get(i)));
         assertEquals(5044, ack.type);
         assertEquals(Integer.valueOf(9), ack.requestId);
         assertEquals(Long.valueOf(expectedOffsets[i]), ack.offset);
      }
   }

   /** A reply the client frames itself is read back whole by another client. */
   @Test
   public void ownResponseFrameReadsBack() throws Exception {
      GarminProtobufClient phone = client();
      byte[] payload = ResponseCodec.buildTimeRequest(30);
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> phone.respond(77, payload, cont));
      // The phone's frame is taken out of sent before the peer runs; both clients share the
      // recording lists, and this test reads only what the peer delivers.
      byte[] frame = sent.remove(0);

      GarminProtobufClient peer = client();
      feed(peer, FrameCodec.decode(frame));
      assertEquals(Integer.valueOf(77), deliveredIds.get(0));
      assertArrayEquals(payload, delivered.get(0));
   }

   /** Fragment headers that overrun the data or the total are refused with a plain ACK. */
   @Test
   public void inconsistentFragmentIsOnlyAcked() throws Exception {
      GarminProtobufClient client = client();
      ByteReader w = new ByteReader();
      w.writeShort(5);
      // Offset 700 plus length 400 reaches 1100, past the total of 1000, while all 400 bytes are
      // present, so only the total is overrun.
      w.writeInt(700);
      w.writeInt(1000);
      w.writeInt(400);
      w.writeBytes(new byte[400]);
      feed(client, new RawPacket(5044, w.toByteArray()));
      assertEquals(0, delivered.size());
      ExtendedMessage ack = (ExtendedMessage) MessageCodec.parseMessage(FrameCodec.decode(sent.get(0)));
      assertEquals(5044, ack.type);
      // Unlike the per-fragment ACKs above, the refusal carries no request id.
      assertEquals(null, ack.requestId);
   }
}
