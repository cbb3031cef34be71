/*
 * A FontFamily subclass that only supplies a fixed string form of itself.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
