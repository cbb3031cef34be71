package unnamed;

/** A reply the phone could not read (an unexpected or too long line). */
public final class ProtocolErrorException extends WatchProtocolException {
   public ProtocolErrorException(String message, Throwable cause) {
      super(message, cause);
   }
}
