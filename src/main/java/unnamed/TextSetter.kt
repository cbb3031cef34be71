/*
 * A static bag of Compose call-throughs for Java callers. The four text functions b, text, setText
 * and drawText have the same parameter list, and each hands every argument, in order, to bw3.b, so
 * they differ only in name. The settings row function forwards its title, body, click handler and
 * composer to MaterialFacades.settingsRow and does not pass its changed argument on.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextSetter {
    // material3 Text under this bag's names; the parameters are those of bw3.b.

    @JvmStatic fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        bw3.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * Same single call as b: changed, changed1 and default go to bw3.b untouched, so they mean
     * here whatever bw3.b takes them to mean.
     */
    @JvmStatic fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        bw3.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * Also identical to b; no argument is checked or altered first, so a null modifier or style
     * reaches bw3.b as is.
     */
    @JvmStatic fun setText(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        bw3.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * This draws nothing by itself; it makes the same one call to bw3.b as the other three.
     */
    @JvmStatic fun drawText(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        bw3.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /** The settings link row (MaterialFacades.settingsRow): title, body, onClick. */
    @JvmStatic fun w(title: String, body: String?, onClick: () -> Unit, composer: Composer, changed: Int) =
        MaterialFacades.settingsRow(title, body, onClick, composer)
}
