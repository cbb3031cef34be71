package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import org.junit.Test;

public class ProtoFieldsTest {
   private static byte[] bytesOf(ProtoWriter writer) {
      return writer.toByteArray();
   }

   @Test
   public void nestedMessagesRoundTrip() {
      ProtoWriter inner = new ProtoWriter((byte) 1);
      inner.writeVarint(1, 300L);
      inner.writeString("hé", 2);
      byte[] outer = bytesOf(MessageFraming.wrap(12, bytesOf(MessageFraming.wrap(1, bytesOf(inner)))));
      ProtoField envelope = CodecHelpers.findField(12, CodecHelpers.parseFields(outer));
      ProtoField middle = CodecHelpers.findField(1, CodecHelpers.parseFields(envelope.payload));
      ArrayList<ProtoField> fields = CodecHelpers.parseFields(middle.payload);
      assertEquals(Long.valueOf(300L), CodecHelpers.findField(1, fields).varint);
      assertArrayEquals("hé".getBytes(java.nio.charset.StandardCharsets.UTF_8), CodecHelpers.findField(2, fields).bytes);
   }

   @Test
   public void truncatedInputKeepsFieldsReadBeforeIt() {
      // field 1 varint 5, then field 2 claiming 10 bytes with only 2 present.
      byte[] data = {0x08, 0x05, 0x12, 0x0A, 0x01, 0x02};
      ArrayList<ProtoField> fields = CodecHelpers.parseFields(data);
      assertEquals(1, fields.size());
      assertEquals(Long.valueOf(5L), fields.get(0).varint);
      assertNull(CodecHelpers.findField(2, fields));
   }
}
