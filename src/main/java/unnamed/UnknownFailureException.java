package unnamed;

/** The session failed without a reason the watch gave (the link dropped). */
public final class UnknownFailureException extends WatchException {
   public UnknownFailureException(Throwable cause) {
      super("The connection to the watch was lost", cause);
   }
}
