/*
 * Adapts the platform ScrollFeedbackProvider for a NestedScrollView to ScrollFeedbackListener,
 * passing each call's arguments through unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView nestedScrollView) {
        // createProvider exists only from API 35, so this adapter can only be built on that level
        // or later.
        this.provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollLimit(int v, int v1, int v2, boolean z) {
        this.provider.onScrollLimit(v, v1, v2, z);
    }

    @Override
    public final void onScrollProgress(int v, int v1, int v2, int v3) {
        this.provider.onScrollProgress(v, v1, v2, v3);
    }
}
