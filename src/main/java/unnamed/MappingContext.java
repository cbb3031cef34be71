package unnamed;

/**
 * Context handed to ResultCallback2.mapWith. No file reads a member of it; its body is not in the
 * tree.
 */
public class MappingContext {
}
