package unnamed;

public abstract class ComposeInsetsHolder {
    public static final InsetsState defaultState = new InsetsState(RepositoryKt.DEFAULT, DeviceHelper.HORIZONTAL_START);

    /**
     * Both defaults return the shared defaultState, so no instance is created. Otherwise a new
     * InsetsState is built only when changed is set or remembered still equals g30.a.
     */
    public static final InsetsState rememberState(StateKey key, HorizontalBias direction, n01 composer, int flags) {
        if (ot1.p(key, RepositoryKt.DEFAULT) && ot1.p(direction, DeviceHelper.HORIZONTAL_START)) {
            composer.W(-1073830487);
            composer.p(false);
            return defaultState;
        }
        composer.W(-1073779616);
        int changed = ((flags & 0xe ^ 6) > 4 && composer.f(key) || (flags & 6) == 4 ? 1 : 0)
                | (((flags & 0x70 ^ 0x30) <= 32 || !composer.f(direction)) && (flags & 0x30) != 32 ? 0 : 1);
        Object remembered = composer.K();
        if (changed != 0 || remembered == g30.a) {
            remembered = new InsetsState(key, direction);
            composer.f0(remembered);
        }
        InsetsState inserts = (InsetsState) remembered;
        composer.p(false);
        return inserts;
    }
}
