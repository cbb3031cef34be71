package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/** Static bag; scheduleStartup is the app's own (OpenWatchApp.onCreate). */
public final class FilterUtils {
   private FilterUtils() {
   }

   /** Runs the start-up work on its own background thread, named name, so onCreate returns at once. */
   public static Thread scheduleStartup(String name, Runnable work) {
      Thread thread = new Thread(work, name);
      thread.setDaemon(true);
      thread.start();
      return thread;
   }

   /** The scale listener's devices: those of the Xiaomi integration. */
   public static boolean matches(AccountItem item) {
      return DeviceVariant.XIAOMI.equals(item.variant);
   }

   /** WatchActionTask's name for {@link #matches}. */
   public static boolean isFilterMatch(AccountItem item) {
      return matches(item);
   }

   // Compose: the view model of the hiltViewModel() steps under this bag's two names (see HiltViewModels).

   public static <VM extends ViewModel> VM createViewModel(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
         CreationExtras extras, Composer composer) {
      return HiltViewModels.viewModel(modelClass, owner, factory, extras, composer);
   }

   public static <VM extends ViewModel> VM getViewModel(KClass<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
         CreationExtras extras, Composer composer) {
      return HiltViewModels.viewModel(modelClass, owner, factory, extras, composer);
   }
}
