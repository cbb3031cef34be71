package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composition-local map a LocalValueReader reads from (DynamicValueHolder, ForecastCardContent);
 * a join to Compose's CompositionLocalMap. No member of its own is used.
 */
public interface LocalValueMap extends CompositionLocalMap {
}
