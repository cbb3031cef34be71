/*
 * Converts Compose blend modes, given as packed ints, to the platform's BlendMode or
 * PorterDuff.Mode by calling Compose's own static conversions through method handles resolved
 * once, when the class loads.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import androidx.compose.ui.graphics.AndroidBlendMode_androidKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Compose blend modes (packed ints) to the platform's, through Compose's own mappings. Those are
 * Kotlin-internal with mangled JVM names, so they are reached through method handles.
 */
public final class BlendModeMapper {
   /**
    * A failed lookup throws from find during static initialisation, so the class fails to load
    * instead of failing on the first call.
    */
   private static final MethodHandle TO_BLEND_MODE = find("toAndroidBlendMode-s9anfk8", BlendMode.class);
   private static final MethodHandle TO_PORTER_DUFF_MODE = find("toPorterDuffMode-s9anfk8", PorterDuff.Mode.class);

   private BlendModeMapper() {
   }

   public static BlendMode toBlendMode(int mode) {
      try {
         // Any Throwable from the handle, checked or not, comes back wrapped in an
         // IllegalStateException.
         return (BlendMode) TO_BLEND_MODE.invoke(mode);
      } catch (Throwable t) {
         throw new IllegalStateException(t);
      }
   }

   public static PorterDuff.Mode toPorterDuffMode(int mode) {
      try {
         return (PorterDuff.Mode) TO_PORTER_DUFF_MODE.invoke(mode);
      } catch (Throwable t) {
         throw new IllegalStateException(t);
      }
   }

   private static MethodHandle find(String name, Class<?> returnType) {
      try {
         // publicLookup sees only public members, and the type must match exactly: a static method
         // taking an int and returning returnType.
         return MethodHandles.publicLookup().findStatic(AndroidBlendMode_androidKt.class, name, MethodType.methodType(returnType, int.class));
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
