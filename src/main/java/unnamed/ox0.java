package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

/**
 * Compose's font-scale converter under the short name its holders use (a tree class such as a
 * linear converter can be one): a is dp to sp, b sp to dp.
 */
public interface ox0 extends FontScaleConverter {
   default float a(float dp) {
      return convertDpToSp(dp);
   }

   default float b(float sp) {
      return convertSpToDp(sp);
   }
}
