/*
 * Application class whose dependency component is created lazily on the first provide or
 * injection. onCreate injects once, taking the foreground gate and wrapping the app component
 * supplier; the platform onCreate runs only after that. It then observes the process lifecycle
 * with the gate and schedules a startup task named "app-startup".
 */
package tech.obdelix.openwatch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import android.app.Application;

import java.util.Objects;

import unnamed.AppComponent;
import unnamed.AppComponentRef;
import unnamed.ComponentProvider;
import unnamed.ComponentSupplier;
import unnamed.FilterUtils;
import unnamed.ForegroundGate;
import unnamed.ForegroundObserver;
import unnamed.LazyComponent;
import unnamed.ReadingProvider;
import unnamed.TypedHolder;
import unnamed.ValueProvider;
import kotlin.jvm.internal.Intrinsics;

public final class OpenWatchApp extends Application implements ValueProvider {
   /**
    * The component is built on the first get, not when the application object is constructed.
    */
   public final LazyComponent componentSupplier = new LazyComponent(new TypedHolder(this, (byte)25));
   public boolean injected = false;
   public ForegroundGate appForegroundGate;
   public AppComponentRef appComponent;

   @Override
   public final Object provide() {
      return this.componentSupplier.get();
   }

   public final void injectComponent() {
      // The injected flag makes repeat calls skip injection, though the platform onCreate still
      // runs each time.
      if (!this.injected) {
         this.injected = true;
         AppComponent component = (AppComponent)(ComponentProvider)this.componentSupplier.get();
         this.appForegroundGate = (ForegroundGate)component.foregroundGateProvider.get();
         ComponentSupplier supplier = component.appComponentProvider;
         AppComponentRef ref;
         // An existing AppComponentRef is reused as it is; any other supplier must be non-null and
         // gets wrapped.
         if (supplier instanceof AppComponentRef) {
            ref = (AppComponentRef)supplier;
         } else {
            ref = new AppComponentRef(Objects.requireNonNull(supplier));
         }

         this.appComponent = ref;
      }

      super.onCreate();
   }

   @Override
   public final void onCreate() {
      this.injectComponent();
      ForegroundGate appForegroundGate = this.appForegroundGate;
      if (appForegroundGate == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appForegroundGate");
         throw null;
      }

      // Uses the process-wide lifecycle, so the observer sees the whole app moving to and from the
      // foreground rather than one activity.
      Lifecycle lifecycle = ProcessLifecycleOwner.Companion.get().getLifecycle();
      lifecycle.addObserver(new ForegroundObserver(appForegroundGate));
      FilterUtils.scheduleStartup("app-startup", new ReadingProvider(this, (byte)14));
   }
}
