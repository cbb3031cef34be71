/*
 * Holds a Function1 that it puts into a new ContentDrawer node on creation and writes again into
 * an existing node on update.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class StateBoundElement extends ia2 {
    public final Function1 state;

    public StateBoundElement(Function1 state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateBoundElement)) {
            return false;
        }
        // Uses reference identity, so two elements built from distinct but equal function objects
        // compare unequal, which is consistent with hashCode.
        return this.state == ((StateBoundElement) obj).state;
    }

    @Override
    public final BaseView f() {
        ContentDrawer node = new ContentDrawer();
        node.content = this.state;
        return node;
    }

    /**
     * The cast requires the node to be a ContentDrawer, as created by f.
     */
    @Override
    public final void g(BaseView baseView) {
        ((ContentDrawer) baseView).content = this.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
