/*
 * Holds a 30-entry LruCache and a shared Paint slot, and forces font variation settings onto a
 * TextView.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;
import androidx.collection.LruCache;

public abstract class TextViewFontUtils {
    public static final LruCache fontCache = new LruCache(30);

    public static Paint sharedPaint = null;

    public static void applyFontVariation(TextView textView, String variationSettings) {
        // Matching settings are cleared first so the following set takes effect instead of being
        // ignored as unchanged.
        if(Objects.equals(textView.getFontVariationSettings(), variationSettings)) {
            textView.setFontVariationSettings("");
        }

        textView.setFontVariationSettings(variationSettings);
    }
}
