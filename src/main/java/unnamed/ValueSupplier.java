/*
 * Supplies the current value of a SettingsValueSource on demand, passed through
 * NullChecks.checkNotNull. kind 0 casts it to UserProfile; any other kind casts it to
 * WatchSettings.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final byte kind;
    public final SettingsValueSource source;

    public ValueSupplier(SettingsValueSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        SettingsValueSource source = this.source;

        switch (kind) {
            case 0:
                return (UserProfile) NullChecks.checkNotNull(source.value());
            default:
                return (WatchSettings) NullChecks.checkNotNull(source.value());
        }
    }
}
