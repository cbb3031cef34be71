package unnamed;

/** The watch answered a request with "ERROR <key>". */
public final class RefusedException extends WatchProtocolException {
   public RefusedException(String message, Throwable cause) {
      super(message, cause);
   }
}
