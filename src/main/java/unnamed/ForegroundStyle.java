package unnamed;

/**
 * A text foreground: a packed colour, its alpha and an optional brush. ColorStyle implements it;
 * its other implementations and callers are not in the tree.
 */
public interface ForegroundStyle {
   float getAlpha();

   long getColor();

   ShaderBrushBase getBrush();
}
