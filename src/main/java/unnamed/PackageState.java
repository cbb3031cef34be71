package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * The app-bar states of the screens on the back stack: each back-stack entry may publish a State
 * holding its ScreenAppBarState, which the scaffold's top bar reads for its title.
 */
public final class PackageState {
   public final SnapshotStateMap<Object, State<?>> states = SnapshotStateKt.mutableStateMapOf();
}
