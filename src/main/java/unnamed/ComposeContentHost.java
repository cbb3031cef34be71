/*
 * Captures every argument of one NetworkRequestFactory.composeContent call so the call can be
 * replayed with a new Composer. invoke receives the composer and an Integer, refreshes the two
 * changed-flag words with RecomposeScopeImplKt.updateChangedFlags and passes everything else
 * through unchanged. The softWrap flag arrives and leaves as an int but is held as a boolean in
 * between.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentHost implements Function2 {
    public final String tag;
    public final ValueCallback content;
    public final Modifier layoutParams;
    public final boolean enabled;
    public final boolean visible;
    public final TextStyle shape;
    public final Function2 onClick;
    public final Function2 onLongClick;
    public final Function2 onFocus;
    public final boolean clipToBounds;
    public final Logger colors;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final boolean singleLine;
    public final int maxLines;
    public final boolean softWrap;
    public final Modifier modifier;
    public final ScrollState scrollState;
    /**
     * Changed-flag words and default mask of the captured call; the first two are refreshed on
     * every invoke, while defaultBits is forwarded as given.
     */
    public final int flags;
    public final int changedBits;
    public final int defaultBits;

    public ComposeContentHost(
            String tag, ValueCallback content, Modifier layoutParams, boolean enabled, boolean visible,
            TextStyle shape, Function2 onClick, Function2 onLongClick, Function2 onFocus, boolean clipToBounds,
            Logger colors, TextStyle textStyle, KeyboardOptions keyboardOptions, boolean singleLine,
            int maxLines, int softWrap, Modifier modifier, ScrollState scrollState, int flags,
            int changedBits, int defaultBits
    ) {
        this.tag = tag;
        this.content = content;
        this.layoutParams = layoutParams;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.clipToBounds = clipToBounds;
        this.colors = colors;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        // Any nonzero value counts as true, and invoke sends it back as 1 or 0, so a captured 2 is
        // replayed as 1.
        this.softWrap = softWrap != 0;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.flags = flags;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Setting bit 0 of the first word before the update is the Compose marker that forces the
        // replayed call to recompose instead of skipping; the second word gets no forced bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedChangedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits);
        // The new composer goes in just before the flag words, matching composeContent's parameter
        // order.
        NetworkRequestFactory.composeContent(this.tag, this.content, this.layoutParams,
                this.enabled, this.visible, this.shape, this.onClick, this.onLongClick, this.onFocus, this.clipToBounds,
                this.colors, this.textStyle, this.keyboardOptions, this.singleLine, this.maxLines,
                this.softWrap ? 1 : 0, this.modifier, this.scrollState, composer, updatedFlags, updatedChangedBits,
                this.defaultBits);
        return Unit.INSTANCE;
    }
}
