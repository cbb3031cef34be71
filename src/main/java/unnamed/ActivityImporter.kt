/*
 * Turns watch FIT activity files into activity summaries and writes them through the write
 * repository, returning counts and failed activities in a SyncResult. importActivities keeps only
 * ACTIVITY sources and reads the body profile once. It then converts each file with
 * convertActivity, checks write permissions for each summary, and writes the survivors as one
 * batch, retrying one by one if the batch fails. The body-profile preferences link the two steps:
 * convertActivity reads the favorite and last exercise types, and importActivities stores the last
 * one after a successful write, so earlier imports steer how later files are typed. Cancellation
 * is rethrown wherever exceptions are caught.
 */
package unnamed

import androidx.core.content.edit
import java.security.MessageDigest
import java.time.Duration
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

class ActivityImporter(
	val importStore: ActivityWriteRepository,
	val settings: SettingsAdapter,
	val importContext: ImportContext,
	val bodyProfileSource: ProfileStore,
) {
	/**
	 * With nothing pending, an empty SyncResult is returned and the profile is not read.
	 */
	suspend fun importActivities(activities: List<ActivityFile>): SyncResult = run {
		val pending = activities.filter { it.info.source == PendingValueType.ACTIVITY }
		if (pending.isEmpty()) {
			SyncResult()
		} else {
			val bodyProfile = readBodyProfile()
			var imported = 0
			var calorieFallbacks = 0
			val rejected = mutableListOf<ActivityFile>()
			// A set, so a permission needed by several activities is reported once.
			val missingPermissions = mutableSetOf<kotlin.Any>()
			val importFailed = mutableListOf<ActivityFile>()

			val converted = ArrayList<Pair<ActivityFile, ActivitySummary>>()
			// An activity whose conversion throws or returns null is only logged and lands in no
			// result list.
			pending.forEach { activity ->
				val entry = try {
					convertActivity(activity, bodyProfile)
				} catch (e: CancellationException) {
					throw e
				} catch (e: Exception) {
					Logger.e(e) {
						"[GARMIN-IMPORT] activity index=${activity.info.index} did not convert: $e"
					}
					null
				}

				if (entry == null) {
					Unit
				} else {
					val summary = entry.summary
					try {
						// Permission is checked per summary before anything is written, so an
						// activity rejected here never reaches the batch.
						if (!importStore.hasPermissions(summary)) {
							Logger.e {
								"[GARMIN-IMPORT] activity index=${activity.info.index} " +
									"skipped: write permissions are missing"
							}
							rejected += activity
							missingPermissions.addAll(importStore.requiredPermissions(summary))
							return@forEach
						}
					} catch (e: CancellationException) {
						throw e
					} catch (e: Exception) {
						Logger.e(e) {
							"[GARMIN-IMPORT] permission check failed: $e"
						}
						// A failing permission lookup counts as an import failure, not a
						// rejection.
						importFailed += activity
						return@forEach
					}
					converted += activity to summary
					// Counted once the activity is queued, even if its write later fails.
					if (entry.calories is CalorieFallback) {
						calorieFallbacks += 1
					}
				}
			}

			if (converted.isNotEmpty()) {
				try {
					// The batch counts as fully imported only when this call returns;
					// FatalImportException aborts the whole import on both paths.
					importStore.writeActivityEntries(converted.map { it.second })
					imported = converted.size
				} catch (e: CancellationException) {
					throw e
				} catch (e: FatalImportException) {
					throw e
				} catch (e: Exception) {
					Logger.e(e) {
						"[GARMIN-IMPORT] activity batch failed, retrying singly: $e"
					}
					// Example: three queued, batch throws, the second single write fails, giving
					// imported 2 and that activity in importFailed.
					converted.forEach { (activity, summary) ->
						try {
							importStore.writeActivityEntry(summary)
							imported += 1
						} catch (singleError: CancellationException) {
							throw singleError
						} catch (singleError: FatalImportException) {
							throw singleError
						} catch (singleError: Exception) {
							Logger.e(singleError) {
								"[GARMIN-IMPORT] activity write failed: $singleError"
							}
							importFailed += activity
						}
					}
				}
			}

			if (imported > 0) {
				settings.bodyProfilePrefs.prefs.edit {
					putInt(
						"last_activity_exercise_type",
						converted.last { c -> importFailed.none { it === c.first } }.second.exerciseType.toInt(),
					)
				}
				Logger.i { "[GARMIN-IMPORT] wrote $imported watch activities" }
			}

			SyncResult(
				imported = imported,
				rejected = rejected,
				missingPermissions = missingPermissions,
				importFailed = importFailed,
				calorieFallback = calorieFallbacks,
			)
		}
	}

	/**
	 * Throws IllegalArgumentException for oversized or unparsable files; returns null when there
	 * is no imported time range or content key, the range is empty, or it spans more than seven
	 * days.
	 */
	fun convertActivity(activity: ActivityFile, bodyProfile: BodyMetrics?): ConvertedActivity? = run {
		val bytes = activity.bytes
		val fileName = "${activity.info.source.name}_${activity.info.index}.fit"
		// 15 MiB
		if (bytes.size > 15_728_640) {
			throw IllegalArgumentException("Activity file is too large.")
		} else {
			val parsed = runCatching {
				if (AppHelpers.isFitFileAt(0, bytes) || fileName.substringAfterLast('.', "").equals("fit", ignoreCase = true)) {
					Utils.parseFitFile(fileName, bytes)
				} else {
					throw IllegalArgumentException("Activity file is not a FIT file.")
				}
			}.getOrElse { error ->
				if (error is IllegalArgumentException) throw error
				throw IllegalArgumentException("Activity file is not a valid FIT file.", error)
			}
			val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
			// The content key is built from the first 12 bytes of the file's SHA-256 digest.
			val withKey = parsed.copy(
				contentKey = digest.take(12).joinToString(separator = "") { value ->
					"%02x".format(value.toInt() and 0xff)
				},
			)
			val hasPoints = withKey.points.isNotEmpty()
			// A file with route points may only take watch types; if that leaves none, every type
			// is offered again.
			val availableExerciseTypes = ExerciseTypes.all.filterNot {
				hasPoints && !it.isWatchType
			}
			val exerciseTypes = availableExerciseTypes
				.ifEmpty { ExerciseTypes.all }
			// Prefer the favorite exercise type, then the last imported one, as long as it is still available.
			val prefs = settings.bodyProfilePrefs.prefs
			// Int.MIN_VALUE marks a missing preference; a stored code that is no longer offered is
			// ignored, falling back to the last type and then to the first offered one.
			val favoriteExerciseType = prefs.getInt("favorite_activity_exercise_type", Int.MIN_VALUE)
				.takeIf { it != Int.MIN_VALUE }
				?.takeIf { code -> exerciseTypes.any { it.code.toInt() == code } }
			val activityExerciseType = favoriteExerciseType
				?: prefs.getInt("last_activity_exercise_type", Int.MIN_VALUE)
					.takeIf { it != Int.MIN_VALUE }
					?.takeIf { code -> exerciseTypes.any { it.code.toInt() == code } }
			val exerciseType = exerciseTypes
				.firstOrNull { activityExerciseType != null && it.code.toInt() == activityExerciseType }
				?: exerciseTypes.first()
			val contentKey = withKey.contentKey
			if (withKey.hasImportedTimeRange && contentKey != null) {
				val distanceMeters = withKey.distanceMeters
				val sourceFileName = withKey.fileName
				val parsedName = withKey.name
				val streams = withKey.sensorSamples

				val type = withKey.type?.lowercase()?.trim().orEmpty()
				val hint = listOfNotNull(parsedName, sourceFileName).joinToString(" ").lowercase()
				val typeCode = type.takeIf { it.isNotEmpty() }?.let { exerciseCodeFromText(it) }
				// A type text that maps to nothing or to 0 falls back to the name and file name;
				// if that also fails, the 0 is kept.
				val rawCode = if (typeCode == null || typeCode == 0) {
					exerciseCodeFromText(hint) ?: typeCode
				} else {
					typeCode
				}
				// Order: the parsed code if allowed, then the preferred type, then the first
				// allowed type of all.
				val parsedType = ExerciseTypes.all
					.firstOrNull { rawCode != null && it.code.toInt() == rawCode && (!hasPoints || it.isWatchType) }
					?: exerciseType.takeIf { !hasPoints || it.isWatchType }
					?: ExerciseTypes.all.first { !hasPoints || it.isWatchType }
				if (hasPoints && !parsedType.isWatchType) null
				else {
					// The start is the earliest of the file start, the first point and the
					// earliest sample.
					val importedStart = listOfNotNull(
						withKey.startTime,
						withKey.points.firstOrNull()?.time,
						streams.timestamps().minOrNull(),
					).min()
					// The end is exclusive, so the last point and sample are padded by one second.
					val importedEnd = listOfNotNull(
						withKey.endTime,
						withKey.points.lastOrNull()?.time?.plusSeconds(1),
						streams.timestamps().maxOrNull()?.plusSeconds(1),
					).max()
					if (!importedStart.isBefore(importedEnd)) null
					else {
						val durationMinutes = Duration.between(importedStart, importedEnd).toMinutes()
						// Seven days is 10080 minutes.
						if (durationMinutes > 7L * 24L * 60L) null
						else {
							val activeFromFile = withKey.activeCaloriesKcal?.takeIf { it > 0.0 }
							val totalFromFile = withKey.totalCaloriesKcal?.takeIf { it > 0.0 }

							// Samples outside the imported range are dropped, so each series
							// matches the written interval.
							val heartSeries = streams.heartRate
								.filter { isWithin(it.time, importedStart, importedEnd) }
							val paceSeries = streams.pace
								.filter { isWithin(it.time, importedStart, importedEnd) }
							val cadenceSeries = streams.cadence
								.filter { isWithin(it.time, importedStart, importedEnd) }
							val speedSeries = streams.speed
								.filter { isWithin(it.time, importedStart, importedEnd) }
							val powerSeries = streams.power
								.filter { isWithin(it.time, importedStart, importedEnd) }
							val sampleStreams = SensorSamples(
								heartRate = heartSeries,
								pace = paceSeries,
								cadence = cadenceSeries,
								speed = speedSeries,
								power = powerSeries,
							)

							// Calories are only estimated when the file has none and a body profile is known.
							val calorieSource =
								if (activeFromFile == null && totalFromFile == null && bodyProfile != null) {
									calculateActivityCalories(
										exerciseType = parsedType.code,
										durationMinutes = durationMinutes.coerceAtLeast(1L).toDouble(),
										averageHeartRate = averageHeartRateOf(
											heartSeries.map { it.time to it.value },
											emptyList(),
										),
										profile = bodyProfile,
										date = importedStart.atZone(ZoneId.systemDefault()).toLocalDate(),
										distanceMeters = distanceMeters.takeIf { it > 0.0 },
									)
								} else {
									null
								}
							// Only a CalorieEstimate supplies fallback numbers; any other result
							// leaves calories null.
							val fallbackCalories = calorieSource as? CalorieEstimate

							val activeCalories = activeFromFile
								?: fallbackCalories?.activeKcal?.roundToInt()?.coerceAtLeast(1)?.toDouble()
							val totalCalories = totalFromFile
								?: fallbackCalories?.totalKcal?.roundToInt()?.coerceAtLeast(1)?.toDouble()
							// The title is the parsed name, then the file name without its
							// extension, then the type's default title.
							val title = parsedName
								?: sourceFileName?.substringBeforeLast('.')
								?: parsedType.defaultTitle

							val summary = ActivitySummary(
								exerciseType = parsedType.code,
								startDate = importedStart,
								endDate = importedEnd,
								title = title,
								notes = null,
								route = withKey.points,
								distanceMeters = distanceMeters.takeIf { parsedType.supportsDistance && it > 0.0 },
								elevationGainMeters = withKey.elevationGainMeters
									.takeIf { parsedType.supportsElevation && it > 0.0 },
								activeCaloriesKcal = activeCalories
									?.takeIf { totalCalories == null || it <= totalCalories },
								totalCaloriesKcal = totalCalories,
								samples = sampleStreams,
								contentKey = contentKey,
							)
							ConvertedActivity(summary, calorieSource)
						}
					}
				}
			} else null
		}
	}

	/**
	 * A failed profile read only disables calorie estimates; the import still goes ahead.
	 */
	suspend fun readBodyProfile(): BodyMetrics? =
		try {
			bodyProfileSource.load()
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			Logger.e(e) {
				"[GARMIN-IMPORT] could not read the body profile, so no calorie estimates: $e"
			}
			null
		}
}
