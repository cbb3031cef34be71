package unnamed;

import kotlinx.serialization.SerializationException;

/** kotlinx.serialization's SerializationException, with the message and cause it is thrown with. */
public class aa2 extends SerializationException {
   public aa2(String message, Throwable cause) {
      super(message, cause);
   }
}
