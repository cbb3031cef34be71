package unnamed;

import kotlinx.serialization.SerializationException;

/**
 * Join: the app's name for kotlinx.serialization's SerializationException (UnknownFieldException
 * extends it); the constructors forward unchanged.
 */
public class WireException extends SerializationException {
   public WireException(String message) {
      super(message);
   }

   public WireException(String message, Throwable cause) {
      super(message, cause);
   }
}
