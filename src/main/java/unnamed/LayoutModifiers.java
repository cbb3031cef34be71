/*
 * Holds a shared default codec built once when the class loads, plus a helper that adds a spec
 * wrapper only when a spec is given and returns the modifier unchanged for a null spec.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class LayoutModifiers {

    public static final ObjectCodec defaultSpec;

    static {
        SpecLambda specLambda = new SpecLambda((byte) 6);
        defaultSpec = new ObjectCodec(specLambda, (byte) 0);
    }

    public static final Modifier applyOptional(
            Modifier modifier,
            EventChannelHolder observer,
            ModifierSpec spec) {
        return spec == null ? modifier : modifier.then(new SpecWrapper(observer, spec));
    }
}
