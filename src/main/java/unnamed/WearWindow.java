package unnamed;

/**
 * The span of a night the watch was worn, as the sleep detection (HealthUtilsKt.detectSleepSession)
 * finds it: epoch indexes [start, end) and which signal found it (the wrist angle, the heart rate,
 * or both joined). SleepNight holds one and compares it by value.
 */
public final class WearWindow {
   /** The signal a window comes from. */
   public enum Source { ANGLE, HEART_RATE, BOTH }

   public final int start;
   public final int end;
   public final Source source;

   public WearWindow(int start, int end, Source source) {
      this.start = start;
      this.end = end;
      this.source = source;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof WearWindow)) {
         return false;
      }
      WearWindow window = (WearWindow) other;
      return start == window.start && end == window.end && source == window.source;
   }

   @Override
   public int hashCode() {
      return (start * 31 + end) * 31 + source.hashCode();
   }

   @Override
   public String toString() {
      return "WearWindow(start=" + start + ", end=" + end + ", source=" + source + ")";
   }
}
