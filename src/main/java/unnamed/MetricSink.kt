package unnamed

/**
 * Where watch-only wellness metrics go (Room garmin_wellness_samples). It is the graph's binding
 * 33, which the view models read as WatchRecordRepository (the table's readers).
 */
class MetricSink(dao: WellnessDao) : WatchRecordRepository(dao)
