package unnamed;

/** A source of one packed long value (LongValue returns a fixed one). */
public interface LongSource {
   long a();
}
