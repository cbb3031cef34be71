/*
 * Foreground style that holds one solid color packed as a long. It reports that color and its
 * alpha, and it has no brush. Two styles are equal when ColorUtils2 judges their color values the
 * same.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle
{
    public final long colorValue;

    public ColorStyle(long colorValue)
    {
        this.colorValue = colorValue;
        // The value 16L is refused here, with an error that points to the Unspecified style
        // instead. The field is assigned before this check runs.
        if ((colorValue != 16L ? 1 : 0) == 0)
        {
            ArgumentErrors.raise("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getAlpha()
    {
        // Alpha is derived from the packed value on every call and is not stored.
        return ColorValues.alpha(colorValue);
    }

    @Override
    public final long getColor()
    {
        return colorValue;
    }

    @Override
    public final ShaderBrushBase getBrush()
    {
        // A solid color carries no shader brush, so this is null.
        return null;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof ColorStyle)
            {
                ColorStyle other = (ColorStyle) o;
                if (ColorUtils2.sameValue(colorValue, other.colorValue))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The hash is taken from the raw long.
        return Long.hashCode(colorValue);
    }

    @Override
    public final String toString()
    {
        return FloatMath.concat("ColorStyle(value=", ColorValues.describe(colorValue), ")");
    }
}
