package unnamed;

/**
 * An annotation carried over a text range (StringAnnotation is the string kind).
 */
public interface AnnotationItem {
}
