/*
 * Checks FindProtocol's wire format through CodecHelpers parsing and ProtoWriter. startRequest
 * puts its timeout in seconds at nested fields 12, 1, 1. parseStatus reads the code in field 1 of
 * a status found under field 12, in either of two branches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FindProtocolTest {
   /**
    * Walks field 12, then field 1, then reads the varint in field 1.
    */
   private static long innerSeconds(byte[] request) {
      ProtoField envelope = CodecHelpers.findField(12, CodecHelpers.parseFields(request));
      ProtoField start = CodecHelpers.findField(1, CodecHelpers.parseFields(envelope.payload));
      return CodecHelpers.findField(1, CodecHelpers.parseFields(start.payload)).varint;
   }

   /** The find action's timeout in milliseconds reaches the watch as whole seconds. */
   @Test
   public void startRequestCarriesTheTimeoutInSeconds() {
      assertEquals(90L, innerSeconds(FindProtocol.startRequest(90_000L)));
      // 1999 ms gives 1, so milliseconds are truncated to seconds, not rounded.
      assertEquals(1L, innerSeconds(FindProtocol.startRequest(1_999L)));
   }

   /**
    * Builds the nesting field 12, then the given branch, then field 1 holding the code.
    */
   private static byte[] reply(int branch, long code) {
      ProtoWriter status = new ProtoWriter((byte) 1);
      status.writeVarint(1, code);
      ProtoWriter inner = new ProtoWriter((byte) 1);
      inner.writeBytes(branch, status.toByteArray());
      ProtoWriter outer = new ProtoWriter((byte) 1);
      outer.writeBytes(12, inner.toByteArray());
      return outer.toByteArray();
   }

   /** 100 is OK and 200 ERROR under either reply branch; anything unreadable is UNKNOWN. */
   @Test
   public void replyStatusCodes() {
      assertSame(SyncStatus2.OK, FindProtocol.parseStatus(reply(2, 100)));
      assertSame(SyncStatus2.ERROR, FindProtocol.parseStatus(reply(4, 200)));
      // 7 is neither 100 nor 200, so the result is UNKNOWN.
      assertSame(SyncStatus2.UNKNOWN, FindProtocol.parseStatus(reply(2, 7)));
      // A null reply gives UNKNOWN rather than an exception.
      assertSame(SyncStatus2.UNKNOWN, FindProtocol.parseStatus(null));
   }
}
