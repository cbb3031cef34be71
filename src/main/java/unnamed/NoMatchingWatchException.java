package unnamed;

/** Bluetooth is on, but no bonded watch matches the remembered address, the address or the name. */
public final class NoMatchingWatchException extends DeviceLookupException {
   public NoMatchingWatchException(String message, Throwable cause) {
      super(message, cause);
   }
}
