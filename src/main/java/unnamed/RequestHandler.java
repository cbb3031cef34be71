package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface RequestHandler
{
    /**
     * Single abstract method, so a lambda can implement it; takes a TwoWayConverter and returns a
     * VectorizedAnimationSpec.
     */
    VectorizedAnimationSpec handle(final TwoWayConverter p0);
}
