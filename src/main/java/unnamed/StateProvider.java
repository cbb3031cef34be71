/*
 * Adds to StateElement a getter returning a Compose snapshot mutation policy.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public interface StateProvider extends StateElement {
    SnapshotMutationPolicy getState();
}
