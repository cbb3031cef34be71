/*
 * A modifier element that carries a b14 scope, a State provider and a je options value. f builds a
 * new ie node from the three, and g writes them into an existing ie node's w, x and y fields, so f
 * and g must hand over the same values. equals and hashCode cover all three fields, and g accepts
 * only an ie node, since any other type fails the cast.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;

final class ConfigKey<S> extends ia2 {
    public final b14 scope;
    public final State provider;
    public final je options;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConfigKey) {
            ConfigKey composeUiConfigurationOptions = (ConfigKey) obj;
            b14 configOptions = composeUiConfigurationOptions.scope;
            b14 configScope = this.scope;

            // scope is compared through ot1.p, while provider and options use the other key's own
            // equals, so those two fields must not be null on the other key.
            if (ot1.p(configOptions, configScope) && composeUiConfigurationOptions.provider.equals(this.provider) && composeUiConfigurationOptions.options.equals(this.options)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result2 = this.options.hashCode();
        result2 = result2 * 31;
        // A null scope adds 0, giving (options hash × 31 + scope hash) × 31 + provider hash. For
        // an options hash of 1, a null scope and a provider hash of 2, that is (31 + 0) × 31 + 2 =
        // 963.
        int result3 = 0;

        b14 configScope = this.scope;
        if (configScope != null) {
            result3 = configScope.hashCode();
        }
        int result4 = result2 + result3;
        result4 = result4 * 31;

        State configScope3 = this.provider;
        return configScope3.hashCode() + result4;
    }

    @Override
    public final Modifier.Node f() {
        State callbackRegistry = this.provider;
        je options = this.options;
        b14 factory = this.scope;
        ie node = new ie(factory, callbackRegistry, options);
        return node;
    }

    @Override
    public final void g(Modifier.Node da) {
        ie configNode = (ie) da;
        b14 provider = this.scope;

        // g reuses the node instead of creating one and overwrites all three fields in place.
        configNode.w = provider;
        State targetStateProvider = this.provider;

        configNode.x = targetStateProvider;
        je options = this.options;

        configNode.y = options;
    }

    public ConfigKey(b14 configScope, State mutableState, je composeUiConfigurationOptions) {
        this.scope = configScope;
        this.provider = mutableState;
        this.options = composeUiConfigurationOptions;
    }
}
