/*
 * A modifier element holding one sc3. f makes a new oc3 node with v set to the settings and w set
 * to true, and g updates an existing oc3 the same way. Equality depends only on the settings,
 * compared through ot1.p.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ValueNode extends ia2 {
    public final sc3 settings;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueNode) {
            sc3 options = ((ValueNode) obj).settings;

            sc3 options2 = this.settings;

            if (ot1.p(options2, options)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fixed true flag adds Boolean.TRUE.hashCode(), which is 1231, on top of the combined
        // settings hash.
        int result2 = HashUtil.combine(this.settings.hashCode() * 31, 31, false);

        return ((Boolean) true).hashCode() + result2;
    }

    @Override
    public final Modifier.Node f() {
        oc3 element = new oc3();
        element.v = this.settings;
        element.w = true;
        return element;
    }

    @Override
    public final void g(Modifier.Node babAsEditItem) {
        oc3 valueNodeImpl = (oc3) babAsEditItem;
        sc3 nodeSettings = this.settings;

        boolean z2 = true;

        valueNodeImpl.v = nodeSettings;
        valueNodeImpl.w = z2;
    }

    public ValueNode(sc3 nodeSettings) {
        this.settings = nodeSettings;
    }
}
