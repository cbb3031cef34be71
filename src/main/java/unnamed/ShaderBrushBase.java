package unnamed;

/**
 * The base of the tree's brushes (ShaderBrush extends it; ColorStyle's getBrush returns it, always
 * null). The files that name it use no member of the base itself here; the served Compose Brush
 * cannot be extended from outside its module, so this is the tree's own base.
 */
public abstract class ShaderBrushBase {
}
