package unnamed;

/**
 * Kotlin's AbstractList under the name DoubleList extends.
 */
public abstract class AbstractListBase extends kotlin.collections.AbstractList {
}
