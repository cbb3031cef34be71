package unnamed;

/** Something that tells whether it can be used now. */
public interface FlagSource {
   boolean isAvailable();
}
