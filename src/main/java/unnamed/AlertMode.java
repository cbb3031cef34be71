package unnamed;

/** How a watch alarm alerts (LocalTime2.alertMode); a new alarm sounds and vibrates. */
public enum AlertMode {
   SOUND_AND_VIBRATION
}
