package unnamed;

import java.time.Instant;

/**
 * A workout as ExerciseTypeMappingKt.mapToRecord builds it from a decoded FIT session's fields
 * (keyed by field number): start (2), end (start plus the elapsed time, or the fallback end),
 * the duration in whole seconds (7, else 8), distance (9, divided by 100), the raw values of
 * fields 21 and 11, and the sport code (5, 0 read as none). Any field may be null.
 */
public final class WorkoutRecord {
   public final Instant start;
   public final Instant end;
   public final Long durationSeconds;
   public final Double distance;
   public final Double field21;
   public final Double field11;
   public final Integer sport;

   /**
    * defaultsMask is the caller's Kotlin default-argument mask (1155: positions 0, 1, 7 and 10 left
    * at their defaults). The code names none of those four values, so they are not kept here.
    */
   public WorkoutRecord(Instant start, Instant end, Long durationSeconds, Double distance, Double field21,
         Double field11, Integer sport, int defaultsMask) {
      this.start = start;
      this.end = end;
      this.durationSeconds = durationSeconds;
      this.distance = distance;
      this.field21 = field21;
      this.field11 = field11;
      this.sport = sport;
   }
}
