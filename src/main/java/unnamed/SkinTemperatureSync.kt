/*
 * Syncs three other health data types through one shared MetricSync, then turns wrist skin
 * temperature samples into Health Connect records measured against a per-night baseline. sync runs
 * the primary type, the flag-gated type only when the feature flag is on, then the secondary type,
 * then skin temperature, and returns null as soon as any step reports failure. The skin step reads
 * samples after a stored cursor, splits them into sessions, keeps settled sessions, groups them by
 * night, writes each session, and then saves updated nightly medians and the cursor. The sync
 * methods cast the untyped fields to the types the first constructor stores.
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.records.SkinTemperatureRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Temperature
import androidx.health.connect.client.units.TemperatureDelta
import androidx.work.impl.WorkDatabase
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.foreground.ForegroundProcessor

/**
 * Writes finished Wear OS skin temperature sessions to Health Connect as [SkinTemperatureRecord]s.
 * The baseline of a night is the median of the stored nightly medians of the other nights.
 */
class SkinTemperatureSync {

    /**
     * Typed as Any? so the four constructors can store unrelated values; the sync methods cast
     * them back, and a field holding another type throws ClassCastException.
     */
    val hcClient: Any?
    val apiClient: Any?
    val cursors: Any?
    val featureCheck: Any?
    val dataSource: Any?
    val permissionStatus: Any?
    val reader: Any?

    constructor(
        hcClient: HealthConnectRepository,
        apiClient: ApiClient,
        cursors: WearSyncCursors,
        featureCheck: FeatureFlag?,
    ) {
        this.hcClient = hcClient
        this.apiClient = apiClient
        this.cursors = cursors
        this.featureCheck = featureCheck
        // Built from this instance; at this point hcClient through featureCheck are already
        // assigned, and dataSource, permissionStatus and reader are not yet.
        dataSource = GrantedPermissionsLoader(this, null, 1)
        // Prebuilt skin temperature permission issue, added when the permission is not granted or
        // a write is denied.
        permissionStatus = SyncIssue(
            HealthMetric.SKIN_TEMPERATURE,
            SyncIssueType.PERMISSION,
            setOf(SkinTemperatureConfig.PERMISSION),
        )
        // Shares the cursor store and permission loader with the skin temperature step.
        reader = MetricSync(hcClient, dataSource as GrantedPermissionsLoader, cursors)
    }

    /**
     * Stores the seven components in the fields in declaration order, without checks.
     */
    constructor(
        first: Component,
        group: ComponentGroup,
        third: Component,
        fourth: Component,
        fifth: Component,
        sixth: Component,
        registry: ComponentRegistry,
    ) {
        hcClient = first
        apiClient = group
        cursors = third
        featureCheck = fourth
        dataSource = fifth
        permissionStatus = sixth
        reader = registry
    }

    /**
     * Fills fields out of parameter order: the two counts go to permissionStatus and reader, and
     * the secondary and tertiary lists go to featureCheck and dataSource.
     */
    constructor(
        start: Instant?,
        end: Instant?,
        primaryItems: List<*>,
        firstCount: Int?,
        secondCount: Int?,
        secondaryItems: List<*>,
        tertiaryItems: List<*>,
    ) {
        hcClient = start
        apiClient = end
        cursors = primaryItems
        permissionStatus = firstCount
        reader = secondCount
        featureCheck = secondaryItems
        dataSource = tertiaryItems
    }

    /**
     * Keeps the application context of the given context, not the context itself, in reader.
     */
    constructor(
        context: Context,
        configuration: b40?,
        taskExecutor: TaskExecutor?,
        foregroundProcessor: ForegroundProcessor,
        database: WorkDatabase?,
        workSpec: kp4?,
        tags: ArrayList<*>?,
    ) {
        hcClient = configuration
        apiClient = taskExecutor
        cursors = foregroundProcessor
        featureCheck = database
        dataSource = workSpec
        permissionStatus = tags
        reader = context.applicationContext
    }

