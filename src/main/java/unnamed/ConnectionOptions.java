package unnamed;

/**
 * The options ScreenContent.connect is given. ScreenContent uses no member of them; what they hold
 * is not in the tree.
 */
public interface ConnectionOptions {
}
