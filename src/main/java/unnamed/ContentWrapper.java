/*
 * Composable body that provides the held content block through LocalLocale's provider and, inside
 * that scope, composes a ContentLambda built from the colour, enabled flag, modifier and block.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final ContentBlock content;
    public final long color;
    public final boolean enabled;
    public final Modifier modifier;
    public final ModifierBlock block;

    public ContentWrapper(ContentBlock contentBlock, long l, boolean z, Modifier modifier, ModifierBlock modifierBlock) {
        this.content = contentBlock;
        this.color = l;
        this.enabled = z;
        this.modifier = modifier;
        this.block = modifierBlock;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        int flags = (Integer) object1;
        // Low two bits equal to 2 mean no argument changed. Only then, and only if the composer
        // allows it, is the body skipped.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // composableLambda wraps the inner body under a fixed key, so each recomposition
            // reuses the same group.
            ComposeHelper.provide(LocalLocale.provider.provides(this.content), ComposableLambda.composableLambda(1260045569, new ContentLambda(this.color, this.enabled, this.modifier, this.block), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
