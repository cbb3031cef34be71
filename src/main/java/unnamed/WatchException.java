package unnamed;

import java.io.IOException;

/** Why a session with the Wear OS watch could not be had or ended badly. */
public class WatchException extends IOException {
   public WatchException(String message, Throwable cause) {
      super(message, cause);
   }
}
