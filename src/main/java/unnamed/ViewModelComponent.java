package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One view model's component (Hilt's ViewModelComponent): the app component and the view model's
 * SavedStateHandle, which DependencyProvider reads. It is a GeneratedComponent so Hilt's EntryPoints
 * casts it to the factories' entry point. Hilt's view-model factory takes the provider
 * of the requested class from getHiltViewModelMap(); each is DependencyProvider of that kind.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
   HiltViewModelFactory.ViewModelFactoriesEntryPoint {
   /** The view-model classes in DependencyProvider's kind order (kind = index). */
   public static final Class<?>[] VIEW_MODELS = {
      ProfileViewModel.class, RecordingViewModel.class, ScopedStateHolder.class, DeviceScanViewModel.class,
      PermissionViewModel.class, HealthSyncViewModel.class, HealthConnectViewModel.class, SyncViewModel.class,
      AddScalesViewModel.class, BodyProfileViewModel.class, AlarmViewModel.class, WatchMetricsViewModel.class,
      ScalesViewModel.class, GarminNotificationViewModel.class, DeviceSettingsViewModel.class, RequestHeader.class,
      WatchPairingViewModel.class, RespiratoryViewModel.class, WatchSendPointViewModel.class, WatchesViewModel.class
   };

   public final AppComponent appComponent;
   public final SavedStateHandle savedStateHandle;

   public ViewModelComponent(AppComponent appComponent, SavedStateHandle savedStateHandle) {
      this.appComponent = appComponent;
      this.savedStateHandle = savedStateHandle;
   }

   /** The keys Hilt's factory serves from this component (every class maps to true). */
   public static Map<Class<?>, Boolean> keys() {
      LinkedHashMap<Class<?>, Boolean> keys = new LinkedHashMap<>();
      for (Class<?> type : VIEW_MODELS) {
         keys.put(type, Boolean.TRUE);
      }
      return keys;
   }

   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      LinkedHashMap<Class<?>, Provider<ViewModel>> providers = new LinkedHashMap<>();
      for (int kind = 0; kind < VIEW_MODELS.length; kind++) {
         providers.put(VIEW_MODELS[kind], (Provider)new DependencyProvider(this.appComponent, this, kind));
      }
      return providers;
   }

   /** No view model is built with assisted arguments. */
   @Override
   public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
   }

   /** Builds a ViewModelComponent for one view model (the handle comes from its creation extras). */
   public static final class Builder implements ViewModelComponentBuilder {
      public final AppComponent appComponent;
      public SavedStateHandle savedStateHandle;

      public Builder(AppComponent appComponent) {
         this.appComponent = appComponent;
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
         this.savedStateHandle = handle;
         return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
         return this;
      }

      @Override
      public dagger.hilt.android.components.ViewModelComponent build() {
         return new ViewModelComponent(this.appComponent, this.savedStateHandle);
      }
   }
}
