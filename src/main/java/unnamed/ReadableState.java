package unnamed;

import androidx.compose.runtime.State;

/**
 * The state DynamicValueHolder reads its current value from; a join to Compose's State
 * (getValue).
 */
public interface ReadableState extends State {
}
