package unnamed

/** Where watch-only wellness metrics go (Room garmin_wellness_samples). */
class MetricSink(@JvmField val dao: WellnessDao)
