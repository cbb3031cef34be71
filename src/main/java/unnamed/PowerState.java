package unnamed;

/**
 * A minute's sleep state read from its one-letter code (ConversionUtils2.charToPowerState): 'W'
 * awake, 'S' asleep (light), anything else unknown.
 */
public enum PowerState {
   UNKNOWN,
   AWAKE,
   LIGHT
}
