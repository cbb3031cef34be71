/*
 * Main activity, which chooses the first screen and maps incoming intents to a route that the
 * composed content reads. Home is chosen only when onboarding is marked done and Health Connect
 * reports AVAILABLE; every other case starts at onboarding. In onCreate it also registers the
 * companion-pairing activity result under a fixed key and tags the registration with its own
 * identity hash. onDestroy releases that registration only while this instance still owns it.
 * Touches flagged as obscured are swallowed while touchBlocked is set.
 */
package tech.obdelix.openwatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import unnamed.BaseActivity;
import unnamed.BodyProfilePrefs;
import unnamed.CompanionPairing;
import unnamed.ComponentManager;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ContextListener;
import unnamed.ControllerRef;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.Coroutines;
import androidx.activity.EdgeToEdge;
import unnamed.HealthConnectRepository;
import unnamed.Home;
import unnamed.MainActivityContent;
import unnamed.NoRoute;
import androidx.compose.runtime.MutableState;
import unnamed.OnboardingDestination;
import unnamed.PairingCallback;
import unnamed.PairingSession;
import unnamed.ProviderAvailability;
import unnamed.RetainedComponent;
import unnamed.StateUtils;
import unnamed.ValueProvider;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WeightFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity implements ValueProvider {
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   /**
    * Route from the latest handled intent, or null when there is none; written only by
    * handleIntent.
    */
   public final MutableState<Object> intentRoute;
   /**
    * These fields are expected to be set during injectOnCreate; onCreate and onDestroy throw the
    * Kotlin uninitialized-property exception if one is still null.
    */
   public BodyProfilePrefs preferences;
   public HealthConnectRepository healthConnect;
   public WeightFormatter weightFormatter;
   /**
    * When true, touch events carrying the obscured flag are consumed instead of dispatched.
    */
   public boolean touchBlocked;
   public CompanionPairing companionDevicePairing;

   public MainActivity() {
      this.addOnContextAvailableListener(new ContextListener(this, (byte)2));
      this.intentRoute = StateUtils.state(null);
   }

   @Override
   public final Object provide() {
      return this.getComponentManager().provide();
   }

   /**
    * Returning true consumes the event, so views never see it.
    */
   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Flag 1 marks touches delivered while the window is obscured by another window
      return this.touchBlocked && (event.getFlags() & 1) != 0 ? true : super.dispatchTouchEvent(event);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Runs before any injected field is read.
      this.injectOnCreate(savedInstanceState);
      BodyProfilePrefs preferences = this.preferences;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferences");
         throw null;
      }

      Object startDestination;
      if ((Boolean)preferences.onboardingDone.getValue()) {
         HealthConnectRepository healthConnect = this.healthConnect;
         if (healthConnect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("healthConnect");
            throw null;
         }

         // Example: onboarding done but the provider is not AVAILABLE, so the user goes back to
         // onboarding instead of Home.
         startDestination = healthConnect.checkAvailability() == ProviderAvailability.AVAILABLE ? Home.INSTANCE : OnboardingDestination.INSTANCE;
      } else {
         startDestination = OnboardingDestination.INSTANCE;
      }

      EdgeToEdge.enable(this);
      CompanionPairing pairing = this.companionDevicePairing;
      if (pairing == null) {
         Intrinsics.throwUninitializedPropertyAccessException("companionDevicePairing");
         throw null;
      }

      // Drop any registration left over from a previous activity instance
      pairing.ownerHash = null;
      PairingSession session = pairing.pairingSession;
      if (session != null) {
         session.close();
      }

      // With the old session closed and the callback cleared, the identity hash of this instance
      // is stored so that onDestroy can tell whether it still owns the registration.
      pairing.pairingSession = null;
      pairing.setCallback(null);
      pairing.ownerHash = System.identityHashCode(this);
      PairingCallback callback = new PairingCallback((byte)3);
      ControllerRef controller = new ControllerRef(pairing, (byte)3);
      // The register result is kept inside a PairingSession, so the next onCreate or the owner's
      // onDestroy can close it.
      pairing.pairingSession = new PairingSession(this.getActivityResultRegistry().register("tech.obdelix.openwatch.devices.core.pairing.companion", callback, controller));
      // Runs only on a fresh start; after recreation from saved state the launch intent is not
      // parsed again.
      if (savedInstanceState == null) {
         this.handleIntent(this.getIntent());
      }

      MainActivityContent content = new MainActivityContent(this, startDestination, (byte)0);
      ComposeHost.setContent(this, new ComposableLambdaImpl(-1283124230, true, content));
   }

   @Override
   public final void onDestroy() {
      CompanionPairing pairing = this.companionDevicePairing;
      if (pairing == null) {
         Intrinsics.throwUninitializedPropertyAccessException("companionDevicePairing");
         throw null;
      }

      // Example: instance A stores its hash, then a new instance B overwrites it with its own;
      // when A is destroyed later the hashes differ, so B's session stays open.
      Integer ownerHash = pairing.ownerHash;
      int identityHashCode = System.identityHashCode(this);
      // Only release the pairing registration if this instance owns it
      if (ownerHash != null && ownerHash.intValue() == identityHashCode) {
         pairing.ownerHash = null;
         PairingSession session = pairing.pairingSession;
         if (session != null) {
            session.close();
         }

         pairing.pairingSession = null;
         pairing.setCallback(null);
      }

      // The platform onDestroy runs last, after the pairing state is released.
      this.onDestroyInjected();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Stores the new intent so that getIntent returns it from now on.
      this.setIntent(intent);
      this.handleIntent(intent);
   }

   public final ComponentManager getComponentManager() {
      // Same double-checked locking as in the onboarding activity: one manager per activity even
      // under concurrent calls.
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
      super.onCreate(savedInstanceState);
      this.getComponentManager().initialize();
   }

   public final void onDestroyInjected() {
      super.onDestroy();
      RetainedComponent retained = this.getComponentManager().retained;
      if (retained != null) {
         retained.owner = null;
      }
   }

   /**
    * Always overwrites intentRoute. A parsed route wins and returns early. Otherwise the route
    * becomes NoRoute for the consent action, or null for anything else, including a null intent.
    */
   public final void handleIntent(Intent intent) {
      Object route = null;
      Object parsed;
      if (intent != null) {
         String action = intent.getAction();
         if (action != null) {
            // Each hash case is confirmed with equals, so an action that only shares the hash ends
            // with parsed set to null.
            switch (action.hashCode()) {
            case -1173264947:
               if (action.equals("android.intent.action.SEND")) {
                  CharSequence sharedText = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                  String text = sharedText != null ? sharedText.toString() : null;
                  // Example: type "text/plain" passes the shared text to parseRoute, while
                  // "image/png" or a missing type passes null.
                  String type = intent.getType();
                  // Shared content is only used when it is plain text
                  parsed = Coroutines.parseRoute(null, type == null || !type.startsWith("text/") ? null : text);
               } else {
                  parsed = null;
               }
               break;
            case -1173171990:
               // If equals fails, there is no break, so control falls through to the default case
               // and parsed becomes null.
               if (action.equals("android.intent.action.VIEW")) {
                  parsed = Coroutines.parseRoute(intent.getDataString(), null);
                  break;
               }
            default:
               parsed = null;
            }
         } else {
            parsed = null;
         }

         if (parsed != null) {
            this.intentRoute.setValue(parsed);
            return;
         }
      }

      // Reached when the intent is null or nothing was parsed from it.
      if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "tech.obdelix.openwatch.action.OPENLINK_CONSENT")) {
         route = NoRoute.INSTANCE;
      }

      this.intentRoute.setValue(route);
   }

   public static final int defaultFlag = 0;
}
