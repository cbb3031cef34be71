package unnamed;

import dagger.hilt.android.components.ServiceComponent;

/** A service's component, as its manager (GeneratedComponentHolder) hands it out. */
public interface ComponentOwner extends ServiceComponent {
}
