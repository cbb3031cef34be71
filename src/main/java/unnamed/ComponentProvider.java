package unnamed;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component's type, as the app's component manager hands it out (OpenWatchApp
 * casts LazyComponent.get() to it). Hilt's EntryPoints casts a GeneratedComponent to the entry
 * point asked for, so AppComponent serves SyncEntryPoint and ScaleEntryPoint through it.
 */
public interface ComponentProvider extends GeneratedComponent {
}
