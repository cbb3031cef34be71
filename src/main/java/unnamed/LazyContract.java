package unnamed;

/**
 * kotlin.Lazy under the name LazyValue uses: its value. LazyValue has no isInitialized, so it
 * cannot implement kotlin.Lazy itself.
 */
public interface LazyContract {
    Object getValue();
}
