package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import org.junit.Test;

public class MessageCodecTest {
   private static ListAdapter2 parseFrame(byte[] frame) {
      RawPacket packet = FrameCodec.decode(frame);
      assertNotNull("frame length or CRC wrong", packet);
      return MessageCodec.parseMessage(packet);
   }

   /** The protobuf fragment ACK the builders write parses back as the reply it stands for. */
   @Test
   public void fragmentAckRoundTrips() {
      ListAdapter2 parsed = parseFrame(MessageCodec.buildTimedRequest(5044, 513, 70000L));
      assertTrue(parsed instanceof ExtendedMessage);
      ExtendedMessage ack = (ExtendedMessage) parsed;
      assertEquals(5044, ack.type);
      assertSame(ResponseStatus.ACK, ack.status);
      assertEquals(Integer.valueOf(513), ack.requestId);
      assertEquals(Long.valueOf(70000L), ack.offset);
      assertEquals(Integer.valueOf(0), ack.extra);
      assertEquals(Integer.valueOf(0), ack.protobufError);
   }

   /** A plain ACK names the type it answers; an ACK of a data chunk without a result is ABORT. */
   @Test
   public void simpleAcksParseByTheTypeTheyAnswer() {
      GenericMessage generic = (GenericMessage) parseFrame(MessageCodec.buildSimpleRequest(5052));
      assertEquals(5052, generic.type);
      assertSame(ResponseStatus.ACK, generic.status);
      AbortMessage chunkAck = (AbortMessage) parseFrame(MessageCodec.buildSimpleRequest(5004));
      assertSame(AbortType.ABORT, chunkAck.result);
   }

   private static byte[] fileEntry(long garminSeconds) {
      PacketBuffer b = new PacketBuffer();
      b.writeShort(0x0102);
      b.writeByte(PendingValueType.ACTIVITY.dataType);
      b.writeByte(PendingValueType.ACTIVITY.subType);
      b.writeShort(7);
      b.writeByte(0);
      b.writeByte(0);
      b.writeInt(4096L);
      b.writeInt(garminSeconds);
      return FrameCodec.buildFrame(5009, b.toByteArray());
   }

   /** File times count from the device epoch 1989-12-31; zero means the file has no time. */
   @Test
   public void fileEntryTimesUseTheDeviceEpoch() {
      FileInfo info = ((FileMessage) parseFrame(fileEntry(1_000_000_000L))).info;
      assertEquals(0x0102, info.index);
      assertSame(PendingValueType.ACTIVITY, info.source);
      assertEquals(4096L, info.size);
      assertEquals(Instant.ofEpochSecond(631065600L + 1_000_000_000L), info.time);
      assertNull(((FileMessage) parseFrame(fileEntry(0))).info.time);
   }
}
