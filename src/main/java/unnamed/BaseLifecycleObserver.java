package unnamed;

import androidx.compose.ui.Modifier;

/** Compose's Modifier.Node under the tree's name: the base of the app's modifier nodes. */
public abstract class BaseLifecycleObserver extends Modifier.Node {
}
