package unnamed;

/**
 * A reply line from the Wear OS watch as ProtocolCodec.parseResponse reads it: VERSION, ERROR,
 * PENDING, OK or UNAUTHORIZED. The int only marks the subclass and is not kept.
 */
public abstract class TextRanges {
   protected TextRanges(int kind) {
   }
}
