package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Node, the base of the app's modifier nodes. */
public abstract class da2 extends Modifier.Node {
}
