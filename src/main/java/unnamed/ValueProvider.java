package unnamed;

/**
 * Single-method interface that hands back one value per call.
 */
public interface ValueProvider {
    Object provide();
}
