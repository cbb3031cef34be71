/*
 * Checks and enforces Health Connect write permissions for activity summaries, then passes them to
 * a chunked writer. The set of permissions an activity needs comes from requiredPermissions, based
 * on which of its fields are present. hasPermissions and both write methods compare that set with
 * the granted permissions, which are fetched from the client only when the provider reports
 * AVAILABLE; otherwise the granted set is treated as empty. The write methods throw
 * SecurityException before any insert if a permission is missing, then insert on the IO dispatcher
 * through insertWriter.
 */
package unnamed

import android.util.Log

import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.PowerRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsCadenceRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityWriteRepository(
    private val client: HealthConnectRepository,
) {
    /**
     * Built over the client's insertActivityRecords as a function reference, so both write methods
     * send every insert through this one writer.
     */
    private val insertWriter = ChunkedRecordWriter(client::insertActivityRecords)
    private val registry = HealthTypeRegistry
    private val exerciseSessionPermission = registry.writePermissionFor<ExerciseSessionRecord>()
    private val distancePermission = registry.writePermissionFor<DistanceRecord>()
    private val elevationPermission = registry.writePermissionFor<ElevationGainedRecord>()
    /**
     * Given as a literal string rather than taken from the registry; it is needed only when an
     * activity's route list is non-empty.
     */
    private val routePermission = "android.permission.health.WRITE_EXERCISE_ROUTE"
    private val activeCaloriesPermission = registry.writePermissionFor<ActiveCaloriesBurnedRecord>()
    private val totalCaloriesPermission = registry.writePermissionFor<TotalCaloriesBurnedRecord>()
    private val stepsPermission = registry.writePermissionFor<StepsRecord>()
    private val heartRatePermission = registry.writePermissionFor<HeartRateRecord>()
    private val powerPermission = registry.writePermissionFor<PowerRecord>()
    private val speedPermission = registry.writePermissionFor<SpeedRecord>()
    private val stepsCadencePermission = registry.writePermissionFor<StepsCadenceRecord>()
    private val cyclingCadencePermission = registry.writePermissionFor<CyclingPedalingCadenceRecord>()
    private val floorsPermission = registry.writePermissionFor<FloorsClimbedRecord>()

    /**
     * The exercise session permission is always added, so the result is never empty. Every other
     * permission depends on presence: a non-null summary value or a non-empty sample list. For
     * example, an activity with a distance, a non-empty heart rate list, an empty route and null
     * elevation and calories gives {session, distance, heartRate}.
     */
    fun requiredPermissions(activity: ActivitySummary): Set<String> =
        buildSet {
            add(exerciseSessionPermission)
            if (activity.route.isNotEmpty()) {
                add(routePermission)
            }
            if (activity.distance != null) {
                add(distancePermission)
            }
            if (activity.elevation != null) {
                add(elevationPermission)
            }
            if (activity.activeCalories != null) {
                add(activeCaloriesPermission)
            }
            if (activity.totalCalories != null) {
                add(totalCaloriesPermission)
            }
            val samples = activity.samples
            addAll(
                buildSet {
                    // Sample-based permissions are collected in an inner set and merged with
                    // addAll, so the outer set holds each permission once.
                    if (samples.heartRate.isNotEmpty()) {
                        add(heartRatePermission)
                    }
                    if (samples.power.isNotEmpty()) {
                        add(powerPermission)
                    }
                    if (samples.speed.isNotEmpty()) {
                        add(speedPermission)
                    }
                    if (samples.cyclingCadence.isNotEmpty()) {
                        add(cyclingCadencePermission)
                    }
                    if (samples.stepsCadence.isNotEmpty()) {
                        add(stepsCadencePermission)
                    }
                },
            )
        }

    /**
     * Returns false at the first required permission that is not granted. When the provider is not
     * AVAILABLE, the granted set is empty, so every activity yields false.
     */
    suspend fun hasPermissions(activity: ActivitySummary): Boolean {
        val required = requiredPermissions(activity)
        if (required.isEmpty()) {
            return true
        }

        // Granted permissions are queried again for every required permission.
        for (permission in required) {
            val granted =
                if (client.checkAvailability() == ProviderAvailability.AVAILABLE) {
                    client.fetchGrantedPermissions()
                } else {
                    emptySet()
                }
            if (!granted.contains(permission)) {
                return false
            }
        }
        return true
    }

    suspend fun writeActivityEntries(activities: List<ActivitySummary>) {
        if (activities.isEmpty()) {
            return
        }

        // Granted permissions are fetched once for the whole batch, unlike in hasPermissions.
        val granted =
            if (client.checkAvailability() == ProviderAvailability.AVAILABLE) {
                client.fetchGrantedPermissions()
            } else {
                emptySet()
            }
        // Takes the union of every activity's required permissions and removes the granted ones.
        // For example, activity A needs {session, heartRate} and B needs {session, route}; with
        // {session, heartRate} granted, the union minus granted is {route}, so the count is 1.
        val missingPermissionCount =
            activities
                .asSequence()
                .flatMap { activity -> requiredPermissions(activity).asSequence() }
                .toSet()
                .subtract(granted)
                .size
        // A single missing permission rejects the whole batch, so no activity is written. The log
        // records only the count, not which permissions are missing.
        if (missingPermissionCount > 0) {
            Log.w("ActivityWriteRepository", "Skipping writeActivityEntries missingCount=$missingPermissionCount")
            throw SecurityException("Missing Health Connect activity write permission.")
        }

        // The insert runs on the IO dispatcher, and this function suspends until the writer
        // returns.
        withContext(Dispatchers.IO) {
            insertWriter.write(activities)
        }
    }

    /**
     * Same check as the batch method, applied to one activity; there is no early return because
     * requiredPermissions always yields at least the session permission.
     */
    suspend fun writeActivityEntry(activity: ActivitySummary) {
        val required = requiredPermissions(activity)
        val granted =
            if (client.checkAvailability() == ProviderAvailability.AVAILABLE) {
                client.fetchGrantedPermissions()
            } else {
                emptySet()
            }
        val missingPermissionCount = required.subtract(granted).size
        if (missingPermissionCount > 0) {
            Log.w("ActivityWriteRepository", "Skipping writeActivityEntry missingCount=$missingPermissionCount")
            throw SecurityException("Missing Health Connect activity write permission.")
        }
        withContext(Dispatchers.IO) {
            // Wrapping the activity in a one-element list sends it through the same writer path as
            // a batch.
            insertWriter.write(listOf(activity))
        }
    }
}
