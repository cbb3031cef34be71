/*
 * Color math on packed ARGB ints, using android.graphics.Color to split and rebuild them. It
 * composites one color over another with alpha weighting, and it converts CIE XYZ to clamped sRGB.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int BLACK;

    static {
        BLACK = 0;
    }

    /**
     * Weights the foreground by 255*foregroundAlpha and the background by
     * backgroundAlpha*(255-foregroundAlpha), then normalises by alpha*255. Zero alpha returns 0 to
     * avoid dividing by zero. For example, with foregroundAlpha 255 the background term vanishes
     * and the result is the foreground channel.
     */
    public static int blendChannel(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return ((background * backgroundAlpha * (255 - foregroundAlpha)) + (foreground * 255 * foregroundAlpha)) / (alpha * 255);
    }

    public static int compositeColor(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Integer "over" alpha: 255 minus the product of both transparencies. For example,
        // foreground 0 and background 0 give 255 - 255*255/255 = 0, and a fully opaque background
        // always gives 255.
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    // Converts CIE XYZ (scaled to 0..100) to an sRGB color.
    public static int xyzToRgb(double x, double y, double z) {
        // Linear RGB from the standard XYZ-to-sRGB matrix, divided by 100 to bring the 0..100
        // inputs into 0..1.
        double linearRed = (((-1.5372d) * y) + (3.2406d * x) + ((-0.4986d) * z)) / 100.0d;
        double linearGreen = ((1.8758d * y) + ((-0.9689d) * x) + (0.0415d * z)) / 100.0d;
        double linearBlue = ((y * (-0.204d)) + (x * 0.0557d) + (z * 1.057d)) / 100.0d;
        // sRGB transfer curve: 12.92*v at or below 0.0031308, otherwise 1.055*v^(1/2.4) - 0.055
        // (0.41666… is 1/2.4).
        double red = linearRed > 0.0031308d ? (Math.pow(linearRed, 0.4166666666666667d) * 1.055d) - 0.055d : linearRed * 12.92d;
        double green = linearGreen > 0.0031308d ? (Math.pow(linearGreen, 0.4166666666666667d) * 1.055d) - 0.055d : linearGreen * 12.92d;
        // Blue is already scaled by 255 here, whereas red and green are scaled when they are
        // rounded below.
        double blue = (linearBlue > 0.0031308d ? (Math.pow(linearBlue, 0.4166666666666667d) * 1.055d) - 0.055d : linearBlue * 12.92d) * 255.0d;
        int redValue = (int) Math.round(red * 255.0d);
        // Out-of-gamut XYZ can give channels below 0 or above 255, so each channel is clamped
        // before Color.rgb.
        if (redValue < 0) {
            redValue = 0;
        } else if (redValue > 255) {
            redValue = 255;
        }
        int greenValue = (int) Math.round(green * 255.0d);
        if (greenValue < 0) {
            greenValue = 0;
        } else if (greenValue > 255) {
            greenValue = 255;
        }
        int blueValue = (int) Math.round(blue);
        if (blueValue < 0) {
            blueValue = 0;
        } else if (blueValue > 255) {
            blueValue = 255;
        }
        return Color.rgb(redValue, greenValue, blueValue);
    }
}
