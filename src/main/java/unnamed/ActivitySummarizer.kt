/*
 * Builds a WorkoutAnalysis for one session from heart-rate records, typed workout data and route
 * points. summarize reads HR records from the session start to WINDOW_LENGTH past its end and
 * returns null when none lies at or before the end. It then resolves reference resting and max HR
 * from the stored profile, a 365-day peak and a resting reading. Those reference values drive the
 * zone times, the Banister-style load and the cadence estimate, alongside correlation, peak HR, HR
 * bounds, kilometre splits and average pace. A recovery heart-rate summary is attached only when
 * at least 60 records fall after the session end.
 */
package unnamed

import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * client supplies the HR records, the yearly peak and the resting reading, and store supplies the
 * profile loaded once per summarize call.
 */
internal class ActivitySummarizer(
    val client: ApiClient2,
    val store: ActivityStore,
) {

    companion object {
        /**
         * Extends the HR read 130 s past the session end, so a session ending at 10:00:00 reads up
         * to 10:02:10; those extra samples decide whether a recovery summary is computed at the
         * end.
         */
        val WINDOW_LENGTH: Duration = Duration.ofSeconds(130)
    }

    /**
     * Reads the HR records for the given session and computes summary metrics.
     *
     * Returns null if no record lies at or before the session end.
     */
    suspend fun summarize(range: TimeRange, zone: String): WorkoutAnalysis? {
        // records covers the extended range and keeps post-session samples, while sessionRecords
        // below is the filtered set used for every in-session metric.
        val records = HeartRateReader.readRecords(
            client,
            range.start,
            range.end.plus(WINDOW_LENGTH),
            zone,
        )
        // Used both for the existence check here and for counting post-session records before the
        // recovery summary.
        val sessionEndMillis = range.end.toEpochMilli()
        // Only the existence check uses the session end; later samples are kept for the recovery summary.
        if (!records.any { sample -> sample.timeMillis <= sessionEndMillis }) return null

        val hrUnitProfile = store.loadProfile()
        val sessionStart = range.start
        val sessionEnd = range.end
        // The date comes from the system default zone, not from the zone argument, and is shared
        // by the limits, summary and recovery calls.
        val sessionDate = sessionStart.atZone(ZoneId.systemDefault()).toLocalDate()
        // The peak covers the 365 days ending at the session end; it stays null when the client
        // returns none and is passed on that way to resolve.
        val yearlyPeak = client.peakHeartRate(sessionEnd.minus(Duration.ofDays(365)), sessionEnd)?.toInt()
        val restingReading = RestingHeartRateReader.read(client, range.start)
        // referenceHr may be null; then all five zone times are zero, and restingHr and maxHr are
        // null, so load and cadence are null as well.
        val referenceHr = HeartRateLimits.resolve(hrUnitProfile, sessionDate, yearlyPeak, restingReading)

        // Build typed workout data from the session range for all algorithm calls
        val data = WearWorkoutMapper.fromTimeRange(range)

        val distanceMeters = data.distanceMetres
        val activeIntervals = HealthUtils.toIntervals(data)
        val sessionRecords = HealthUtils.filterSamples(records, data)
        val trimpResult = HealthUtils.computeSummary(data, records, hrUnitProfile, sessionDate)
        // Min and max HR are filled only when the summary result is a Bounds; any other result
        // leaves both null.
        val hrRange = trimpResult as? Bounds

        val restingHr = referenceHr?.restingHr?.toLong()
        val maxHr = referenceHr?.maxHr?.toLong()
        // Sums whole seconds per active interval; this total is the time base for avgPace.
        val activeSecondsTotal = activeIntervals.sumOf { Duration.between(it.start, it.end).seconds }

        val sessionPairs = sessionRecords.map { sample -> Pair(sample.time, sample.bpm) }
        val correlation = FlowUtils.computeCorrelation(sessionPairs, activeIntervals)
        // Rounded to the nearest integer; a null correlation stays null in the result.
        val correlationInt = correlation?.roundToInt()

        // Null when no record survives the session filter.
        val peakHr = sessionRecords.maxOfOrNull { record -> record.bpm.toInt() }

        // Each bound is restHr + (upperHr - restHr) * fraction, rounded up. The 1e-9 stops float
        // noise from pushing an exact value up by one. For example, max 190, rest 60 and fraction
        // 0.5 give 125.0, which stays 125 rather than 126.
        val effortZones = if (referenceHr != null) {
            val restingValue = referenceHr.restingHr
            val upperHr = referenceHr.maxHr
            // A resting value is accepted only when it is below max; otherwise restHr is 0 and
            // ZoneFractions.EMPTY replaces the standard fractions.
            val validResting = if (restingValue != null && restingValue < upperHr) restingValue else null
            val restHr = validResting?.toDouble() ?: 0.0
            val fractions =
                if (validResting != null) ZoneFractions.STANDARD else ZoneFractions.EMPTY
            val bounds =
                fractions.map {
                    ceil((upperHr - restHr) * it.toDouble() + restHr - 1e-9).toInt()
                }
            // One bucket per zone; fractions must yield at most five bounds, because zoneIdx
            // indexes this array directly.
            val zoneMs = LongArray(5)
            val samples = sessionRecords.sortedBy { it.time }
            // Each sample's bpm is charged to the gap up to the next sample, so the last sample
            // adds nothing and fewer than two samples leave every zone at zero.
            for (idx in 0 until samples.size - 1) {
                val bpm = samples[idx].bpm
                // Takes the highest bound the bpm reaches, which relies on ascending bounds; a bpm
                // below the first bound gives -1 and that gap is dropped.
                val zoneIdx = bounds.indexOfLast { bpm >= it }
                if (zoneIdx >= 0) {
                    // Only the part of the gap that overlaps active intervals is counted, so
                    // pauses add no zone time.
                    val spanMs =
                        FlowUtils.overlapMillis(samples[idx].time, samples[idx + 1].time, activeIntervals)
                    zoneMs[zoneIdx] += spanMs
                }
            }
            // Milliseconds are truncated to whole seconds, so 61,999 ms becomes 61.
            List(5) { Duration.ofMillis(zoneMs[it]) }.map { it.seconds }
        } else {
            List(5) { 0L }
        }

        // --- Banister load estimation ---
        val banisterEpoc = if (restingHr != null && maxHr != null) {
            val sex = hrUnitProfile.sex
            if (activeIntervals.isNotEmpty()) {
                // Duplicate timestamps are collapsed, keeping the first record for each instant.
                val sorted = sessionRecords.sortedBy { it.time }.distinctBy { it.time }
                val load = if (sorted.size >= 2 && maxHr > restingHr) {
                    // Fractional active minutes; the value is used only when no per-segment total
                    // exists, as the third BanisterLoad argument.
                    val activeMinutes = activeIntervals
                        .sumOf { Duration.between(it.start, it.end).seconds.coerceAtLeast(0L) / 60.0 }
                        .takeIf { activeIntervals.isNotEmpty() }
                    var epoc = 0.0
                    var total = 0.0
                    for ((from, to) in sorted.zipWithNext()) {
                        val fromTime = from.time
                        val toTime = to.time
                        // Whole seconds are converted to minutes; zero, negative or
                        // over-five-minute gaps are skipped, so long dropouts add no load.
                        var segmentMinutes =
                            Duration.between(fromTime, toTime).seconds.coerceAtLeast(0L) / 60.0
                        if (segmentMinutes <= 0.0 || segmentMinutes > 5.0) continue
                        // Count only the part of the gap that lies inside active intervals
                        if (activeIntervals.isNotEmpty()) {
                            // The raw gap is replaced by its overlap with active intervals. For
                            // example, a 10:00:00 to 10:02:00 gap with an interval ending at
                            // 10:01:30 counts 1.5 minutes.
                            segmentMinutes = 0.0
                            for (iv in activeIntervals) {
                                val start = maxOf(fromTime, iv.start)
                                val end = minOf(toTime, iv.end)
                                segmentMinutes += if (!end.isAfter(start)) {
                                    0.0
                                } else {
                                    Duration.between(start, end).seconds / 60.0
                                }
                            }
                        }
                        if (segmentMinutes <= 0.0) continue
                        // The mean bpm of the pair is taken as a fraction of the reserve and
                        // clamped to 0..1. With rest 60, max 180 and bpm 120 and 130, the mean of
                        // 125 gives 65/120 ≈ 0.542.
                        val hrFraction =
                            (((from.bpm + to.bpm) / 2.0 - restingHr) / (maxHr - restingHr)).coerceIn(0.0, 1.0)
                        if (activeIntervals.isEmpty() && hrFraction < 0.3) continue
                        total += segmentMinutes
                        // The weighting is exp(1.92x)*0.64 for male and exp(1.67x)*0.86 for
                        // female, averaged when sex is null. At x = 0.5 that is about 1.671 and
                        // 1.982, averaging 1.827, and epoc grows by x * factor * minutes.
                        val mTerm = exp(1.92 * hrFraction) * 0.64
                        val fTerm = exp(1.67 * hrFraction) * 0.86
                        val factor = when (sex) {
                            Sex.MALE -> mTerm
                            Sex.FEMALE -> fTerm
                            null -> (mTerm + fTerm) / 2.0
                        }
                        epoc += hrFraction * factor * segmentMinutes
                    }
                    // A load is built only when some minutes were counted, and only its load value
                    // is kept.
                    if (total > 0.0) BanisterLoad(epoc, total, activeMinutes ?: total) else null
                } else {
                    null
                }
                load?.load
            } else {
                null
            }
        } else null

        val minHeartRate = hrRange?.lower
        val maxHeartRate = hrRange?.upper

        // === Pace splits ===
        val exerciseType = data.exerciseType
        val distance = distanceMeters?.toDouble()
        // Pauses become Instant windows, used later to subtract paused time from route and device
        // splits.
        val pauses = data.pauses.map { pause ->
            PauseWindow(Instant.ofEpochMilli(pause.startMillis), Instant.ofEpochMilli(pause.endMillis))
        }
        val session = WorkoutSession(
            exerciseType,
            Instant.ofEpochMilli(data.startMillis),
            Instant.ofEpochMilli(data.endMillis),
            data.endMillis - data.startMillis,
            distance,
            pauses,
        )
        val routePoints = HealthUtils.toWeightEntries(data)
        // Only exercise types listed in SplitRules.EXERCISE_TYPES get splits; every other type
        // yields SplitResult.EMPTY.
        val splitSummaryResult = if (!SplitRules.EXERCISE_TYPES.contains(exerciseType)) {
            SplitResult.EMPTY
        } else run {
            val splitHrSamples = emptyList<HeartRateSample>().sortedBy { it.time }
            val deviceDistanceSamples = emptyList<DeviceDistanceSample>().sortedBy { it.time }
            val sortedPoints = routePoints.sortedBy { it.time }
            val deviceLaps = ArrayList<DeviceLap>().sortedBy { it.startTime }

            // Has one slot per sorted point, and only indices with an altitude are passed to
            // fillSmoothed, so slots can remain null.
            val smoothedAltitudes = arrayOfNulls<Double>(sortedPoints.size)
            WeightScaleUtils.fillSmoothed(
                sortedPoints.asSequence().withIndex().mapNotNull { (index, point) ->
                    point.altitude?.let { index to it }
                },
                smoothedAltitudes,
            )
            // Carry the last known altitude forward over gaps
            var lastAltitude: Double? = null
            // mapIndexed runs in order, so lastAltitude carries each smoothed value forward;
            // points before the first known altitude stay null.
            val filledPoints = sortedPoints.mapIndexed { index, point ->
                val smoothed = smoothedAltitudes[index]
                if (smoothed != null) {
                    lastAltitude = smoothed
                }
                point.copy(altitude = lastAltitude)
            }

            // Cumulative distance along the route
            val distanceMarks: List<DistanceMark> = if (filledPoints.isEmpty()) {
                emptyList()
            } else {
                // The first mark is at distance 0. Steps that are NaN, infinite or not positive
                // add nothing, so cumulative distance never decreases.
                val marks = arrayListOf(DistanceMark(filledPoints.first().time, 0.0, filledPoints.first().altitude))
                var covered = 0.0
                for (idx in 1 until filledPoints.size) {
                    val from = filledPoints[idx - 1]
                    val to = filledPoints[idx]
                    val step = WeightScaleUtils.distanceMeters(from.latitude, from.longitude, to.latitude, to.longitude)
                    if (step.isFinite() && step > 0.0) {
                        covered += step
                    }
                    marks.add(DistanceMark(to.time, covered, to.altitude))
                }
                marks
            }

            if (deviceDistanceSamples.isNotEmpty()) {
                deviceDistanceSamples.first()
                Failures.unsupported()
                return null
            }

            val sessionDistance = distance ?: 0.0
            val lapIterator = deviceLaps.iterator()
            if (lapIterator.hasNext()) {
                throw IteratorFailures.unexpected(lapIterator)
            }
            if (!SplitMath.isPositive(sessionDistance) && !SplitMath.isPositive(0.0)) {
                val lastMark = distanceMarks.lastOrNull()
                if (!SplitMath.isPositive(lastMark?.distance ?: 0.0)) {
                    val lastDeviceMark = emptyList<DistanceMark>().lastOrNull()
                    if (!SplitMath.isPositive(lastDeviceMark?.distance ?: 0.0)) {
                        return@run SplitResult.EMPTY
                    }
                }
            }

            val segments: List<SplitSegment>
            val source: SplitSource
            // Sources are tried in order: device laps, then route marks when there are at least
            // two and the last distance is positive, then an even estimate from the session
            // distance.
            if (deviceLaps.isNotEmpty()) {
                val lapSegments = ArrayList<SplitSegment>(deviceLaps.size)
                val segmentIterator = deviceLaps.iterator()
                if (segmentIterator.hasNext()) {
                    throw IteratorFailures.unexpected(segmentIterator)
                }
                segments = lapSegments
                source = SplitSource.DEVICE_LAPS
            } else if (distanceMarks.size >= 2 && SplitMath.isPositive(distanceMarks.last().distance)) {
                if (!SplitMath.isPositive(distanceMarks.last().distance)) {
                    segments = emptyList()
                } else {
                    val routeSegments = ArrayList<SplitSegment>()
                    segments = routeSegments
                    var splitStart = distanceMarks.first()
                    // Boundaries fall at every 1000 m, and splits are capped at 500 throughout.
                    var nextBoundary = 1000.0
                    var startIndex = 0
                    for (idx in 1 until distanceMarks.size) {
                        if (routeSegments.size >= 500) break
                        val prevIndex = idx - 1
                        val prev = distanceMarks[prevIndex]
                        val cur = distanceMarks[idx]
                        val prevTime = prev.time
                        val delta = cur.distance - prev.distance
                        if (delta > 0.0) {
                            // Interpolate every kilometre boundary inside this step
                            while (nextBoundary <= cur.distance && routeSegments.size < 500) {
                                // Time is interpolated linearly inside the step. With prev at 900
                                // m, cur at 1100 m and 60 s between them, the ratio 0.5 places the
                                // 1000 m boundary 30 s after prev.
                                val ratio = (nextBoundary - prev.distance) / delta
                                val fraction = if (ratio.isFinite()) ratio.coerceIn(0.0, 1.0) else 0.0
                                val boundaryTime = prevTime.plusNanos(
                                    (Duration.between(prevTime, cur.time).toNanos() * fraction).roundToLong(),
                                )
                                // Altitude is interpolated when both ends are known, takes prev
                                // when only prev is known, and keeps cur's value otherwise.
                                val prevAltitude = prev.altitude
                                var altitude = cur.altitude
                                if (prevAltitude != null && altitude != null) {
                                    altitude = (altitude - prevAltitude) * fraction + prevAltitude
                                } else if (prevAltitude != null) {
                                    altitude = prevAltitude
                                }
                                val boundary = DistanceMark(boundaryTime, nextBoundary, altitude)
                                // The elevation change spans the marks from startIndex to idx,
                                // bounded by the synthetic split start and boundary marks.
                                val change = SplitMath.elevationChange(distanceMarks, startIndex, idx, splitStart, boundary)
                                routeSegments.add(
                                    SplitSegment(
                                        splitStart.time,
                                        boundaryTime,
                                        nextBoundary - splitStart.distance,
                                        false,
                                        change?.gain,
                                        change?.loss,
                                    ),
                                )
                                nextBoundary += 1000.0
                                // The next split's elevation range starts at the mark before this
                                // boundary, since the boundary lies inside that step.
                                startIndex = prevIndex
                                splitStart = boundary
                            }
                        }
                    }
                    // A trailing remainder of at least 1 m becomes a partial split. Marks ending
                    // at 5,432 m give five full splits plus a partial 432 m one; a remainder under
                    // 1 m is dropped.
                    val lastMark = distanceMarks.last()
                    val remaining = lastMark.distance - splitStart.distance
                    if (remaining >= 1.0 && routeSegments.size < 500) {
                        val change = SplitMath.elevationChange(
                            distanceMarks,
                            startIndex,
                            distanceMarks.size - 1,
                            splitStart,
                            lastMark,
                        )
                        routeSegments.add(
                            SplitSegment(splitStart.time, lastMark.time, remaining, true, change?.gain, change?.loss),
                        )
                    }
                }
                source = SplitSource.ROUTE
            } else {
                // Without route marks, the distance is cut into 1000 m pieces whose times are
                // proportional to distance. For 2,500 m over 15 minutes, that gives 0–6 min, 6–12
                // min and a partial 500 m at 12–15 min.
                val totalDistance = distance ?: 0.0
                if (SplitMath.isPositive(totalDistance)) {
                    // Spread the session duration evenly over the distance
                    val durationMillis = SessionTiming.durationMillis(session)
                    // A non-positive duration sets every estimated segment to zero length at the
                    // session start.
                    val durationNanos = if (durationMillis <= 0L) 0.0 else durationMillis * 1E06
                    val estimatedSegments = ArrayList<SplitSegment>()
                    segments = estimatedSegments
                    var covered = 0.0
                    var count = 0
                    while (covered < totalDistance && count < 500) {
                        val length = min(1000.0, totalDistance - covered)
                        // Sub-metre leftovers end the loop after the first piece, but the first
                        // piece is always added, so a total of 0.5 m yields one partial 0.5 m
                        // segment.
                        if (length < 1.0 && count > 0) break
                        val startFraction = covered / totalDistance
                        covered += length
                        val endFraction = covered / totalDistance
                        val segmentStart = session.startTime.plusNanos((startFraction * durationNanos).roundToLong())
                        val segmentEnd = session.startTime.plusNanos((endFraction * durationNanos).roundToLong())
                        estimatedSegments.add(
                            SplitSegment(segmentStart, segmentEnd, length, length < 1000.0, null, null),
                        )
                        count++
                    }
                } else {
                    segments = emptyList()
                }
                source = SplitSource.ESTIMATED
            }

            if (segments.isEmpty()) {
                SplitResult.EMPTY
            } else {
                val totalDistance = distance ?: 0.0
                val durationSeconds = SessionTiming.durationMillis(session) / 1000.0
                // Average seconds per metre, used as the reference for each split's pace delta
                val averageSecondsPerMeter: Double? = if (SplitMath.isPositive(totalDistance) && durationSeconds > 0.0) {
                    durationSeconds / totalDistance
                } else {
                    val segmentDistance = segments.sumOf { it.distance }
                    val segmentSeconds = segments.sumOf { Duration.between(it.start, it.end).toNanos() / 1E09 }
                    if (SplitMath.isPositive(segmentDistance) && segmentSeconds > 0.0) {
                        segmentSeconds / segmentDistance
                    } else {
                        null
                    }
                }
                val splits = segments.mapIndexed { index, segment ->
                    val segmentStart = segment.start
                    val segmentEnd = segment.end
                    val elapsedMillis = Duration.between(segmentStart, segmentEnd).toMillis()
                    // Estimated splits have no paused time. For other sources, each pause's
                    // overlap is summed and capped at the split's elapsed time, so overlapping
                    // pauses cannot exceed it.
                    val pausedMillis = if (source != SplitSource.ESTIMATED) {
                        val startMs = segment.start.toEpochMilli()
                        val endMs = segmentEnd.toEpochMilli()
                        if (endMs > startMs) {
                            var overlap = 0L
                            for (pause in session.pauses) {
                                val overlapStart = max(startMs, pause.start.toEpochMilli())
                                val overlapEnd = min(endMs, pause.end.toEpochMilli())
                                if (overlapEnd > overlapStart) {
                                    overlap += overlapEnd - overlapStart
                                }
                            }
                            min(overlap, endMs - startMs)
                        } else {
                            0L
                        }
                    } else {
                        0L
                    }
                    val movingMillis = (elapsedMillis - pausedMillis).coerceAtLeast(0L)
                    val movingSeconds = movingMillis / 1000.0
                    val segmentDistance = segment.distance
                    val secondsPerMeter = if (segmentDistance > 0.0 && movingSeconds > 0.0) {
                        movingSeconds / segmentDistance
                    } else {
                        null
                    }
                    // Seconds per kilometre relative to the average, positive when slower. A split
                    // at 0.30 s/m against a 0.29 s/m average gives +10.
                    val paceDelta = if (secondsPerMeter != null && averageSecondsPerMeter != null) {
                        (secondsPerMeter - averageSecondsPerMeter) * 1000.0
                    } else {
                        null
                    }
                    var hrSum = 0L
                    var hrCount = 0
                    // Averages samples in [segmentStart, segmentEnd); the early break assumes
                    // samples sorted by time.
                    for (sample in splitHrSamples) {
                        if (!sample.time.isBefore(segmentStart)) {
                            if (!sample.time.isBefore(segmentEnd)) break
                            hrSum += sample.bpm
                            hrCount++
                        }
                    }
                    // Rounded to whole bpm but kept as a Double, and null when no sample falls in
                    // the split.
                    val averageHr = if (hrCount == 0) null else (hrSum.toDouble() / hrCount).roundToLong().toDouble()
                    Split(
                        index + 1,
                        segment.distance,
                        movingMillis,
                        segmentStart,
                        segmentEnd,
                        segment.partial,
                        averageHr,
                        segment.gain,
                        segment.loss,
                        paceDelta,
                    )
                }
                SplitResult(source, splits)
            }
        }

        // Only complete splits are summarized, re-indexed from 0, with durations truncated to
        // whole seconds.
        val workoutSplits = splitSummaryResult.splits.filter { split -> !split.isPartial }

        val splitSummaries = workoutSplits.mapIndexed { i, q ->
            SplitSummary(
                index = i,
                startEpochMilli = q.startTime.toEpochMilli(),
                endEpochMilli = q.endTime.toEpochMilli(),
                durationSeconds = q.elapsedMs / 1000L,
            )
        }

        val activeDurationSec = activeSecondsTotal.toDouble()
        // Seconds per kilometre over active time; 1800 s over 5000 m gives 360.
        val avgPace = if (distanceMeters != null && distanceMeters > 0 && activeDurationSec > 0.0) {
            activeDurationSec / (distanceMeters / 1000.0)  // seconds per km
        } else null

        // --- Cadence estimation from steady route windows ---
        val cadence = if (restingHr != null && maxHr != null) {
            val cadenceType = data.exerciseType
            val weightPoints = HealthUtils.toWeightEntries(data)
            if (CadenceRules.SUPPORTED_TYPES.contains(cadenceType) && maxHr > restingHr) {
                val sorted = weightPoints.sortedBy { it.time }
                val cadencePoints = ArrayList<Double>()
                var segStartIdx = 0
                for (segEndIdx in 1 until sorted.size) {
                    val window = sorted.subList(segStartIdx, segEndIdx + 1)
                    val duration = Duration.between(window.first().time, window.last().time)
                    if (duration >= CadenceRules.MIN_SEGMENT) {
                        // The window must lie inside a single active interval
                        if (duration <= CadenceRules.MAX_SEGMENT && activeIntervals.isNotEmpty() &&
                            activeIntervals.any { !it.start.isAfter(window.first().time) && !it.end.isBefore(window.last().time) }
                        ) {
                            val windowStart = window.first().time
                            val windowEnd = window.last().time
                            // Points closer than MIN_POINT_SPACING to the last kept point are
                            // skipped, and the window's final point is always kept by identity.
                            val downsampledPoints = mutableListOf(window.first())
                            for (pt in window.drop(1)) {
                                if (Duration.between(downsampledPoints.last().time, pt.time) >= CadenceRules.MIN_POINT_SPACING) {
                                    downsampledPoints.add(pt)
                                }
                            }
                            if (downsampledPoints.last() !== window.last()) {
                                downsampledPoints.add(window.last())
                            }

                            var totalMeters = 0.0
                            for ((from, to) in downsampledPoints.zipWithNext()) {
                                totalMeters += WeightScaleUtils.distanceMeters(
                                    from.latitude, from.longitude, to.latitude, to.longitude,
                                )
                            }

                            // Metres per minute over the window
                            val pace = totalMeters / (Duration.between(windowStart, windowEnd).toMillis() / 60000.0)

                            // Type 56 and any pace above 134 use rate 0.2, but only when pace
                            // exceeds 134. Other types use 0.1 only for 50 to 100 m/min, and any
                            // other pace gives no point.
                            val candidateRate = if (cadenceType != 56 && !(pace > 134.0)) {
                                if (pace >= 50.0 && pace <= 100.0) 0.1 else null
                            } else {
                                if (pace > 134.0) 0.2 else null
                            }

                            val cadencePoint = if (candidateRate != null) {
                                val segSamples = sessionRecords.filter {
                                    !it.time.isBefore(windowStart) && !it.time.isAfter(windowEnd)
                                }
                                val segPairs = segSamples.map { sample -> Pair(sample.time, sample.bpm) }
                                val segCorr = FlowUtils.computeCorrelation(segPairs, emptyList())
                                if (segCorr != null) {
                                    // The window's correlation is expressed as a fraction of the
                                    // HR reserve and checked by the validator. With rate 0.1, pace
                                    // 80 and fraction 0.5, the point is 0.1*80/0.5 + 3.5 = 19.5.
                                    val fracSpanned = (segCorr - restingHr) / (maxHr - restingHr)
                                    if (CadenceRules.VALIDATOR.isValid(fracSpanned)) {
                                        candidateRate * pace / fracSpanned + 3.5
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            if (cadencePoint != null) {
                                cadencePoints.add(cadencePoint)
                            }
                        }
                        segStartIdx = segEndIdx
                    }
                }

                // Final cadence: average over windows (or null if insufficient data)
                if (cadencePoints.size >= 5) {
                    cadencePoints.average()
                } else null
            } else null
        } else null

        val summary = WorkoutAnalysis(
            correlationPercent = correlationInt,
            peakHeartRateBpm = peakHr,
            heartRateZoneSeconds = effortZones,
            moodImpactScore = banisterEpoc,
            minHeartRate = minHeartRate,
            maxHeartRate = maxHeartRate,
            splitSummaries = splitSummaries,
            vo2max = avgPace,
            cadence = cadence,
            heartRateSummary = null,
        )

        // Counts only records strictly after the session end, which the extended read range makes
        // available.
        val recordsAfterSession = records.count { it.timeMillis > sessionEndMillis }
        if (recordsAfterSession < 60) {
            // Not enough post-session HR data for a recovery summary
            return summary
        }
        // The full record list is passed together with the end marker, so this summary sees both
        // session and post-session samples.
        val hrSummary = HealthUtils.computeHeartRateSummary(records, sessionEndMillis, hrUnitProfile, sessionDate)
        return summary.copy(heartRateSummary = hrSummary)
    }

}
