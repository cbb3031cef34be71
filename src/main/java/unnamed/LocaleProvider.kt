package unnamed

import android.content.Context

/**
 * The app context for the unit formatter's localized strings (MultiTask 9, built in DI case 90):
 * [cache] holds the (Locale, Context) pair of the last default locale seen, rebuilt by the reader
 * when the default locale changes.
 */
class LocaleProvider(@JvmField val context: Context) {
    @JvmField
    var cache: Any? = null
}
