package unnamed;

public final class FocusStateHolder implements fw0 {

    public static final FocusStateHolder INSTANCE = new FocusStateHolder();
    /**
     * This is a static field, so all users share one value.
     */
    public static Boolean canFocusValue;

    @Override
    public final boolean c() {
        Boolean bool = canFocusValue;
        if (bool != null) {
            return bool.booleanValue();
        }
        // Reading before any call to d always throws.
        throw new IllegalStateException("canFocus is read before it is written");
    }

    @Override
    public final void d(boolean value) {
        canFocusValue = Boolean.valueOf(value);
    }
}
