package unnamed

import java.text.FieldPosition
import java.text.Format
import java.text.ParsePosition

/**
 * One watch setting to send (SensorSettingHandler kind 0): its key (whose value is the key the
 * watch knows, as "hr_day") and the value, written out by [ComposeHelper.settingsFormat].
 */
class SensorSetting(@JvmField val key: SettingKey, @JvmField val value: Any?) {
    /** A watch setting's key. */
    class SettingKey(val value: String)
}

/** The formatter watch setting values are written with (SensorSettingHandler kind 0). */
class SettingsFormat(@JvmField val formatter: Format)

/** Writes a setting value as its plain text (a number, a flag or a word as it stands). */
object PlainSettingFormat : Format() {
    private fun readResolve(): Any = PlainSettingFormat

    override fun format(obj: Any?, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer = toAppendTo.append(obj.toString())

    override fun parseObject(source: String, pos: ParsePosition): Any? {
        pos.index = source.length
        return source
    }
}
