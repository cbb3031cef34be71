/*
 * Checks, under Robolectric with the real application, that each class in
 * ViewModelComponent.VIEW_MODELS can be built from the app's AppComponent. For every class a fresh
 * ViewModelComponent is built around its own SavedStateHandle. The model taken from that scope's
 * map must be an instance of the class asked for.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.obdelix.openwatch.OpenWatchApp;

/** Each view-model kind is built by DependencyProvider from the app's one component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OpenWatchApp.class)
public class ViewModelGraphTest {
   @Test
   public void everyKindIsBuiltFromTheOneGraph() {
      AppComponent component = (AppComponent)((OpenWatchApp)RuntimeEnvironment.getApplication()).provide();
      for(Class<?> type : ViewModelComponent.VIEW_MODELS) {
         // The route arguments: a device's, and the watch type the pairing screen takes.
         Map<String, Object> arguments = new HashMap<>();
         arguments.put("deviceId", "AA:BB:CC:DD:EE:FF");
         arguments.put("type", "GARMIN");
         SavedStateHandle handle = new SavedStateHandle(arguments);
         // A new scope per class, so no model shares a handle or scope with another.
         ViewModelComponent scope = (ViewModelComponent)component.getViewModelComponentBuilder().savedStateHandle(handle).build();
         // assertSame: the scope's parent must be the very component the application returned.
         assertSame(component, scope.appComponent);
         ViewModel model = scope.getHiltViewModelMap().get(type).get();
         assertTrue(type.getName(), type.isInstance(model));
      }
   }
}
