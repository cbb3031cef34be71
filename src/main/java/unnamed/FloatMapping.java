package unnamed;

import androidx.compose.animation.core.Easing;

/** Compose's Easing under the name ThrowHelpers implements; transform() is identityFloat(). */
public interface FloatMapping extends Easing {
   float identityFloat(float value);

   @Override
   default float transform(float fraction) {
      return identityFloat(fraction);
   }
}
