package unnamed;

/** "WO_SINCE t n": asks for the workouts that ended after since (epoch millis). */
public final class WorkoutsSince extends AndroidUtils {
   public final long since;

   public WorkoutsSince(long since) {
      this.since = since;
   }
}
