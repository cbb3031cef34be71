package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Single-method interface that hands back one value per call. The app, its activities and its
 * services hand back their component through it, so it is Hilt's component manager: the
 * component EntryPointAccessors reads is the one provide() returns.
 */
public interface ValueProvider extends GeneratedComponentManager<Object> {
    Object provide();

    @Override
    default Object generatedComponent() {
        return provide();
    }
}
