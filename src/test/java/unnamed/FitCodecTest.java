package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class FitCodecTest {
   @Test
   public void longStringsAreCutOnCharacterBoundary() {
      // 19 bytes allowed in a 20-byte field: 9 two-byte characters fit, the tenth would be split.
      MessageEncoder encoder = new MessageEncoder((byte) 22);
      encoder.define(0, 29, List.of(new FieldDefinition(0, 7, 20)));
      encoder.writeRecord(0, Map.of(), Map.of(0, "éééééééééé"), Map.of());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      encoder.writeTo(out);
      byte[] file = out.toByteArray();
      List<DataMessage> records = new FitRecordDecoder((byte) 24).decodeRecords(14, file.length - 2, file);
      assertEquals("ééééééééé", records.get(0).strings.get(0));
   }

   @Test
   public void compressedTimestampsCountFromLastFullOne() {
      // Local 0: timestamp and uint8 field 3; local 1: field 3 only, timed by compressed headers.
      byte[] prefix = {0x40, 0, 0, 20, 0, 2, (byte) 253, 4, (byte) 134, 3, 1, 2,
            0x00, (byte) 0xE8, 0x03, 0, 0, 60,
            0x41, 0, 0, 20, 0, 1, 3, 1, 2,
            (byte) (0x80 | (1 << 5) | 10), 61,
            (byte) (0x80 | (1 << 5) | 3), 62};
      List<DataMessage> records = new FitRecordDecoder((byte) 24).decodeRecords(0, prefix.length, prefix);
      assertEquals(3, records.size());
      // 1000 has low bits 8, so offset 10 gives 1002; from 1002 (low bits 10) offset 3 wraps to 1027.
      assertEquals(Long.valueOf(1002), records.get(1).timestamp);
      assertEquals(Long.valueOf(1027), records.get(2).timestamp);
      assertEquals(Long.valueOf(62), records.get(2).values.get(3));
   }

   @Test
   public void badSectionsAreRejected() {
      // An architecture other than 0 or 1, a data message of an undefined local type, and a field
      // running past the limit each fail the whole section.
      byte[] badArchitecture = {0x40, 0, 7, 20, 0, 0};
      assertThrows(IllegalStateException.class, () -> new FitRecordDecoder((byte) 24).decodeRecords(0, badArchitecture.length, badArchitecture));
      byte[] undefined = {0x40, 0, 0, 20, 0, 1, 3, 1, 2, 0x00, 60, 0x05, 61};
      assertThrows(IllegalStateException.class, () -> new FitRecordDecoder((byte) 24).decodeRecords(0, undefined.length, undefined));
      byte[] cut = {0x40, 0, 0, 20, 0, 1, 3, 2, (byte) 132, 0x00, 60};
      assertThrows(IllegalStateException.class, () -> new FitRecordDecoder((byte) 24).decodeRecords(0, cut.length, cut));
   }
}
