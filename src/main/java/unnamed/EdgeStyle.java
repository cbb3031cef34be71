package unnamed;

/**
 * A style ValueStateUpdater puts on a list's start or end edge. It uses no member of it; what a
 * style holds is not in the tree.
 */
public interface EdgeStyle {
}
