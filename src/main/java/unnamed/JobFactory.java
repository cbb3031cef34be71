package unnamed;

/**
 * Builds a JobResult from a long value, layout direction and render context.
 */
public interface JobFactory {
    JobResult create(long value, LayoutDirection layoutDirection, RenderContext renderContext);
}
