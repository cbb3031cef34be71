package unnamed;

import androidx.health.connect.client.records.SleepSessionRecord;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * A Health Connect sleep stage being built by SleepSessions.buildSleepSession: [start, end) of the
 * stage code stage. toStages turns the finished list into the records' own stages.
 */
public final class StageSegment {
   public final Instant start;
   public final Instant end;
   public final Integer stage;

   public StageSegment(Instant start, Instant end, int stage) {
      this.start = start;
      this.end = end;
      this.stage = stage;
   }

   public SleepSessionRecord.Stage toStage() {
      return new SleepSessionRecord.Stage(start, end, stage);
   }

   public static List<SleepSessionRecord.Stage> toStages(List<?> segments) {
      ArrayList<SleepSessionRecord.Stage> stages = new ArrayList<>(segments.size());
      for (Object segment : segments) {
         stages.add(((StageSegment) segment).toStage());
      }
      return stages;
   }
}
