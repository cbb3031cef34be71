package unnamed;

import java.util.Map;

/**
 * Health Connect's table of record type names to record classes, under the second name the code
 * reads it by (the same table as RecordTypeTable).
 */
public final class RecordTypeRegistry {
   public static final Map recordTypes = RecordTypeTable.TYPES;

   private RecordTypeRegistry() {
   }
}
