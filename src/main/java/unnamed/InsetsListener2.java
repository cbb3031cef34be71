package unnamed;

import java.util.List;

public abstract class InsetsListener2 {
    public Initializer lastInsets;
    public final int type;

    /**
     * These hooks do nothing by default, so subclasses override only the ones they need.
     */
    public void onViewAttached(ViewHost it) {
    }

    public void onViewDetached(ViewHost it) {
    }

    public abstract Initializer onApplyWindowInsets(Initializer initializer, List it);

    public abstract SharedStateHolder onApplyInsets(ViewHost it, SharedStateHolder insets);

    /**
     * The type is fixed at construction.
     */
    public InsetsListener2(int type) {
        this.type = type;
    }
}
