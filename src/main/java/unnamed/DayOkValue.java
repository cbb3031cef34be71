package unnamed;

/** The line that settles the command with a result (payload). */
public final class DayOkValue extends ReplyKind {
   public final Object payload;

   public DayOkValue(Object payload) {
      this.payload = payload;
   }
}
