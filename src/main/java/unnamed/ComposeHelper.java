package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composition-local providers (CompositionLocalProvider) and an Animatable factory. */
public final class ComposeHelper {
   private ComposeHelper() {
   }

   public static void withTheme(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
      CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
   }

   /** Animatable(initialValue) with the library's default visibility threshold. */
   public static Animatable createAnimatable(float initialValue) {
      return AnimationFacades.floatAnimatable(initialValue);
   }

   /** The formatter watch setting values are sent with (SensorSettingHandler kind 0). */
   public static final SettingsFormat settingsFormat = new SettingsFormat(PlainSettingFormat.INSTANCE);

   /** An object's identity hash in hex, as the coroutine scheduler's task names print it. */
   public static String identityHash(Object value) {
      return kotlinx.coroutines.DebugStringsKt.getHexAddress(value);
   }
}
