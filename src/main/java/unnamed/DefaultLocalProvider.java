/*
 * Supplies the fallback value for one of many locals, chosen by a kind code fixed at construction.
 * The map wrapper, default entry and index state are new objects on every call, while some kinds
 * return null, Unit, a shared instance, or throw.
 */
package unnamed;

import kotlin.Unit;
import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class DefaultLocalProvider implements FlowSource {
   public final byte kind;

   public DefaultLocalProvider(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;

      return switch (kind) {
         case 0 -> new MapWrapper(new LinkedHashMap<>());
         // Kinds 1, 6, 19 and 20 have no default and return null.
         case 1 -> null;
         case 2 -> StateFactory.mutableOf(Boolean.FALSE);
         case 3 -> StateFactory.mutableOf(Boolean.FALSE);
         case 4 -> new DefaultEntry();
         case 5 -> new IndexState(0);
         case 6 -> null;
         case 7 -> {
            Settings settings = Settings.INSTANCE;
            Annotation[] annotations = new Annotation[0];
            // Builds a serializer for the Settings object, keyed by its fully qualified name and
            // carrying no annotations.
            yield new kotlinx.serialization.internal.ObjectSerializer("tech.example.openwatch.navigation.Settings", settings, annotations);
         }
         case 8 -> StateFactory.mutableOf(Boolean.FALSE);
         case 9 -> new DefaultRegistry();
         case 10 -> ComposeHelper.createAnimatable(1.0F);
         case 11 -> ComposeHelper.createAnimatable(1.0F);
         // Offset and Color are value classes: their Animatables are built by Kotlin facades.
         case 12 -> AnimationFacades.offsetAnimatable(0.0F, 0.0F);
         case 13 -> AnimationFacades.colorAnimatable(0L);
         case 14 -> AnimationFacades.originAnimatable(0.5F, 0.5F);
         case 15 -> unit;
         case 16 -> throw new IllegalStateException("LocalSnackbarHostState is provided by AppNavigation");
         case 17 -> {
            // The throw that follows the report makes sure this branch yields no value even if
            // report returns.
            ComposeErrors.report("Unexpected call to default provider");
            throw new kotlin.KotlinNothingValueException();
         }
         case 18 -> AnimationFacades.dp(0.0F);
         case 19 -> null;
         case 20 -> null;
         case 21 -> DefaultTheme.instance;
         case 22 -> DefaultContext.INSTANCE;
         case 23 -> Boolean.TRUE;
         case 24 -> {
            // Read on every call, so a change to the default locale shows in the next result.
            Locale locale = Locale.getDefault();
            yield locale;
         }
         case 25 -> "bpm";
         case 26 -> unit;
         case 27 -> unit;
         case 28 -> StateFactory.mutableOf(Boolean.FALSE);
         // Every kind above 28 gets the same false state as kinds 2, 3, 8 and 28.
         default -> StateFactory.mutableOf(Boolean.FALSE);
      };
   }
}
