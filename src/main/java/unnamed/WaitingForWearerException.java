package unnamed;

/** The watch answered PENDING: the wearer has not yet allowed this phone on the watch. */
public final class WaitingForWearerException extends WatchException {
   public WaitingForWearerException(String message, Throwable cause) {
      super(message, cause);
   }
}
