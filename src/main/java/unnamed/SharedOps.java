package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** LifecycleEventEffect(event, owner) { onEvent() }; a null owner is the LocalLifecycleOwner. */
public final class SharedOps {
   private SharedOps() {
   }

   public static void onLifecycleEvent(Lifecycle.Event event, LifecycleOwner owner, Function0<Unit> onEvent, Composer composer, int changed) {
      LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, changed & 14, owner == null ? 2 : 0);
   }

   /** The Java class a route argument's descriptor names. */
   public static Class<?> javaClassOf(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
      return SharedHelpers.javaClassOf(descriptor);
   }

   /** A copy of {@code map} in its iteration order. */
   public static <K, V> Map<K, V> snapshotMap(Map<K, V> map) {
      return new LinkedHashMap<>(map);
   }
}
