/*
 * A thin subclass of Room's InvalidationTracker that adds no behaviour of its own.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Room's invalidation tracker for the tables a database names.
 */
public class TableInvalidationTracker extends InvalidationTracker {
   public TableInvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
         String... tableNames) {
      // All four arguments reach the parent unchanged and in the same order.
      super(database, shadowTables, viewTables, tableNames);
   }
}
