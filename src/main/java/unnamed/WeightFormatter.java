/*
 * Formats weights as locale-aware strings in the user's unit system. getUnitSetting asks unitCache
 * for a unit and falls back to defaultProvider when that returns null. formatWeight keeps the
 * value for ordinal 0 and multiplies it by 2.2046226218 for ordinal 1, then formatNumber renders
 * it with one fraction digit using NumberFormats cached per thread.
 */
package unnamed;

import kotlin.Pair;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class WeightFormatter {
    public final Function0 defaultProvider;
    public final Function0 localeProvider;
    public final ValueCallback unitCache;
    public final Function0 dataProvider;
    public final ThreadLocal formatCache;

    /**
     * Bit 4 of i swaps in a default unit cache and bit 8 a default data provider in place of the
     * passed ones; the locale provider is always the default one, and supplier2 must not be null.
     */
    public WeightFormatter(Function0 supplier2, ConverterFunction2 converterFunction2, Function0 multiTask, int i) {
        DefaultLocalProvider defaultLocalProvider = new DefaultLocalProvider((byte) 24);
        ValueCallback unitLookup = (i & 4) != 0 ? new DefaultUnitCache((byte) 6) : converterFunction2;
        Function0 dataSupplier = (i & 8) != 0 ? new DefaultLocalProvider((byte) 25) : multiTask;
        supplier2.getClass();
        this.defaultProvider = supplier2;
        this.localeProvider = defaultLocalProvider;
        this.unitCache = unitLookup;
        this.dataProvider = dataSupplier;
        this.formatCache = ThreadLocal.withInitial(new HashMapSupplier());
    }

    /**
     * A static twin of formatWeight that takes the formatter as an argument; a null formatter
     * fails at getClass.
     */
    public static DisplayValue toWeightDisplay(WeightFormatter weightFormatter, double d) {
        weightFormatter.getClass();
        int ordinal = weightFormatter.getUnitSetting(UnitKind.WEIGHT).ordinal();
        if (ordinal == 0) {
            return new DisplayValue(weightFormatter.formatNumber(d, 1), "");
        }
        if (ordinal == 1) {
            return new DisplayValue(weightFormatter.formatNumber(d * 2.2046226218d, 1), "");
        }
        ThrowHelpers.fail();
        return null;
    }

    public final UnitSystem getUnitSetting(UnitKind kind) {
        UnitSystem unitSetting = (UnitSystem) this.unitCache.invoke(kind);
        if (unitSetting == null) {
            return (UnitSystem) this.defaultProvider.invoke();
        }
        return unitSetting;
    }

    public final DisplayValue formatWeight(double value) {
        int ordinal = getUnitSetting(UnitKind.WEIGHT).ordinal();
        if (ordinal == 0) {
            return new DisplayValue(formatNumber(value, 1), "");
        }
        if (ordinal == 1) {
            // Example: 70.0 becomes 154.3235..., which prints as "154.3" with one fraction digit
            // in an English locale.
            return new DisplayValue(formatNumber(value * 2.2046226218d, 1), "");
        }
        ThrowHelpers.fail();
        return null;
    }

    /**
     * Formats are cached in a ThreadLocal map keyed by the (locale, scale) Pair. Minimum and
     * maximum fraction digits both equal scale, so 3.0 at scale 1 prints "3.0" in English locales.
     */
    public final String formatNumber(double value, int scale) {
        Locale locale = (Locale) this.localeProvider.invoke();
        Object obj = this.formatCache.get();
        obj.getClass();
        Map map = (Map) obj;
        Integer num = scale;
        Pair durationPair = new Pair(locale, num);
        obj = map.get(durationPair);
        if (obj == null) {
            NumberFormat numberInstance = NumberFormat.getNumberInstance(locale);
            numberInstance.setMinimumFractionDigits(scale);
            numberInstance.setMaximumFractionDigits(scale);
            map.put(durationPair, numberInstance);
            obj = numberInstance;
        }
        String formatted = ((NumberFormat) obj).format(value);
        formatted.getClass();
        return formatted;
    }
}
