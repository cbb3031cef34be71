/*
 * Builds WindowInsetsCompat on top of a platform WindowInsets.Builder. Each setter converts compat
 * Insets to the platform form and writes them into the builder. build calls applyInsetTypes and
 * then wraps the platform result. It then copies this builder's per-type overrides, root view
 * insets and root view visibility into the new object, and sets its root window insets to null.
 * The copy constructor seeds the builder from the given insets when they have a platform form.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilder {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = EdgeEffectHelper.newInsetsBuilder();
    }

    public WindowInsetsBuilderImpl(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // toWindowInsets can return null; in that case the builder starts empty, as in the
        // no-argument constructor.
        if (windowInsets != null) {
            builder = EdgeEffectHelper.newInsetsBuilderFrom(windowInsets);
        } else {
            builder = EdgeEffectHelper.newInsetsBuilder();
        }
    }

    @Override
    public WindowInsetsCompat build() {
        applyInsetTypes();
        WindowInsetsCompat windowInsetsCompatC = WindowInsetsCompat.toWindowInsetsCompat(this.builder.build(), null);
        windowInsetsCompatC.impl.setOverriddenInsets(this.insetsByType);
        windowInsetsCompatC.impl.setRootWindowInsets(null);
        windowInsetsCompatC.impl.setRootViewInsets(this.rootViewInsets);
        windowInsetsCompatC.impl.setRootViewVisibility(this.rootViewVisibility);
        return windowInsetsCompatC;
    }

    @Override
    public void setStableInsets(Insets insets) {
        EdgeEffectHelper.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        EdgeEffectHelper.setSystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        EdgeEffectHelper.setMandatorySystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        EdgeEffectHelper.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        EdgeEffectHelper.setTappableElementInsets(this.builder, insets.toPlatformInsets());
    }
}
