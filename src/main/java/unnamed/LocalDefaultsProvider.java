/*
 * Supplies default values chosen by kind for a Function0 call site; among them are a millisecond
 * clock, Unit, serializers, theme and layout defaults, fresh helper objects and nulls. Kinds 5, 14
 * and 17 throw IllegalStateException to report a missing CompositionLocal provider. Kinds 0 to 28
 * are matched explicitly, and any other value returns StateFlowFactory.defaultValue.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.Unit;
import android.graphics.PathMeasure;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;

public final class LocalDefaultsProvider implements Function0 {
    public final byte kind;

    public LocalDefaultsProvider(byte kind) {
        this.kind = kind;
    }

    public LocalDefaultsProvider(DefaultsOwner owner, byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Whole milliseconds from the monotonic nanosecond clock, truncated: 2,500,999,999
                // ns gives 2500.
                return Long.valueOf(System.nanoTime() / 1000000);
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                // The onboarding routes' serializers live in RouteSerializerFactory.
                return new RouteSerializerFactory((byte) 3).invoke();
            case 4:
                // Each call builds a new object serializer for the Home singleton under that
                // serial name.
                return new kotlinx.serialization.internal.ObjectSerializer("example.openwatch.navigation.Home", Home.INSTANCE, new Annotation[0]);
            case 5:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 6:
                DefaultsEntry layoutEntry = LayoutDefaults.current;
                return LayoutModifiers.defaultSpec;
            case 7:
                return null;
            case 8:
                // Kinds 8, 12, 19, 23 and 24 build a new object on every call, so callers never
                // share one instance.
                return new FloatUtils(48.0f);
            case 9:
                return unit;
            case 10:
                return unit;
            case 11:
                return new vw1(3);
            case 12:
                return new IntPair(0, 0);
            case 13:
                return null;
            case 14:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 15:
                return null;
            case 16:
                DefaultsEntry deviceEntry = DeviceDefaults.current;
                return DeviceHelper.DATA_STREAM;
            case 17:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 18:
                // A theme built entirely from default slots: the palette gets zero colors plus the
                // trailing mask arguments, and typography gets all nulls with its own mask.
                androidx.compose.material3.ColorScheme palette = ColorPalette.withDefaults(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1,
                        65535);
                TypographySet typography = new TypographySet(null, null, null, null, null, null, null, null, null, null, null, null, 32767);
                return new ThemeValues(palette, typography, new ShapeScheme(), ThemeExtras.DEFAULT);
            case 19:
                return new DefaultRegistry();
            case 20:
                FactoryBuilder builder = new FactoryBuilder((byte) 1);
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2((byte) 13);
                // The built factory holds one initializer, registered for the ScopeWrapper Kotlin
                // class.
                builder.addInitializer(JvmClassMappingKt.getKotlinClass(ScopeWrapper.class), callbackDispatcher2);
                return builder.build();
            case 21:
                return PlatformDefaults.current;
            case 22:
                return new RouteSerializerFactory((byte) 22).invoke();
            case 23:
                return new hp2();
            case 24:
                // Wraps a newly created Android PathMeasure.
                return new PathMeasureWrapper(new PathMeasure());
            case 25:
                return null;
            case 26:
                ColorEntry colorEntry = ColorDefaults.current;
                return ColorValues.fallback;
            case 27:
                return null;
            case 28:
                return false;
            default:
                return StateFlowFactory.defaultValue;
        }
    }
}
