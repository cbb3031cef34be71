package unnamed;

/**
 * Mutable holder. content starts null and can be reassigned at any time.
 */
public final class ContentHolder {
    public FunctionalCallback content;
}