    /**
     * Each data type gets its own cursor reader and writer for this account id with a fixed slot
     * of 0, 1 or 2, and slot 1 is used only when the flag is enabled.
     */
    suspend fun sync(accountId: AccountItem, errorCodes: SharedStateHolder): SyncOutcome? {
        // Keeps issues in insertion order and collapses equal SyncIssue values, such as the
        // permission issue added more than once.
        val issues = LinkedHashSet<SyncIssue>()
        val id = accountId.id

        if (!syncDataType(
                accountId, errorCodes, issues, HealthDataTypes.PRIMARY,
                SharedStateHolder(AccountCursorReader(this, id, 0), AccountCursorWriter(this, id, 0), 22)
            )
        ) return null

        // When the flag is off, the flag-gated type is skipped and no cursor pair is created for
        // slot 1.
        if ((featureCheck as FeatureFlag).isEnabled() as Boolean) {
            if (!syncDataType(
                    accountId, errorCodes, issues, HealthDataTypes.FLAG_GATED,
                    SharedStateHolder(AccountCursorReader(this, id, 1), AccountCursorWriter(this, id, 1), 22)
                )
            ) return null
        }

        if (!syncDataType(
                accountId, errorCodes, issues, HealthDataTypes.SECONDARY,
                SharedStateHolder(AccountCursorReader(this, id, 2), AccountCursorWriter(this, id, 2), 22)
            )
        ) return null

        // Runs only after every earlier type succeeded.
        if (!processSkinTemperatures(accountId, errorCodes, issues)) return null

        return SyncOutcome(issues)
    }

    /** Returns false when the data type could not be synced; records a permission issue when one was reported. */
    suspend fun syncDataType(
        accountId: AccountItem,
        sampleReader: SharedStateHolder,
        issues: MutableSet<SyncIssue>,
        type: HealthDataType,
        callbacks: SharedStateHolder,
    ): Boolean {
        // A null result counts as failure, which makes sync return null.
        val result = (reader as MetricSync).syncType(accountId, type, callbacks, sampleReader) as TypeSyncResult?
            ?: return false
        // A null descriptor throws IllegalStateException instead of returning false.
        val descriptor = checkNotNull(type.descriptor as MetricSync?)
        // A missing permission still counts as success: the issue is recorded and sync moves on to
        // the next type.
        if (result.missingPermission) {
            issues.add(
                SyncIssue(
                    descriptor.metric as HealthMetric,
                    SyncIssueType.PERMISSION,
                    setOf(descriptor.permission as String),
                )
            )
        }
        return true
    }

