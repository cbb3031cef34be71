package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object bw3 {
    /**
     * material3 `Text` in the form the app calls it: the 12 values it passes (text, modifier, color,
     * fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style;
     * the always-null font style, weight, family, decoration and layout callback are left out), then
     * the composer, two changed words and the default mask. The mask's bits are those of the Text the
     * app was built with: 1 modifier, 2 color, 10 textAlign and 17 style (read from the call sites),
     * and in material3's order 4 fontSize, 8 letterSpacing, 11 lineHeight, 12 overflow, 13 softWrap,
     * 14 maxLines, 15 minLines. A value whose bit is set takes Text's default. The value classes
     * (TextAlign, TextOverflow) are matched by their hash, which is their underlying int.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val align = when (textAlign) {
            is TextAlign -> textAlign
            is Int -> TextAlign.values().firstOrNull { it.hashCode() == textAlign }
            is TextAlignValue -> TextAlign.values().firstOrNull { it.hashCode() == textAlign.a }
            else -> null
        }
        val m = if (given(1) && modifier != null) modifier else Modifier
        val c = if (given(2)) Color(color.toULong()) else Color.Unspecified
        val size = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified
        val spacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified
        val height = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified
        val over = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)
            .firstOrNull { given(12) && it.hashCode() == overflow } ?: TextOverflow.Clip
        val wrap = if (given(13)) softWrap else true
        val max = if (given(14)) maxLines else Int.MAX_VALUE
        val min = if (given(15)) minLines else 1
        val call: @Composable () -> Unit = {
            Text(
                text, m, c, size, letterSpacing = spacing, textAlign = if (given(10)) align else null,
                lineHeight = height, overflow = over, softWrap = wrap, maxLines = max, minLines = min,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
        invokeComposable(call, composer)
    }
}

/** A TextUnit from its packed form: the unit type in bits 32-39 (1 sp, 2 em), the value below. */
internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        1L shl 32 -> value.sp
        2L shl 32 -> value.em
        else -> TextUnit.Unspecified
    }
}

/** Runs a composable lambda in [composer]'s current group, as a caller's generated code does. */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(content: @Composable () -> Unit, composer: Composer) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}
