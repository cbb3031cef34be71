/*
 * Modifier element with a fixed offset of x 0, y -4 and rtlAware true. create builds a
 * ScaledLayoutNode with those values, and update writes them onto an existing node. equals and
 * hashCode depend only on those constants, never on instance state.
 */
package unnamed;

final class OffsetModifierElement extends ModifierElement {

    public OffsetModifierElement() {
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        OffsetModifierElement offsetModifierElement = obj instanceof OffsetModifierElement ? (OffsetModifierElement) obj : null;
        return offsetModifierElement != null && FloatUtils.equal(0.0f, 0.0f) && FloatUtils.equal(-4f, -4f);
    }

    @Override
    public final BaseView create() {
        ScaledLayoutNode offsetNode = new ScaledLayoutNode();
        offsetNode.y = -4f;
        offsetNode.rtlAware = true;
        return offsetNode;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of 0.0f, -4f and true, so every instance yields the same value.
        int hash = DataClassSupport.hashFloat(-4f, Float.hashCode(0.0f) * 31, 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final void update(final BaseView element) {
        ScaledLayoutNode offsetNode = (ScaledLayoutNode) element;

        offsetNode.getClass();
        // A new layout is requested through setNeedsLayout(false) only when FloatUtils.equal
        // reports a different y or rtlAware is false. The fixed values are written afterwards in
        // every case.
        if (!FloatUtils.equal(0.0f, 0.0f) || !FloatUtils.equal(offsetNode.y, -4f) || !offsetNode.rtlAware) {
            CollectionUtils.wrap(offsetNode).setNeedsLayout(false);
        }

        offsetNode.y = -4f;
        offsetNode.rtlAware = true;
    }

    @Override
    public final String toString() {
        return DataClassUtils.concat("OffsetModifierElement(x=", FloatUtils.format(0.0f), ", y=", FloatUtils.format(-4f), ", rtlAware=true)");
    }
}
