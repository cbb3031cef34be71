/*
 * Turns an insets source into padding values. For each side it asks the insets for a size, passing
 * the stored density as context, then converts that size to pixels through the same object. Left
 * and right also take the layout direction; top and bottom do not. Equality and hashing use both
 * the insets and the density.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingValues implements PaddingValues
{
    public final InsetsValues insets;
    public final ListProvider density;
    
    public InsetsPaddingValues(final InsetsValues insets, final ListProvider list) {
        this.insets = insets;
        this.density = list;
    }
    
    @Override
    public final float calculateLeft(final LayoutDirection layoutDirection) {
        // The same object supplies the measuring context and performs the toPx conversion.
        final RenderContext list = this.density;
        return list.toPx(this.insets.getLeft(list, layoutDirection));
    }
    
    @Override
    public final float calculateRight(final LayoutDirection layoutDirection) {
        final RenderContext list = this.density;
        return list.toPx(this.insets.getRight(list, layoutDirection));
    }
    
    @Override
    public final float calculateTop() {
        final RenderContext list = this.density;
        return list.toPx(this.insets.getTop(list));
    }
    
    @Override
    public final float calculateBottom() {
        final RenderContext list = this.density;
        return list.toPx(this.insets.getBottom(list));
    }
    
    @Override
    public final boolean equals(final Object o) {
        // insets is compared without failing on null, but density.equals is called directly, so
        // density must be non-null here and in hashCode.
        return this == o || (o instanceof InsetsPaddingValues && Intrinsics.areEqual(this.insets, ((InsetsPaddingValues)o).insets) && this.density.equals(((InsetsPaddingValues)o).density));
    }
    
    @Override
    public final int hashCode() {
        // The hash is 31 times the insets hash plus the density hash.
        return this.density.hashCode() + (this.insets.hashCode() * 31);
    }
    
    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ")";
    }
}
