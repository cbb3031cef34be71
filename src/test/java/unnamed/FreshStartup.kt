package unnamed

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl

/**
 * Robolectric keeps static state between the tests of one run: androidx.startup's AppInitializer
 * and WorkManager's instance stay bound to the first test's application. Forgetting them lets a
 * test's own application start them afresh through its manifest's InitializationProvider.
 */
object FreshStartup {
    fun reset() {
        for ((type, field) in listOf(AppInitializer::class.java to "sInstance",
                WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }
}
