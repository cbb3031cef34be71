package unnamed;

/** The Wear OS watch answered in a way the phone cannot work with. */
public class WatchProtocolException extends WatchException {
   public WatchProtocolException(String message, Throwable cause) {
      super(message, cause);
   }
}
