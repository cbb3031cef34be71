package unnamed;

/**
 * One status report of a recording as ProtocolCodec.formatStatus writes it on a line: a sequence
 * number, the state word, four counters, two optional texts, a total, three primary and three
 * secondary axis values and three optional texts ("-" stands for an absent text).
 */
public final class WatchStatus {
   /** The recording state; key is its word on the line. */
   public enum State {
      IDLE("idle"),
      RUNNING("running"),
      PAUSED("paused"),
      STOPPED("stopped");

      public final String key;

      State(String key) {
         this.key = key;
      }
   }

   public final long sequence;
   public final State state;
   public final int level;
   public final int mode;
   public final int count;
   public final int flags;
   public final String note;
   public final String detail;
   public final long total;
   public final int[] primaryAxes;
   public final int[] secondaryAxes;
   public final String tag;
   public final String label;
   public final String code;

   public WatchStatus(long sequence, State state, int level, int mode, int count, int flags, String note, String detail,
         long total, int[] primaryAxes, int[] secondaryAxes, String tag, String label, String code) {
      this.sequence = sequence;
      this.state = state;
      this.level = level;
      this.mode = mode;
      this.count = count;
      this.flags = flags;
      this.note = note;
      this.detail = detail;
      this.total = total;
      this.primaryAxes = primaryAxes;
      this.secondaryAxes = secondaryAxes;
      this.tag = tag;
      this.label = label;
      this.code = code;
   }
}
