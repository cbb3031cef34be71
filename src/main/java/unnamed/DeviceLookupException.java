package unnamed;

/** No bonded watch could be chosen for a session. */
public class DeviceLookupException extends WatchException {
   public DeviceLookupException(String message, Throwable cause) {
      super(message, cause);
   }
}
