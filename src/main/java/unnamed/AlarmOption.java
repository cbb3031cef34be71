package unnamed;

/** A watch alarm's option (LocalTime2.option); a new alarm has none. */
public enum AlarmOption {
   NONE
}
