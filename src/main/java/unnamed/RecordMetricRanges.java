package unnamed;

import kotlin.Pair;
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord;
import androidx.health.connect.client.records.SpeedRecord;
import androidx.health.connect.client.records.StepsCadenceRecord;

import java.util.Map;

/**
 * Maps each record's Kotlin class to a MetricRange built from three of its static fields. Lookups
 * must use the Kotlin class reference that ClassRefs.kotlinClass produces.
 */
public abstract class RecordMetricRanges {
   public static final Map metricRanges;

   static {
      Pair cadence = new Pair(ClassRefs.kotlinClass(CyclingPedalingCadenceRecord.class), new MetricRange(CyclingPedalingCadenceRecord.g, CyclingPedalingCadenceRecord.h, CyclingPedalingCadenceRecord.i));
      Pair speed = new Pair(ClassRefs.kotlinClass(SpeedRecord.class), new MetricRange(SpeedRecord.h, SpeedRecord.i, SpeedRecord.j));
      Pair stepsCadence = new Pair(ClassRefs.kotlinClass(StepsCadenceRecord.class), new MetricRange(StepsCadenceRecord.g, StepsCadenceRecord.h, StepsCadenceRecord.i));
      // Only these three record types have an entry.
      metricRanges = CapacityUtils.mapOf(new Pair[]{cadence, speed, stepsCadence});
   }
}
