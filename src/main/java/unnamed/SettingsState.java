/*
 * Supplies SettingsDefaults.INSTANCE as its default state; state holds a SettingsSnapshot.
 */
package unnamed;

public final class SettingsState extends BaseView implements StateProvider {
    public SettingsSnapshot state;

    @Override
    public final Object createDefaultState() {
        return SettingsDefaults.INSTANCE;
    }
}
