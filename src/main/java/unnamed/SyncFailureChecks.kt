package unnamed

import android.health.connect.HealthConnectException
import android.os.Build

/*
 * How the Garmin sync tells the failures it reports apart (GarminSyncCoordinator's toResult):
 * Health Connect refusing a permission or rate-limiting the app.
 */

/** Whether Health Connect refused a permission: a SecurityException in [e] or its causes. */
fun isMissingPermission(e: Throwable): Boolean = isPermissionError(e)

/**
 * Whether Health Connect rate-limited the app: the platform's ERROR_RATE_LIMIT_EXCEEDED in [e]
 * or its causes. The client library hands that error on as another exception carrying the
 * platform's message, so a message that speaks of a rate limit counts too.
 */
fun isRateLimited(e: Throwable): Boolean =
    generateSequence(e) { it.cause }.any { cause ->
        (Build.VERSION.SDK_INT >= 34 && cause is HealthConnectException &&
            cause.errorCode == HealthConnectException.ERROR_RATE_LIMIT_EXCEEDED) ||
            cause.message?.contains("rate limit", ignoreCase = true) == true
    }
