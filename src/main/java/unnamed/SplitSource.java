package unnamed;

/**
 * Where an activity's splits come from (ActivitySummarizer): the watch's own laps, the recorded
 * route, or an estimate from the totals.
 */
public enum SplitSource {
   DEVICE_LAPS,
   ROUTE,
   ESTIMATED
}
