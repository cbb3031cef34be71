package unnamed;

/** A heart-rate sensor's skin contact, as the measurement's flags report it. */
public enum DetectionState {
   NOT_SUPPORTED,
   NOT_DETECTED,
   DETECTED
}
