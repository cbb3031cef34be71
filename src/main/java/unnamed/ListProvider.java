/*
 * Extends MeasureScope2 with a buildList call that takes a two-argument function and
 * caller-supplied state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.List;

public interface ListProvider extends MeasureScope2 {
    List buildList(Function2 p, Object userState);
}
