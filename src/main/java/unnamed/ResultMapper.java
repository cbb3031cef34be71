/*
 * Single-method contract that turns a yo3 result into a Flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ResultMapper {
    Flow map(yo3 result);
}
