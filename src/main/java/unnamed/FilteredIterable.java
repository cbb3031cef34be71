/*
 * Stores a source, a distinct flag and a function; each call to iterator creates a new
 * FilteredIterator over this object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredIterable implements IterableSource {

  public final IterableSource source;
  public final boolean distinct;
  public final Function1 transform;

  public FilteredIterable(IterableSource source, boolean distinct, Function1 transform) {
    this.source = source;
    this.distinct = distinct;
    this.transform = transform;
  }

  @Override
  public final Iterator iterator() {
    return new FilteredIterator(this);
  }
}
