package unnamed;

/**
 * The frame ScreenContent.connect, a suspending call, takes last. ScreenContent uses no member of
 * it; the frame's body is not in the tree.
 */
public interface ContinuationFrame {
}
