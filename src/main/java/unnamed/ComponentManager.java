package unnamed;

import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An injected activity's component manager (Hilt's ActivityComponentManager). The activity's
 * graph is the app component (no binding is scoped to an activity), reached through the
 * application; initialize() fetches the retained holder from the activity's ViewModelStore.
 */
public final class ComponentManager {
   public final ComponentActivity activity;
   public RetainedComponent retained;

   public ComponentManager(ComponentActivity activity) {
      this.activity = activity;
   }

   /** The component the activity injects from. */
   public Object provide() {
      Application application = this.activity.getApplication();
      if (!(application instanceof GeneratedComponentManager)) {
         throw new IllegalStateException("Injected activity must be attached to the app's Application. Found: " + (application == null ? null : application.getClass()));
      }
      return ((GeneratedComponentManager<?>)application).generatedComponent();
   }

   /** Run in onCreate after super.onCreate: binds the retained holder, filling its extras once. */
   public void initialize() {
      RetainedComponent retained = new ViewModelProvider(this.activity.getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
         .get(RetainedComponent.class);
      if (retained.owner == null) {
         retained.owner = this.activity.getDefaultViewModelCreationExtras();
      }
      this.retained = retained;
   }
}