    suspend fun processSkinTemperatures(
        accountId: AccountItem,
        sampleReader: SharedStateHolder,
        issues: MutableSet<SyncIssue>,
    ): Boolean {
        val permissionIssue = permissionStatus as SyncIssue
        val cursorStore = cursors as WearSyncCursors

        val status = apiClient as HealthConnectStatus
        // If Health Connect is unavailable, the step is skipped but reported as success, so sync
        // still returns an outcome.
        if (status.checkAvailability() != AvailabilityState.AVAILABLE) return true

        // Feature 2 has to report status 2 before skin temperature can be written.
        val featureStatus = runCatching {
            (status.clientProvider.get() as vi1).c().h(2)
        }.getOrNull()
        // runCatching turns any exception from the lookup into null, and both null and any other
        // status skip the step as success.
        if (featureStatus == null || featureStatus != 2) return true

        // Samples are read from this cursor onward; the cursor is set to the last instant of the
        // last fully handled night.
        val cursor = cursorStore.readInstant(accountId.id, "skin_cursor")
        // A null sample list is the only failure this step reports.
        @Suppress("UNCHECKED_CAST")
        val points = sampleReader.readSamples(
            accountId, HealthDataTypes.SKIN_TEMPERATURE, cursor, SampleMapper(0)
        ) as List<SkinTemperatureSample>? ?: return false

        // Split the samples into sessions wherever the gap between two samples is too large.
        val duration = SkinTemperatureConfig.SESSION_GAP
        val groups = ArrayList<SkinTemperatureSession>()
        var current = ArrayList<SkinTemperatureSample>()
        // Consecutive samples split only when their gap is strictly greater than SESSION_GAP, so a
        // gap exactly equal to it stays in one session.
        for (point in points.sortedWith(OrderingComparator(5))) {
            val last = current.lastOrNull()
            if (last != null && Duration.between(last.instant, point.instant) > duration) {
                groups.add(SkinTemperatureSession(current))
                current = ArrayList()
            }
            current.add(point)
        }
        // Adds the trailing session; an empty sample list yields no sessions.
        if (current.isNotEmpty()) groups.add(SkinTemperatureSession(current))

        // Only sessions that ended a while ago and lasted long enough are used.
        val now = Instant.now()
        // Both limits are inclusive, and a single-sample session has length zero, so it passes
        // only when MIN_SESSION_LENGTH is zero or less.
        val detected: List<SkinTemperatureSession> = groups.filter { cluster ->
            Duration.between(cluster.samples.last().instant, now) >= SkinTemperatureConfig.SETTLE_TIME &&
                Duration.between(cluster.samples.first().instant, cluster.samples.last().instant) >=
                SkinTemperatureConfig.MIN_SESSION_LENGTH
        }

        // Returns before saving medians or the cursor, so the next run reads from the same cursor.
        if (detected.isEmpty()) return true

        @Suppress("UNCHECKED_CAST")
        val granted = (dataSource as GrantedPermissionsLoader).load() as Set<String>
        // Checked once but enforced only for nights that have a baseline.
        val hasPermission = granted.contains(SkinTemperatureConfig.PERMISSION)
        val zone = ZoneId.systemDefault()
        // Reassigned as each night is merged, so later nights in the loop compute their baseline
        // from the updated medians.
        var medians: List<NightlyMedian> = cursorStore.skinMedians(accountId.id)

        // A session belongs to the night it started in; starts before noon count towards the previous day.
        val nightGroups = detected.groupBy { cluster ->
            cluster.samples.first().instant.atZone(zone).minusHours(12).toLocalDate()
        }

        var noBaselineNights = 0
        var writtenCount = 0
        var failedCount = 0
        // Stays null if the loop breaks on its first night, which leaves the stored cursor
        // unchanged.
        var newCursor: Instant? = null

        // groupBy keeps nights in the order their first session appears in the sorted samples.
        nights@ for ((night, clusters) in nightGroups) {
            val otherNights = medians.filter { it.date != night }
            // Needs at least three other nights: stored medians of 33.8, 34.1 and 34.4 for other
            // dates give a baseline of 34.1, and any stored entry for the current night is left
            // out.
            val baseline = if (otherNights.size >= 3) {
                Statistics.median(otherNights.map { it.median })
            } else {
                null
            }

            // Nights without a baseline are not written, but they still merge their median and
            // advance the cursor below.
            if (baseline == null) {
                noBaselineNights++
            } else {
                if (!hasPermission) {
                    issues.add(permissionIssue)
                    // The break skips this night's median merge and cursor advance, but merges and
                    // the cursor from earlier nights are still saved after the loop.
                    break@nights
                }
                for (cluster in clusters) {
                    // Used as clientRecordVersion, so a later write with the same clientRecordId
                    // and a higher version replaces the record.
                    val nowMillis = Instant.now().toEpochMilli()
                    val deviceName = accountId.deviceName
                    val samples = cluster.samples
                    val record = try {
                        // The record ends one minute after the last sample, and its client ID
                        // comes from the first sample's epoch millis, so handling the same session
                        // again targets the same ID.
                        SkinTemperatureRecord(
                            samples.first().instant,
                            zone.rules.getOffset(samples.first().instant),
                            samples.last().instant.plusSeconds(60),
                            zone.rules.getOffset(samples.last().instant),
                            Metadata.autoRecorded(
                                device = Device(type = 1),
                                clientRecordId = ClientRecordIds.scoped(
                                    "wearos_skin_" + samples.first().instant.toEpochMilli(),
                                    deviceName,
                                ),
                                clientRecordVersion = nowMillis,
                            ),
                            samples.map {
                                // Each delta is the sample minus the baseline: 34.6 with a
                                // baseline of 34.1 gives 0.5.
                                SkinTemperatureRecord.Delta(
                                    it.instant,
                                    TemperatureDelta.celsius(it.temperatureCelsius - baseline),
                                )
                            },
                            Temperature.celsius(baseline),
                            3,
                        )
                    } catch (_: IllegalArgumentException) {
                        // A record that the constructor rejects is counted and skipped, and the
                        // night's other sessions continue.
                        null
                    }
                    if (record == null) {
                        failedCount++
                        continue
                    }

                    try {
                        // Each session is inserted on its own, so a later failure does not undo
                        // sessions already written.
                        val results = HealthConnectWrites.insertRecords(
                            hcClient as HealthConnectRepository,
                            listOf(record),
                        )
                        writtenCount += (results as Iterable<*>).count { it == WriteStatus.WRITTEN }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown before the general catch so it is never treated
                        // as a write error.
                        throw e
                    } catch (e: Exception) {
                        // Only permission failures are absorbed; any other exception propagates
                        // out of sync.
                        if (e !is SecurityException && !HealthErrors.isPermissionDenied(e)) throw e
                        issues.add(permissionIssue)
                        break@nights
                    }
                }
            }

            // Merge this night's median into the stored nightly medians.
            val temperatures = ArrayList<Double>()
            for (cluster in clusters) {
                temperatures.addAll(cluster.samples.map { it.temperatureCelsius })
            }
            // Takes the median of all samples from all of the night's sessions together, not a
            // median of session medians.
            val nightMedian = Statistics.median(temperatures)
            if (nightMedian != null) {
                val index = medians.indexOfFirst { it.date == night }
                // A new night is appended and only the last 30 entries are kept. An existing night
                // becomes a count-weighted mean: a stored 34.0 over 100 samples plus 34.6 over 50
                // new samples gives (50×34.6 + 100×34.0) / 150 = 34.2, with a count of 150.
                medians = if (index < 0) {
                    (medians + NightlyMedian(night, nightMedian, temperatures.size)).takeLast(30)
                } else {
                    val existing = medians[index]
                    var previousCount = existing.sampleCount
                    // A stored count of zero or less is given the same weight as the new samples.
                    if (previousCount <= 0) previousCount = temperatures.size
                    val total = temperatures.size + previousCount
                    val merged = (temperatures.size * nightMedian + previousCount * existing.median) / total
                    // Replaces the entry in a copy rather than in the existing list.
                    ArrayList(medians).also { it[index] = NightlyMedian(night, merged, total) }
                }
            }

            // Moves the cursor only after the night is fully handled.
            newCursor = clusters.last().samples.last().instant
        }

        if (noBaselineNights > 0) {
            // Reports one NO_BASELINE issue no matter how many nights lacked a baseline.
            issues.add(SyncIssue(HealthMetric.SKIN_TEMPERATURE, SyncIssueType.NO_BASELINE, emptySet<String>()))
        }
        // Saved even when the loop broke, so merges from nights handled before the break are kept.
        cursorStore.prefs.putString(
            accountId.id,
            "skin_medians",
            medians.joinToString(",", transform = ValueFormatter(19)),
        )
        // Skipped when no night completed, which keeps the previous cursor.
        if (newCursor != null) {
            cursorStore.writeInstant(accountId.id, "skin_cursor", newCursor)
        }
        // Permission problems found here are returned as issues, not as failure.
        return true
    }
}
