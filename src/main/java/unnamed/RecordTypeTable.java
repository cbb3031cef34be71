package unnamed;

import androidx.health.connect.client.impl.converters.datatype.RecordsTypeNameMapKt;
import java.util.Map;

/**
 * Join: Health Connect's table of record type names to record classes.
 */
public final class RecordTypeTable {
   public static final Map TYPES = RecordsTypeNameMapKt.getRECORDS_TYPE_NAME_MAP();

   private RecordTypeTable() {
   }
}
