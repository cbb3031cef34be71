/*
 * Checks that CodecHelpers.parseFields keeps the fields decoded before a length that overruns the
 * data and drops the field that overruns, so findField finds nothing for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import org.junit.Test;

public class ProtoFieldsTest {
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
