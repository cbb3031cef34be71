package unnamed;

/** The sleep coach row's state when no sleep need is stored (no body line). */
public final class SleepNone {
   public static final SleepNone INSTANCE = new SleepNone();

   private SleepNone() {
   }
}
