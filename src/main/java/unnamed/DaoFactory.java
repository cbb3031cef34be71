package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO of the database on first use: kind 0 wellness, 1 sleep, 2 scale, 3 devices,
 * 4 device state (the order OpenWatchDatabase_Impl passes them in).
 */
public final class DaoFactory implements Function0<Object> {
   public final RoomDatabase database;
   public final byte kind;

   public DaoFactory(RoomDatabase database, byte kind) {
      this.database = database;
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            return new WellnessDao_Impl(this.database);
         case 1:
            return new SleepDao_Impl(this.database);
         case 2:
            return new ScaleDao_Impl(this.database);
         case 3:
            return new DeviceDao_Impl(this.database);
         case 4:
            return new DeviceStateDao_Impl(this.database);
         default:
            throw new IllegalArgumentException("Unknown DAO kind " + this.kind);
      }
   }
}
