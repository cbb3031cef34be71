package unnamed;

/** A line that does not concern the command: reading goes on. */
public final class IgnoredReply extends ReplyKind {
   public static final IgnoredReply INSTANCE = new IgnoredReply();

   private IgnoredReply() {
   }
}
