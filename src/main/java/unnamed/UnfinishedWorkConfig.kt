package unnamed

/**
 * WorkManager's unfinished-work listener settings (its log tag and longest back-off), which the
 * library keeps private: read from the served class, not restated.
 */
object UnfinishedWorkConfig {
    private val owner = Class.forName("androidx.work.impl.UnfinishedWorkListenerKt")

    private fun read(name: String): Any? = owner.getDeclaredField(name).apply { isAccessible = true }.get(null)

    @JvmField val TAG: String = read("TAG") as String

    @JvmField val MAX_DELAY: Long = read("MAX_DELAY_MS") as Long
}
