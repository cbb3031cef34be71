package unnamed;

/** A line that does not settle the command yet: reading goes on. */
public final class DayNotOkValue extends ReplyKind {
   public static final DayNotOkValue INSTANCE = new DayNotOkValue();

   private DayNotOkValue() {
   }
}
