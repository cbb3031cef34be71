package unnamed;

/**
 * The type of BorderStyle's border field. BorderStyle uses no member of it; what it holds is not in the tree.
 */
public interface StrokeSet {
}
