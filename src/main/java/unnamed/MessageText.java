package unnamed;

/** The log lines built around a count ("prefix" + count + "suffix"). */
public final class MessageText {
   private MessageText() {
   }

   public static String build(int count, String prefix, String suffix) {
      return Messages.concatInt(count, prefix, suffix);
   }
}
