package unnamed;

/** The watch refused this phone ("UNAUTHORIZED <key>"); reason says why. */
public final class UnauthorizedException extends WatchException {
   public final UnauthorizedReason reason;

   public UnauthorizedException(UnauthorizedReason reason) {
      super("Unauthorized: " + reason.key, null);
      this.reason = reason;
   }
}
