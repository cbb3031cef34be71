package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

/** ModifierNodeElement for the app's elements whose nodes are BaseView nodes. */
public abstract class InspectableElement extends ModifierNodeElement<BaseView> {
}
