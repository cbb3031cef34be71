package unnamed;

public abstract class Dimens {
    public static final float ElevationDp;

    static {
        CloseableUtils.dp(2, 8.0F);
        // ElevationDp holds the plain number 8.0.
        ElevationDp = 8.0F;
    }
}
