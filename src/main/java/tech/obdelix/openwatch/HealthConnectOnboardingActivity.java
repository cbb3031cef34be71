/*
 * Hosts a Compose onboarding screen, built from OnboardingContent, inside an activity wired to a
 * lazily created ComponentManager. onCreate runs in a fixed order: first the platform onCreate,
 * then component initialization, then edge-to-edge, and only then the content is set. View models
 * come through the dagger Hilt activity factory. On destroy, the retained component stops pointing
 * at this activity.
 */
package tech.obdelix.openwatch;

import android.os.Bundle;

import unnamed.BaseActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ComponentManager;
import unnamed.ContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.EdgeToEdge;
import unnamed.OnboardingContent;
import unnamed.RetainedComponent;
import unnamed.ValueProvider;
import androidx.lifecycle.ViewModelProvider;

public final class HealthConnectOnboardingActivity extends BaseActivity implements ValueProvider {
   /**
    * Volatile so the double-checked read in getComponentManager sees a fully built manager from
    * any thread.
    */
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HealthConnectOnboardingActivity() {
      // Registered in the constructor so it is in place before onCreate dispatches the
      // context-available callbacks.
      this.addOnContextAvailableListener(new ContextListener(this, (byte)1));
   }

   @Override
   public final Object provide() {
      return this.getComponentManager().provide();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the platform default factory so view models are created through the Hilt activity
      // factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Must come first: it runs the platform onCreate and initializes the component before any
      // content is built.
      this.injectOnCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      OnboardingContent content = new OnboardingContent(this, (byte)0);
      ComposeHost.setContent(this, new ComposableLambdaImpl(-347378390, true, content));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // getComponentManager creates a manager here if none exists yet, so retained may be null.
      RetainedComponent retained = this.getComponentManager().retained;
      if (retained != null) {
         retained.owner = null;
      }
   }

   public final ComponentManager getComponentManager() {
      // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
      // second check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   public final void injectOnCreate(Bundle savedInstanceState) {
      // The platform onCreate runs before initialize, so the component starts on an activity that
      // is already created.
      super.onCreate(savedInstanceState);
      this.getComponentManager().initialize();
   }

   public static final int REQUEST_CODE = 0;
}
