/*
 * Forwards to AnimationVector's Kotlin internal members, which Java reaches through their
 * module-suffixed compiled names. Kotlin code in the app can then create, size, read and write
 * vectors.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

/** Compose's AnimationVector members that Kotlin code outside the library cannot name. */
public final class AnimationVectors {
   private AnimationVectors() {
   }

   public static AnimationVector newVector(AnimationVector vector) {
      return vector.newVector$animation_core_release();
   }

   public static int size(AnimationVector vector) {
      return vector.getSize$animation_core_release();
   }

   public static float get(AnimationVector vector, int index) {
      // The index runs from 0 to size minus one.
      return vector.get$animation_core_release(index);
   }

   public static void set(AnimationVector vector, int index, float value) {
      vector.set$animation_core_release(index, value);
   }
}
