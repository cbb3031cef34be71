/*
 * Room database exposing five DAOs; Room supplies the concrete implementation, and each accessor
 * returns that implementation's DAO.
 */
package tech.obdelix.openwatch.data.local;

import androidx.room.RoomDatabase;

import unnamed.DeviceDao;
import unnamed.DeviceStateDao;
import unnamed.ScaleDao;
import unnamed.SleepDao;
import unnamed.WellnessDao;

public abstract class OpenWatchDatabase extends RoomDatabase {
   public abstract DeviceDao deviceDao();

   public abstract DeviceStateDao deviceStateDao();

   public abstract SleepDao sleepDao();

   public abstract WellnessDao wellnessDao();

   public abstract ScaleDao scaleDao();
}
