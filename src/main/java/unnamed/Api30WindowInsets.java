/*
 * Answers inset queries by turning a compat type mask into a platform type with
 * InsetTypes.toPlatformType, asking the platform insets held by the base class, and wrapping any
 * Insets result back into CompatInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class Api30WindowInsets extends WindowInsetsImplBase {
    /**
     * Shared compat wrapper around the platform's already-consumed insets, built with no view
     * attached.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public Api30WindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public final void copyRootViewBounds(View view) {
    }

    @Override
    public CompatInsets getInsets(int i) {
        // The visibility-ignoring query and isVisible below convert the mask i the same way before
        // calling the platform.
        return CompatInsets.fromPlatform(platformInsets.getInsets(InsetTypes.toPlatformType(i)));
    }

    @Override
    public CompatInsets getInsetsIgnoringVisibility(int i) {
        return CompatInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return platformInsets.isVisible(InsetTypes.toPlatformType(i));
    }
}
