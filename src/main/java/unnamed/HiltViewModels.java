package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.reflect.KClass;

/**
 * The steps of hiltViewModel() as the screens spell them out: the owner's default factory and
 * extras, Hilt's factory over that default (built for the activity around the composition), and
 * the view model from the owner's store.
 */
public final class HiltViewModels {
   private HiltViewModels() {
   }

   /** LocalViewModelStoreOwner.current, for code that holds the composer itself (Kotlin included). */
   public static ViewModelStoreOwner currentOwner(Composer composer) {
      return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
   }

   /** The owner's default factory, or the plain new-instance factory. */
   public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner) {
      return owner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
            : ViewModelProvider.NewInstanceFactory.getInstance();
   }

   /** The owner's default creation extras, or none. */
   public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
      return owner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
            : CreationExtras.Empty.INSTANCE;
   }

   /** Hilt's view-model factory over delegate, for the activity the composition runs in. */
   public static ViewModelProvider.Factory hiltFactory(ViewModelProvider.Factory delegate, Composer composer) {
      Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
         context = ((ContextWrapper) context).getBaseContext();
      }
      if (!(context instanceof Activity)) {
         throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: " + context);
      }
      AppComponent component = EntryPoints.get(context, AppComponent.class);
      return new HiltViewModelFactory(component.getViewModelKeys(), delegate, component.getViewModelComponentBuilder());
   }

   /** viewModel(modelClass, owner, factory, extras): the owner's instance, made by factory at first use. */
   public static <VM extends ViewModel> VM viewModel(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
         CreationExtras extras, Composer composer) {
      return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
   }
}
