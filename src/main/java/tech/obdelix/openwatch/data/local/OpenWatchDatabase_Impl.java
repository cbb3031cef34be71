/*
 * Room implementation of the database, covering five tables: wellness samples, sleep minutes,
 * scale weigh-ins, devices and device state. Each DAO is built lazily by a DaoFactory index held
 * in a LazyHolder, so a DAO accessor creates its DAO on first use. The same five table names are
 * listed for clearing and for the invalidation tracker. There are no auto migrations, and no DAO
 * needs a type converter.
 */
package tech.obdelix.openwatch.data.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.DaoFactory;
import unnamed.DatabaseOpenDelegate;
import unnamed.DeviceDao;
import unnamed.DeviceStateDao;
import unnamed.LazyHolder;
import unnamed.OpenDelegate;
import unnamed.ScaleDao;
import unnamed.SleepDao;
import unnamed.TableInvalidationTracker;
import unnamed.WellnessDao;

public final class OpenWatchDatabase_Impl extends OpenWatchDatabase {
   public final LazyHolder wellnessDaoHolder;
   public final LazyHolder sleepDaoHolder;
   public final LazyHolder scaleDaoHolder;
   public final LazyHolder deviceDaoHolder;
   public final LazyHolder deviceStateDaoHolder;

   /**
    * Indexes 0 to 4 select the wellness, sleep, scale, device and device-state DAO in turn; the
    * accessors below must read the holder whose index matches their type.
    */
   public OpenWatchDatabase_Impl() {
      DaoFactory wellnessFactory = new DaoFactory(this, (byte)0);
      this.wellnessDaoHolder = new LazyHolder(wellnessFactory);
      DaoFactory sleepFactory = new DaoFactory(this, (byte)1);
      this.sleepDaoHolder = new LazyHolder(sleepFactory);
      DaoFactory scaleFactory = new DaoFactory(this, (byte)2);
      this.scaleDaoHolder = new LazyHolder(scaleFactory);
      DaoFactory deviceFactory = new DaoFactory(this, (byte)3);
      this.deviceDaoHolder = new LazyHolder(deviceFactory);
      DaoFactory deviceStateFactory = new DaoFactory(this, (byte)4);
      this.deviceStateDaoHolder = new LazyHolder(deviceStateFactory);
   }

   @Override
   public final List createAutoMigrations(Map autoMigrationSpecs) {
      // Empty list: no auto migrations are defined.
      return new ArrayList<>();
   }

   @Override
   public final void clearAllTables() {
      // Empties every table the tracker watches (the same five, in the same order).
      super.performClear(false, "garmin_wellness_samples", "garmin_sleep_minutes", "scale_weigh_ins", "devices", "device_state");
   }

   @Override
   public final TableInvalidationTracker createInvalidationTracker() {
      // Both maps are left empty, so no shadow tables or views are tracked, only the five base
      // tables.
      LinkedHashMap shadowTables = new LinkedHashMap<>();
      LinkedHashMap viewTables = new LinkedHashMap<>();
      return new TableInvalidationTracker(this, shadowTables, viewTables, "garmin_wellness_samples", "garmin_sleep_minutes", "scale_weigh_ins", "devices",
            "device_state");
   }

   @Override
   public final OpenDelegate createOpenDelegate() {
      return new DatabaseOpenDelegate(this);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecClasses() {
      // No auto-migration spec classes are required.
      return new LinkedHashSet<>();
   }

   @Override
   public final LinkedHashMap getRequiredTypeConverterClasses() {
      // Maps each DAO class to an empty list, meaning none of them needs a type converter.
      LinkedHashMap converters = new LinkedHashMap<>();
      KClass wellnessDaoClass = Reflection.getOrCreateKotlinClass(WellnessDao.class);
      List none = CollectionsKt.emptyList();
      converters.put(wellnessDaoClass, none);
      converters.put(Reflection.getOrCreateKotlinClass(SleepDao.class), none);
      converters.put(Reflection.getOrCreateKotlinClass(ScaleDao.class), none);
      converters.put(Reflection.getOrCreateKotlinClass(DeviceDao.class), none);
      converters.put(Reflection.getOrCreateKotlinClass(DeviceStateDao.class), none);
      return converters;
   }

   @Override
   public final DeviceDao deviceDao() {
      // The first call builds the DAO through its factory; later calls return the value the holder
      // keeps.
      return (DeviceDao)this.deviceDaoHolder.getValue();
   }

   @Override
   public final DeviceStateDao deviceStateDao() {
      return (DeviceStateDao)this.deviceStateDaoHolder.getValue();
   }

   @Override
   public final SleepDao sleepDao() {
      return (SleepDao)this.sleepDaoHolder.getValue();
   }

   @Override
   public final WellnessDao wellnessDao() {
      return (WellnessDao)this.wellnessDaoHolder.getValue();
   }

   @Override
   public final ScaleDao scaleDao() {
      return (ScaleDao)this.scaleDaoHolder.getValue();
   }
}
