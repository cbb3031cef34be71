/*
 * Imports decoded Garmin FIT files into Health Connect records, locally stored watch metrics and
 * stored sleep minutes. importGarminData decodes every file and gathers its results into shared
 * lists: finished records, cumulative step/distance/calorie samples, watch metrics, sleep minutes
 * and sleep nights. Only after all files are read does it hand them on, in order, to writeRecords,
 * importIntraday, the metric sink and importSleep or the sync store. importIntraday turns
 * cumulative counters into bucketed deltas and keeps per-endpoint day state in the intraday cache,
 * so the next import continues where this one stopped. Every write path returns the permissions
 * whose record types were left out.
 */
package unnamed

import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BasalMetabolicRateRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.Vo2MaxRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Percentage
import androidx.health.connect.client.units.Power
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException

/**
 * The client receives the Health Connect inserts, metricSink receives the watch-only samples,
 * intradayCache holds the per-day counter state, syncStore holds raw sleep minutes and
 * dayBoundaries works out sleep nights; apiClient is only used to look up granted permissions.
 */
class GarminFitImporter(
    private val client: HealthConnectGateway,
    private val metricSink: MetricSink,
    private val intradayCache: IntradayCache,
    private val syncStore: SyncStore,
    private val dayBoundaries: DayBoundaries,
    apiClient: HealthConnectRepository,
) {
    /**
     * Bound once at construction and called once per importGarminData run, so every file in a run
     * is checked against the same permission set.
     */
    private val grantedPermissionsRef: suspend () -> Set<String> = apiClient::fetchGrantedPermissions

    /**
     * Stores the decoded sleep minutes, derives the sleep nights they belong to and prunes
     * stored minutes older than the retention window.
     */
    suspend fun importSleep(
        stageMinutes: List<GarminSleepMinute>,
        sleepNights: Set<LocalDate>,
        endpoint: String,
    ) {
        // An empty list returns before anything is stored, so no nights are estimated and the
        // retention pruning below does not run either.
        if (stageMinutes.isEmpty()) return
        syncStore.storeSleepMinutes(endpoint, stageMinutes)
        // Trace message only; nothing is logged.
        "[GARMIN-IMPORT] stored ${stageMinutes.size} sleep minutes"
        // Keyed by sleep night and holding that night's offset; because the minutes are visited in
        // time order, a later minute overwrites the offset of an earlier one for the same night.
        val sleepSessionDays = LinkedHashMap<LocalDate, ZoneOffset>()
        for (minute in stageMinutes.sortedBy { it.intervalStart }) {
            val zone = minute.zoneOffset
            val localStart = minute.intervalStart.atOffset(zone).toLocalDateTime()
            // Evenings count towards the next day's night, afternoons belong to no night.
            val sleepNight = when {
                localStart.hour >= 18 -> localStart.toLocalDate().plusDays(1)
                localStart.hour < 14 -> localStart.toLocalDate()
                else -> null
            }
            if (sleepNight != null) sleepSessionDays[sleepNight] = zone
        }
        // The nights found from the minutes go in both as a key set and with their offsets, next
        // to the nights that importGarminData derived from stage sessions.
        dayBoundaries.estimateSleepNights(sleepSessionDays.keys, sleepSessionDays, sleepNights, endpoint)
        // Pruning is measured from the current wall-clock time, not from the times of the minutes
        // just stored.
        syncStore.deleteSleepMinutesBefore(Instant.now().minusMillis(SLEEP_MINUTE_RETENTION.inWholeMilliseconds))
    }

    /**
     * Decodes Garmin FIT payloads and maps them to Health Connect records, intraday counters
     * and watch-only metrics.
     *
     * Each record gets a `clientRecordId` keyed on the record's own timestamp.
     *
     * Returns the permissions of the record types that were left out because they are not granted.
     */
    suspend fun importGarminData(
        endpoint: String,
        files: List<ActivityFile>,
    ): Set<String> {
        // With no files, the method returns without looking up permissions or touching any store.
        if (files.isEmpty()) return emptySet()
        val granted = grantedPermissionsRef()
        // A sorted set, so the returned permissions come back in a stable order, with no
        // duplicates.
        val notGranted = sortedSetOf<String>()
        val wellnessRecords = ArrayList<Record>()
        // Intraday samples from every file are concatenated here and processed once after the
        // loop, so counters that span several files are turned into deltas together.
        var intraday = IntradayBuckets(emptyList(), emptyList(), emptyList())
        val watchMetrics = ArrayList<WatchMetric>()
        val sleepMeasurements = ArrayList<GarminSleepMinute>()
        val sleepNights = LinkedHashSet<LocalDate>()
        for (fileInfo in files) {
            // A file that fails to decode is skipped and the others are still imported.
            val data = try {
                decodeFitPayload(fileInfo.payload)
            } catch (e: CancellationException) {
                throw e
            } catch (err: Exception) {
                // Trace message only; nothing is logged.
                "[GARMIN-IMPORT] undecodable ${fileInfo.entry.kind.label} index=${fileInfo.entry.index}: $err"
                continue
            }
            val extras = data.wellnessExtras
            val hsa = data.hsa
            val vo2max = data.vo2max
            val minutes = data.sleepMinutes
            val metabolism = data.metabolism
            val stages = data.sleepStages

            // Stage segments become a SleepSessionRecord, and the session's start decides which
            // sleep night it belongs to.
            if (stages != null) {
                val sessionStart = stages.startTime
                val stagesList = ArrayList<SleepSessionRecord.Stage>()
                for (seg in stages.segments) {
                    // Maps FIT stages to the integer stage codes passed to
                    // SleepSessionRecord.Stage; UNDEFINED segments are dropped.
                    val hcStage = when (seg.stage) {
                        FitSleepStage.UNDEFINED -> null
                        FitSleepStage.AWAKE -> 1
                        FitSleepStage.LIGHT -> 4
                        FitSleepStage.DEEP -> 5
                        FitSleepStage.REM -> 6
                    }
                    hcStage?.let { stagesList.add(SleepSessionRecord.Stage(seg.startTime, seg.endTime, it)) }
                }
                // A session is only written if at least one mapped stage is in SLEEP_STAGE_SET.
                // The sleep night below is still recorded when no session is written.
                val sessions = if (stagesList.isNotEmpty() && stagesList.any { it.stage in SLEEP_STAGE_SET }) {
                    listOf(
                        SleepSessionRecord(
                            startTime = sessionStart, startZoneOffset = null,
                            endTime = stages.endTime, endZoneOffset = null,
                            metadata = recordMetadata("garmin_fit_sleep_${sessionStart.toEpochMilli()}", endpoint),
                            title = "Sleep", notes = null, stages = stagesList,
                        ),
                    )
                } else {
                    emptyList()
                }
                wellnessRecords.addAll(sessions)

                // Unlike importSleep, which uses each minute's own offset, this takes the device's
                // default zone offset at the session start. The 18:00/14:00 split is the same.
                val sessionZone = ZoneId.systemDefault().rules.getOffset(sessionStart)
                val local = sessionStart.atOffset(sessionZone).toLocalDateTime()
                val sleepNight = when {
                    local.hour >= 18 -> local.toLocalDate().plusDays(1)
                    local.hour < 14 -> local.toLocalDate()
                    else -> null
                }
                sleepNight?.let { sleepNights.add(it) }
            }
            // Each decoded minute is copied one to one into a GarminSleepMinute, with the FIT
            // state mapped to MeasureState. The minutes are kept until the end of the run.
            sleepMeasurements.addAll(
                minutes.map { ms ->
                    val state = when (ms.state) {
                        FitSleepState.RAW -> MeasureState.RAW
                        FitSleepState.AWAKE -> MeasureState.AWAKE
                        FitSleepState.UNMEASURABLE -> MeasureState.UNMEASURABLE
                    }
                    GarminSleepMinute(ms.startTime, state, ms.stageStartTimeSeconds, ms.timeElapsed, ms.baselineHr, ms.zoneOffset, ms.readings)
                },
            )
            // At most one HRV reading per file comes from this field; extra HRV values are added
            // further down under their own id prefix.
            data.hrv?.let { hrv ->
                wellnessRecords.add(
                    HeartRateVariabilityRmssdRecord(
                        time = hrv.time, zoneOffset = null, heartRateVariabilityMillis = hrv.rmssdMs,
                        metadata = recordMetadata("garmin_fit_hrv_${hrv.time.toEpochMilli()}", endpoint),
                    ),
                )
            }
            if (metabolism != null) {
                val metaRecords = buildList<Record> {
                    val rhrTime = metabolism.restingHeartRateTime
                    val rhrBpm = metabolism.restingHeartRateBpm
                    // Resting heart rate and BMR are each written only when both their time and
                    // their value are present.
                    if (rhrTime != null && rhrBpm != null) {
                        add(
                            RestingHeartRateRecord(
                                time = rhrTime, zoneOffset = null, beatsPerMinute = rhrBpm.toLong(),
                                metadata = recordMetadata("garmin_fit_resting_hr_${rhrTime.toEpochMilli()}", endpoint),
                            ),
                        )
                    }
                    val bmrTime = metabolism.basalMetabolicRateTime
                    val bmrKcal = metabolism.basalMetabolicRateKcal
                    if (bmrTime != null && bmrKcal != null) {
                        add(
                            BasalMetabolicRateRecord(
                                time = bmrTime, zoneOffset = null,
                                basalMetabolicRate = Power.kilocaloriesPerDay(bmrKcal),
                                metadata = recordMetadata("garmin_fit_bmr_${bmrTime.toEpochMilli()}", endpoint),
                            ),
                        )
                    }
                    // One HeartRateRecord per hour of samples; a single-sample hour gets a one-second span.
                    val hrByBucket = metabolism.heartRateSamples.groupBy { it.first.truncatedTo(ChronoUnit.HOURS).toEpochMilli() }
                    for (bucket in hrByBucket.values) {
                        val sorted = bucket.sortedBy { it.first }
                        // The record runs from the hour's first sample to its last, not over the
                        // whole hour.
                        val bucketStart = sorted.first().first
                        var bucketEnd = sorted.last().first
                        // A lone sample, such as 11:02 above, would give a zero-length interval,
                        // so its end is set to 11:02:01.
                        if (!bucketEnd.isAfter(bucketStart)) bucketEnd = bucketStart.plusSeconds(1)
                        add(
                            HeartRateRecord(
                                startTime = bucketStart, startZoneOffset = null, endTime = bucketEnd, endZoneOffset = null,
                                samples = sorted.map { HeartRateRecord.Sample(time = it.first, beatsPerMinute = it.second.toLong()) },
                                metadata = recordMetadata("garmin_fit_hr_${bucketStart.toEpochMilli()}", endpoint),
                            ),
                        )
                    }
                    // One RespiratoryRateRecord per hour, holding the hour's average rate.
                    val rrByBucket = metabolism.respiratoryRateSamples.groupBy { it.first.truncatedTo(ChronoUnit.HOURS).toEpochMilli() }
                    for (bucket in rrByBucket.values) {
                        val sorted = bucket.sortedBy { it.first }
                        val summaryLength = sorted.size
                        val avgBreathsPerMinute = sorted.sumOf { it.second } / summaryLength
                        val bucketStart = sorted.first().first
                        add(
                            RespiratoryRateRecord(
                                time = bucketStart, zoneOffset = null, rate = avgBreathsPerMinute,
                                metadata = recordMetadata("garmin_fit_resp_${bucketStart.toEpochMilli()}", endpoint),
                            ),
                        )
                    }
                }
                wellnessRecords.addAll(metaRecords)
            }
            // A VO2 max record needs both time and value; training metrics taken from the same
            // object are handled separately below.
            if (vo2max != null) {
                val vo2Time = vo2max.time
                val vo2Ml = vo2max.vo2MaxMlPerKgPerMin
                wellnessRecords.addAll(
                    if (vo2Time != null && vo2Ml != null) {
                        listOf(
                            Vo2MaxRecord(
                                time = vo2Time, zoneOffset = null,
                                metadata = recordMetadata("garmin_fit_vo2max_${vo2Time.toEpochMilli()}", endpoint),
                                vo2MillilitersPerMinuteKilogram = vo2Ml, measurementMethod = 0,
                            ),
                        )
                    } else {
                        emptyList()
                    },
                )
            }
            // Each nap with a positive duration becomes a "Nap" session made of a single stage
            // with code 4, the same code LIGHT maps to above; naps whose end is not after their
            // start are skipped.
            val naps = data.naps
            wellnessRecords.addAll(
                buildList<Record> {
                    for (nap in naps) {
                        if (nap.endTime.isAfter(nap.startTime)) {
                            add(
                                SleepSessionRecord(
                                    startTime = nap.startTime, startZoneOffset = null,
                                    endTime = nap.endTime, endZoneOffset = null,
                                    metadata = recordMetadata("garmin_fit_nap_${nap.startTime.toEpochMilli()}", endpoint),
                                    title = "Nap", notes = null,
                                    stages = listOf(SleepSessionRecord.Stage(nap.startTime, nap.endTime, 4)),
                                ),
                            )
                        }
                    }
                },
            )
            // Every SpO2 and respiratory sample becomes its own record, with no hourly grouping.
            // The hsa_ id prefixes keep these apart from the metabolism and extras records at the
            // same instant.
            if (hsa != null) {
                val results = buildList<Record> {
                    for (sample in hsa.spo2Samples) {
                        add(
                            OxygenSaturationRecord(
                                time = sample.first, zoneOffset = null,
                                percentage = Percentage(sample.second.toDouble()),
                                metadata = recordMetadata("garmin_fit_hsa_spo2_${sample.first.toEpochMilli()}", endpoint),
                            ),
                        )
                    }
                    for (sample in hsa.respiratoryRateSamples) {
                        add(
                            RespiratoryRateRecord(
                                time = sample.first, zoneOffset = null,
                                rate = sample.second.toDouble(),
                                metadata = recordMetadata("garmin_fit_hsa_rr_${sample.first.toEpochMilli()}", endpoint),
                            ),
                        )
                    }
                }
                wellnessRecords.addAll(results)
            }
            // Extras SpO2 and HRV values use the prefixes spo2_ and hrv_value_, so they do not
            // collide with the HSA SpO2 ids or the single hrv_ record.
            val spo2Extra = buildList<Record> {
                for (s in extras.spo2 as List<Pair<Instant, Int>>) add(OxygenSaturationRecord(time = s.first, zoneOffset = null, percentage = Percentage(s.second.toDouble()), metadata = recordMetadata("garmin_fit_spo2_${s.first.toEpochMilli()}", endpoint)))
                for (s in extras.hrvValues as List<Pair<Instant, Double>>) add(HeartRateVariabilityRmssdRecord(time = s.first, zoneOffset = null, heartRateVariabilityMillis = s.second.toDouble(), metadata = recordMetadata("garmin_fit_hrv_value_${s.first.toEpochMilli()}", endpoint)))
            }
            wellnessRecords.addAll(spo2Extra)
            // Weight samples are given in grams and converted with Mass.grams.
            data.weightSamples.forEach {
                wellnessRecords.add(
                    WeightRecord(
                        time = it.time,
                        zoneOffset = null,
                        weight = Mass.grams(it.grams),
                        metadata = recordMetadata("garmin_fit_weight_${it.time.toEpochMilli()}", endpoint),
                    ),
                )
            }
            // Appends this file's cumulative samples to those of earlier files; the accumulated
            // lists are not sorted here.
            if (metabolism != null) {
                intraday = IntradayBuckets(
                    intraday.stepSamples + metabolism.stepSamples,
                    intraday.distanceSamples + metabolism.distanceSamples,
                    intraday.calorieSamples + metabolism.calorieSamples,
                )
            }

            watchMetrics.addAll(
                buildList<WatchMetric> {
                    // Recovery, readiness and training loads are stamped with the VO2 max time and
                    // are dropped when that time is missing.
                    val trainingTime = vo2max?.time
                    if (vo2max != null && trainingTime != null) {
                        val recovery = vo2max.recoveryTime
                        if (recovery != null) add(WatchMetric(WatchMetricType.RECOVERY_TIME, trainingTime, recovery.toLong()))
                        val readiness = vo2max.trainingReadiness
                        if (readiness != null) add(WatchMetric(WatchMetricType.TRAINING_READINESS, trainingTime, readiness.toLong()))
                        val acuteLoad = vo2max.acuteTrainingLoad
                        if (acuteLoad != null) add(WatchMetric(WatchMetricType.TRAINING_LOAD_ACUTE, trainingTime, acuteLoad.toLong()))
                        val chronicLoad = vo2max.chronicTrainingLoad
                        if (chronicLoad != null) add(WatchMetric(WatchMetricType.TRAINING_LOAD_CHRONIC, trainingTime, chronicLoad.toLong()))
                    }
                    val sleepScore = data.sleepScore
                    val scoreTime = sleepScore?.time
                    // A sleep score from this source is stamped at scoreTime; a stage session
                    // below can add a second SLEEP_SCORE at the session start.
                    if (sleepScore != null && scoreTime != null) {
                        val score = sleepScore.score
                        if (score != null) add(WatchMetric(WatchMetricType.SLEEP_SCORE, scoreTime, score.toLong()))
                        val awake = sleepScore.awakeDuration
                        if (awake != null) {
                            // Stored as whole seconds; the sleep need values below are stored as
                            // whole minutes, with any remainder cut off by toMinutes.
                            add(WatchMetric(WatchMetricType.SLEEP_AWAKE_SECONDS, scoreTime, awake.seconds))
                            // Trace message only; nothing is logged.
                            "[FIT-SLEEP] watch awake_duration=${awake.toMinutes()}m for the night ending $scoreTime"
                        }
                        val pressure = sleepScore.sleepPressure
                        if (pressure != null) add(WatchMetric(WatchMetricType.SLEEP_PRESSURE, scoreTime, pressure.toLong()))
                    }
                    val sleepNeed = data.sleepNeed
                    val needTime = sleepNeed?.time
                    if (sleepNeed != null && needTime != null) {
                        val normalNeed = sleepNeed.normalNeed
                        if (normalNeed != null) add(WatchMetric(WatchMetricType.SLEEP_NEED_NORMAL_MINUTES, needTime, normalNeed.toMinutes()))
                        val adjustedNeed = sleepNeed.adjustedNeed
                        if (adjustedNeed != null) add(WatchMetric(WatchMetricType.SLEEP_NEED_MINUTES, needTime, adjustedNeed.toMinutes()))
                    }
                    // Score and awakenings carried on the stage data are stamped at the session
                    // start.
                    if (stages != null) {
                        val sessionStart = stages.startTime
                        val score = stages.sleepScore
                        if (score != null) add(WatchMetric(WatchMetricType.SLEEP_SCORE, sessionStart, score.toLong()))
                        val awakenings = stages.awakenings
                        if (awakenings != null) add(WatchMetric(WatchMetricType.SLEEP_AWAKENINGS, sessionStart, awakenings.toLong()))
                    }
                    // Stress and body-energy samples are taken from both the HSA data and the
                    // metabolism data, so a file that has both contributes both series.
                    if (hsa != null) {
                        for (sample in hsa.stressSamples) add(WatchMetric(WatchMetricType.STRESS, sample.first, sample.second.toLong()))
                        for (sample in hsa.bodyEnergySamples) add(WatchMetric(WatchMetricType.BODY_ENERGY, sample.first, sample.second.toLong()))
                    }
                    if (metabolism != null) {
                        for (sample in metabolism.stressSamples) add(WatchMetric(WatchMetricType.STRESS, sample.first, sample.second.toLong()))
                        for (sample in metabolism.bodyEnergySamples) add(WatchMetric(WatchMetricType.BODY_ENERGY, sample.first, sample.second.toLong()))
                        for (sample in metabolism.moderateMinutes) add(WatchMetric(WatchMetricType.MODERATE_MINUTES, sample.first, sample.second.toLong()))
                        for (sample in metabolism.vigorousMinutes) add(WatchMetric(WatchMetricType.VIGOROUS_MINUTES, sample.first, sample.second.toLong()))
                    }
                },
            )
            // Restless moments are stamped at the stage session start, or else at the first sleep
            // minute. With neither, the value is not stored.
            val restlessTime = if (stages != null) stages.startTime else minutes.firstOrNull()?.startTime
            watchMetrics.addAll(
                buildList<WatchMetric> {
                    // Threshold, hill and endurance values share one timestamp per group, and each
                    // value goes through addMetricIfPresent.
                    val thresholds = extras.functionalMetrics
                    if (thresholds != null) {
                        val time = thresholds.time
                        addMetricIfPresent(this, WatchMetricType.FUNCTIONAL_THRESHOLD_POWER, time, thresholds.functionalThresholdPower)
                        addMetricIfPresent(this, WatchMetricType.LACTATE_THRESHOLD_POWER, time, thresholds.lactateThresholdPower)
                        addMetricIfPresent(this, WatchMetricType.LACTATE_THRESHOLD_HEART_RATE, time, thresholds.lactateThresholdHeartRate)
                    }
                    val hill = extras.hillScore
                    if (hill != null) {
                        val time = hill.time
                        addMetricIfPresent(this, WatchMetricType.HILL_SCORE, time, hill.score)
                        addMetricIfPresent(this, WatchMetricType.HILL_STRENGTH, time, hill.strength)
                        addMetricIfPresent(this, WatchMetricType.HILL_ENDURANCE, time, hill.endurance)
                    }
                    val endurance = extras.enduranceScore
                    if (endurance != null) {
                        addMetricIfPresent(this, WatchMetricType.ENDURANCE_SCORE, endurance.time, endurance.score)
                    }
                    if (restlessTime != null) {
                        addMetricIfPresent(this, WatchMetricType.SLEEP_RESTLESS_MOMENTS, restlessTime, extras.restlessMoments)
                    }
                },
            )
        }
        // Records from all files go through writeRecords together, so duplicate clientRecordIds
        // across files collapse to one record.
        notGranted.addAll(writeRecords(wellnessRecords, granted))
        notGranted.addAll(importIntraday(intraday, granted, endpoint))
        if (watchMetrics.isNotEmpty()) {
            val dao = metricSink.dao
            // Each metric is stored as its type key, epoch milliseconds, value and endpoint, with
            // no permission check.
            dao.insertAll(watchMetrics.map { WellnessSample(it.type.key, it.time.toEpochMilli(), it.value, endpoint) })
        }
        if (watchMetrics.isNotEmpty()) {
            // Trace message only; nothing is logged.
            "[GARMIN-IMPORT] stored ${watchMetrics.size} watch-only samples"
        }
        // An empty list also takes this branch, and importSleep then returns at once. So the sleep
        // permission is only reported as missing when there were minutes to write.
        if (sleepMeasurements.isEmpty() || granted.contains(SLEEP_SESSION_PERMISSION)) {
            importSleep(sleepMeasurements, sleepNights, endpoint)
        } else {
            // Without the sleep permission the minutes are only kept locally.
            syncStore.storeSleepMinutes(endpoint, sleepMeasurements)
            notGranted.add(SLEEP_SESSION_PERMISSION)
        }
        if (notGranted.isNotEmpty()) {
            // Trace message only; nothing is logged.
            "[GARMIN-IMPORT] ${notGranted.size} record type(s) not granted, left out"
        }
        // The set combines the permissions skipped by record writes, intraday writes and sleep.
        return notGranted
    }

    /**
     * Turns cumulative step, distance and calorie counters into per-bucket Health Connect records,
     * continuing from the per-day state cached for [endpoint].
     */
    suspend fun importIntraday(buckets: IntradayBuckets, granted: Set<String>, endpoint: String): Set<String> {
        val stepSamples = buckets.stepSamples
        val calorieSamples = buckets.calorieSamples
        val distanceSamples = buckets.distanceSamples
        // With no counter samples at all, neither the cache is read nor any day state is written.
        if (stepSamples.isEmpty() && distanceSamples.isEmpty() && calorieSamples.isEmpty()) return emptySet()
        // Per-day state from earlier imports for this endpoint, looked up by dayKey.
        val cache = intradayCache.get(endpoint)
        val zone = ZoneId.systemDefault()
        val wellnessRecords = ArrayList<Record>()
        val dayStates = LinkedHashMap<String, IntradayDayState>()
        // Carries the counters of the day just processed, so the next day in this run can use them
        // as its baseline without going back to the cache.
        var previous = PreviousDayTotals(null, null, null, null)
        val mergedIntradayData = listOf(stepSamples, distanceSamples, calorieSamples)
        // For each local day in the default zone, finds the latest sample time across all three
        // series; this becomes the end of that day's window.
        val dayCoveredUntil = LinkedHashMap<LocalDate, Instant>()
        for (series in mergedIntradayData) {
            for (sample in series) {
                val day = sample.time.atZone(zone).toLocalDate()
                val existing = dayCoveredUntil[day]
                if (existing == null || sample.time.isAfter(existing)) dayCoveredUntil[day] = sample.time
            }
        }
        val windows = dayCoveredUntil.entries.map { (day, coveredUntil) ->
            var end = coveredUntil
            val start = day.atStartOfDay(zone).toInstant()
            // If the only sample falls exactly at local midnight, the window is widened to one
            // minute so its end comes after its start.
            if (!end.isAfter(start)) end = start.plus(1, ChronoUnit.MINUTES)
            DayWindow(dayKey(day), day, start, end)
        }
        // Days are handled in ascending order, so a day's baseline from the previous day is
        // already computed when that day is reached.
        for (window in windows.sortedBy { it.date }) {
            val key = window.key
            val day = window.date
            val dayStart = window.start
            val cached = cache[key]
            val daySteps = samplesForDay(stepSamples, window, zone)
            val dayDistance = samplesForDay(distanceSamples, window, zone)
            val dayCalories = samplesForDay(calorieSamples, window, zone)
            val previousDate = day.minusDays(1)
            // The baseline comes from this run's previous iteration if that was yesterday, else
            // from yesterday's cached state, else it is all null.
            val before = if (previous.date == previousDate) {
                previous
            } else {
                val previousState = cache[dayKey(previousDate)]
                if (previousState == null) {
                    PreviousDayTotals(null, null, null, null)
                } else {
                    PreviousDayTotals(previousDate, previousState.stepCounters, previousState.distanceCounters, previousState.calorieCounters)
                }
            }
            val previousCalories = before.calorieCounters
            val previousDistance = before.distanceCounters
            var previousSteps = before.stepCounters
            val instants = buildSet {
                for (sample in daySteps) add(sample.time)
                for (sample in dayDistance) add(sample.time)
                for (sample in dayCalories) add(sample.time)
            }.sorted()
            // A day with no samples in its window is skipped without updating its state or the
            // carried-over previous totals.
            if (instants.isEmpty()) continue

            // Samples at or before this point were counted by an earlier import and are ignored by
            // the loop below.
            val lastSample = if (cached != null) cached.lastSampleTime else dayStart
            // Counters without a known baseline are treated as starting fresh.
            val fresh = if (cached != null) cached.stepCounters == null else before.date != null && previousSteps == null
            // Cached counters are copied into new maps so this run works on its own copies.
            // Without a cached day, the counters start from baselineCounters built from
            // yesterday's totals.
            val stepCounters = if (cached != null) LinkedHashMap(cached.stepCounters ?: emptyMap()) else baselineCounters(previousSteps, daySteps)
            val distanceCounters = if (cached != null) LinkedHashMap(cached.distanceCounters ?: emptyMap()) else baselineCounters(previousDistance, dayDistance)
            val calorieCounters = if (cached != null) LinkedHashMap(cached.calorieCounters ?: emptyMap()) else baselineCounters(previousCalories, dayCalories)
            val stepsByInstant = samplesByInstant(daySteps)
            val distanceByInstant = samplesByInstant(dayDistance)
            val caloriesByInstant = samplesByInstant(dayCalories)
            val bucketsByStart = LinkedHashMap<Long, IntradayBucket>()
            var cachedBucketKey: Long? = null
            // Counts left in the open bucket by the previous import are put back under the same
            // bucket key, so new deltas add to them rather than starting a separate bucket.
            if (cached != null) {
                val cachedLast = cached.lastSampleTime
                val openCalories = cached.openBucketCalories
                val openDistance = cached.openBucketDistance
                val openSteps = cached.openBucketSteps
                if (openSteps > 0 || openDistance > 0 || openCalories > 0) {
                    // Reopen the bucket that was still open after the previous import.
                    val bucketKey = bucketStartMillis(cachedLast, dayStart)
                    // Kept so the reopened bucket is never chosen for the day-key id below.
                    cachedBucketKey = bucketKey
                    val bucketStart = cached.openBucketStart ?: Instant.ofEpochMilli(bucketKey)
                    val bucket = IntradayBucket(bucketStart)
                    bucket.steps = openSteps
                    bucket.distanceCm = openDistance
                    bucket.calories = openCalories
                    if (cachedLast.isAfter(bucketStart)) bucket.end = cachedLast
                    bucketsByStart[bucketKey] = bucket
                }
            }
            var cursor = lastSample
            // Each new instant's delta is added to the bucket that holds the previous sample time
            // (the cursor), not the bucket of the new instant. The bucket's end then stretches to
            // the new instant.
            for (instant in instants) {
                if (instant.isAfter(cursor)) {
                    val bucketKey = bucketStartMillis(cursor, dayStart)
                    val bucket = bucketsByStart.getOrPut(bucketKey) {
                        // A new bucket never starts before lastSample, so it does not overlap time
                        // that an earlier import already covered.
                        IntradayBucket(maxOf(Instant.ofEpochMilli(bucketKey), lastSample))
                    }
                    val stepDelta = counterDelta(stepsByInstant[instant], stepCounters, fresh)
                    val distanceDelta = counterDelta(distanceByInstant[instant], distanceCounters, fresh)
                    val calorieDelta = counterDelta(caloriesByInstant[instant], calorieCounters, fresh)
                    bucket.steps += stepDelta
                    bucket.distanceCm += distanceDelta
                    bucket.calories += calorieDelta
                    if (instant.isAfter(bucket.end)) bucket.end = instant
                    cursor = instant
                }
            }
            // A bucket never reaches past the start of the next one.
            val bucketKeys = bucketsByStart.keys.sorted()
            // The last bucket is not trimmed. When the next key is not after this bucket's start,
            // the end is set to the start itself.
            for (index in 0 until bucketKeys.size - 1) {
                val bucket = bucketsByStart.getValue(bucketKeys[index])
                var nextStart = Instant.ofEpochMilli(bucketKeys[index + 1])
                val bucketStart = bucket.start
                if (bucket.end.isAfter(nextStart)) {
                    if (!nextStart.isAfter(bucketStart)) nextStart = bucketStart
                    bucket.end = nextStart
                }
            }
            // The bucket holding the final cursor stays open: its counts are saved below and
            // reopened by the next import of this day.
            val openBucketKey = bucketStartMillis(cursor, dayStart)
            val sortedKeys = bucketsByStart.keys.sorted()
            val dayKeyUsed = cached?.dayKeyUsed ?: false
            // Closed buckets exclude both the open bucket and the reopened one.
            val closedKeys = sortedKeys.filter { it != openBucketKey && (cachedBucketKey == null || it != cachedBucketKey) }
            // The first closed bucket of a day takes the day key as record id suffix.
            val dayKeyBucket = if (!dayKeyUsed && closedKeys.isNotEmpty()) closedKeys.first() else null
            for (bucketKey in sortedKeys) {
                // Ids come from the bucket key, so the open bucket is written now and again by
                // later imports under the same clientRecordId.
                val idSuffix = if (dayKeyBucket == null || bucketKey != dayKeyBucket) bucketKey.toString() else key
                val bucket = bucketsByStart.getValue(bucketKey)
                wellnessRecords.addAll(
                    buildList<Record> {
                        val steps = bucket.steps
                        // Only positive totals produce records; a bucket whose deltas sum to zero
                        // or less writes nothing for that series.
                        if (steps > 0) {
                            add(
                                StepsRecord(
                                    startTime = bucket.start, startZoneOffset = null,
                                    endTime = bucket.end, endZoneOffset = null,
                                    count = steps.toLong(),
                                    metadata = recordMetadata("garmin_fit_steps_$idSuffix", endpoint),
                                ),
                            )
                        }
                        if (bucket.distanceCm > 0) {
                            add(
                                DistanceRecord(
                                    startTime = bucket.start, startZoneOffset = null,
                                    endTime = bucket.end, endZoneOffset = null,
                                    distance = Length.meters(bucket.distanceCm / 100.0),
                                    metadata = recordMetadata("garmin_fit_distance_$idSuffix", endpoint),
                                ),
                            )
                        }
                        if (bucket.calories > 0) {
                            add(
                                ActiveCaloriesBurnedRecord(
                                    startTime = bucket.start, startZoneOffset = null,
                                    endTime = bucket.end, endZoneOffset = null,
                                    energy = Energy.kilocalories(bucket.calories.toDouble()),
                                    metadata = recordMetadata("garmin_fit_active_cal_$idSuffix", endpoint),
                                ),
                            )
                        }
                    },
                )
            }
            val dayKeyNowUsed = if (dayKeyBucket != null) true else dayKeyUsed
            val openBucket = bucketsByStart[openBucketKey]
            // Saves the cursor, counter totals and maps, the open bucket's counts (zero when there
            // is no bucket at that key) and the day-key flag for the next import.
            dayStates[key] = IntradayDayState(
                cursor,
                stepCounters.values.sum(),
                distanceCounters.values.sum(),
                calorieCounters.values.sum(),
                stepCounters.toMap(),
                distanceCounters.toMap(),
                calorieCounters.toMap(),
                openBucket?.steps ?: 0,
                openBucket?.distanceCm ?: 0,
                openBucket?.calories ?: 0,
                openBucket?.start,
                dayKeyNowUsed,
            )
            // A series with no samples on this day passes the older baseline on unchanged, so a
            // later day can still compute its deltas from it.
            if (daySteps.isNotEmpty()) previousSteps = stepCounters.toMap()
            val nextDistance = if (dayDistance.isEmpty()) previousDistance else distanceCounters.toMap()
            val nextCalories = if (dayCalories.isEmpty()) previousCalories else calorieCounters.toMap()
            // Dated to this day, so the next iteration (day+1) uses these totals at the
            // previousDate check.
            previous = PreviousDayTotals(day, previousSteps, nextDistance, nextCalories)
        }
        val plan = IntradayWritePlan(wellnessRecords, false, dayStates)
        // Day states are saved even when no record is written, so the cursors still move forward.
        if (wellnessRecords.isEmpty()) {
            intradayCache.put(endpoint, dayStates)
            return emptySet()
        }
        // The cache is only updated after the write returns; if writing throws, the next import
        // reprocesses the same samples from the old state.
        val skipped = writeRecords(wellnessRecords, granted)
        intradayCache.put(endpoint, plan.dayStates)
        // Trace message only; nothing is logged.
        "[GARMIN-IMPORT] wrote ${plan.records.size} intraday counter records across ${plan.dayStates.size} day(s)"
        return skipped
    }

    /**
     * Writes the records whose permission is granted, keeping the last record per `clientRecordId`.
     * Returns the permissions of the record types that were left out.
     */
    suspend fun writeRecords(records: ArrayList<Record>, granted: Set<String>): Set<String> {
        // associateBy keeps the last record for each clientRecordId, at the position where that id
        // first appeared; records without an id are keyed by the record itself. For example, the
        // same HRV instant from two files is written once, using the later file's record.
        val deduplicatedRecords = records.associateBy { it.metadata.clientRecordId ?: it }.values.toList()
        // Splits the records into those whose type permission is granted and the set of missing
        // permissions.
        val (allowed, skipped) = partitionByPermission(deduplicatedRecords, granted)
        if (allowed.isEmpty()) return skipped
        // insertRecords returns a count, which is compared with the allowed size only for the
        // trace message.
        val inserted = insertRecords(client, allowed)
        // Trace message only; nothing is logged.
        if (inserted == allowed.size) {
            "[GARMIN-IMPORT] wrote $inserted Health Connect records"
        } else {
            "[GARMIN-IMPORT] wrote $inserted/${allowed.size} records (rest already present)"
        }
        // The same skipped set is returned whether or not anything was inserted.
        return skipped
    }
}
