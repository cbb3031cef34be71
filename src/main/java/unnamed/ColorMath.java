package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * Colour transfer curves for ThrowHelpers' kinds 5 to 8, each forwarding to Compose's
 * response/rcpResponse with a served colour space's transfer parameters.
 */
public final class ColorMath {
   /** The sRGB primaries (xy pairs). */
   public static final float[] defaultParams = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
   /** sRGB's parameters (e and f are 0). */
   public static final TransferParameters primaryParams = ColorSpaces.INSTANCE.getSrgbTransferParameters$ui_graphics_release();
   /** BT.2020's parameters. */
   public static final TransferParameters secondaryParams = ColorSpaces.INSTANCE.getBt2020().getTransferParameters();

   private ColorMath() {
   }

   /** Linear to encoded, with the five-parameter curve. */
   public static double applyInverseTransfer(TransferParameters p, double x) {
      return ColorSpaceKt.rcpResponse(x, p.getA(), p.getB(), p.getC(), p.getD(), p.getGamma());
   }

   /** Encoded to linear, with the five-parameter curve. */
   public static double applyTransfer(TransferParameters p, double x) {
      return ColorSpaceKt.response(x, p.getA(), p.getB(), p.getC(), p.getD(), p.getGamma());
   }

   /** Linear to encoded, with the seven-parameter curve (offsets e and f). */
   public static double applyInverseCurveTransfer(TransferParameters p, double x) {
      return ColorSpaceKt.rcpResponse(x, p.getA(), p.getB(), p.getC(), p.getD(), p.getE(), p.getF(), p.getGamma());
   }

   /** Encoded to linear, with the seven-parameter curve (offsets e and f). */
   public static double applyCurveTransfer(TransferParameters p, double x) {
      return ColorSpaceKt.response(x, p.getA(), p.getB(), p.getC(), p.getD(), p.getE(), p.getF(), p.getGamma());
   }
}
