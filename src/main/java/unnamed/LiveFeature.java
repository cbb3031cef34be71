package unnamed;

/**
 * The live readings the watch can stream to the phone; the Garmin companion offers these two
 * (GarminCompanionManager.SUPPORTED_METRICS).
 */
public enum LiveFeature {
   HEART_RATE,
   STEPS
}
