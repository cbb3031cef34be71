/*
 * Gives serialization failures their own exception type that is still a kotlinx
 * SerializationException carrying only its message.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

/** kotlinx.serialization's SerializationException with a message. */
public class SerializationError extends SerializationException {
   public SerializationError(String message) {
      super(message);
   }
}
