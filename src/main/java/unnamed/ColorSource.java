package unnamed;

/**
 * The brush BorderStyle is built with; it is kept as the brush field, a BrushType. BorderStyle
 * uses no member of it; what it holds is not in the tree.
 */
public interface ColorSource extends BrushType {
}
