package unnamed;

import java.util.Iterator;

/**
 * Lazy view over source. Each iterator() call builds a new FilteredIterator over this
 * configuration.
 */
public final class FilteredIterable implements IterableSource {

  public final IterableSource source;
  public final boolean distinct;
  public final FileListener transform;

  public FilteredIterable(IterableSource source, boolean distinct, FileListener transform) {
    this.source = source;
    this.distinct = distinct;
    this.transform = transform;
  }

  @Override
  public final Iterator iterator() {
    return new FilteredIterator(this);
  }
}
