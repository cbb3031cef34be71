package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * The live readings the watch can stream to the phone; the Garmin companion offers these two
 * (GarminCompanionManager.SUPPORTED_METRICS).
 */
public enum LiveFeature {
   HEART_RATE,
   STEPS;

   /**
    * Each feature's code on the watch's link. The code gives none: a feature has a code only once
    * one is supplied here, and a feature without one is not sent (WatchLink.toggleLive).
    */
   public static final Map<LiveFeature, Integer> CODES = new EnumMap<>(LiveFeature.class);

   public Integer getCode() {
      return CODES.get(this);
   }
}
