/*
 * A view key that wraps a y8 source and makes a DensityView over it. Equality is identity only,
 * while the hash follows the source's hash.
 */
package unnamed;

public final class AdapterKey extends ViewKey {
    public final y8 source;

    public AdapterKey(y8 wrapped) {
        this.source = wrapped;
    }

    @Override // unnamed.ViewKey
    public final BaseView createView() {
        BaseView view = new DensityView(source);
        return view;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }
}
