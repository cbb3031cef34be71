package unnamed

/**
 * One device classification rule of [BleScanner], tried in list order: kind 0 matches the
 * name filter lists, any other kind the sensor name patterns or the sensor service UUID.
 */
class RuleEntry(@JvmField val kind: Byte)

/**
 * The scale's scan-record filter. BleScanner only asks whether any is bound: with one, an
 * advertised filter service UUID marks the entry as resolved.
 */
class ScaleRule
