package unnamed;

/** The line that fails the command, with a message. */
public final class ErrorReply extends ReplyKind {
   public final String message;

   public ErrorReply(String message) {
      this.message = message;
   }
}
