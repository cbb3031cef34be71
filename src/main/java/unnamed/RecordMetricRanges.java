package unnamed;

import kotlin.Pair;
import androidx.health.connect.client.impl.platform.aggregate.AggregateMetricsInfo;
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord;
import androidx.health.connect.client.records.SpeedRecord;
import androidx.health.connect.client.records.StepsCadenceRecord;

import java.util.Map;

/**
 * Maps each record's Kotlin class to an AggregateMetricsInfo (average, minimum, maximum) built from three of its static fields. Lookups
 * must use the Kotlin class reference that ClassRefs.kotlinClass produces.
 */
public abstract class RecordMetricRanges {
   public static final Map metricRanges;

   static {
      Pair cadence = new Pair(ClassRefs.kotlinClass(CyclingPedalingCadenceRecord.class), new AggregateMetricsInfo(CyclingPedalingCadenceRecord.RPM_AVG, CyclingPedalingCadenceRecord.RPM_MIN, CyclingPedalingCadenceRecord.RPM_MAX));
      Pair speed = new Pair(ClassRefs.kotlinClass(SpeedRecord.class), new AggregateMetricsInfo(SpeedRecord.SPEED_AVG, SpeedRecord.SPEED_MIN, SpeedRecord.SPEED_MAX));
      Pair stepsCadence = new Pair(ClassRefs.kotlinClass(StepsCadenceRecord.class), new AggregateMetricsInfo(StepsCadenceRecord.RATE_AVG, StepsCadenceRecord.RATE_MIN, StepsCadenceRecord.RATE_MAX));
      // Only these three record types have an entry.
      metricRanges = CapacityUtils.mapOf(new Pair[]{cadence, speed, stepsCadence});
   }
}
