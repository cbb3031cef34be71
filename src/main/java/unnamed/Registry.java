/*
 * Declares a keyed store that registers value providers under keys, tests membership, and returns
 * all entries or the value for one key.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public interface Registry {
    SaveableStateRegistry.Entry register(String key, Function0 valueProvider);

    boolean contains(Object value);

    Map entries();

    Object get(String key);
}
