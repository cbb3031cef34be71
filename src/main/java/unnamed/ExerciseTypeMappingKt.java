/*
 * Turns numeric workout codes, and a map of raw values keyed by integer codes, into activity names
 * and a WorkoutRecord. exerciseName checks the second code first and falls back to the first.
 * mapToRecord reads a start time, a duration, a type and three more numbers from fixed keys and
 * converts their units. addNullableDoubles sums two optional values. Every method is static, and
 * no state is kept besides the EPOCH constant.
 */
package unnamed;

import java.time.Instant;
import java.util.LinkedHashMap;

import kotlin.math.MathKt;

public abstract class ExerciseTypeMappingKt {

  /**
   * The same instant as Instant.EPOCH, assigned once when the class loads.
   */
  public static final Instant EPOCH;

  static {
    Instant EPOCH2 = Instant.EPOCH;
    EPOCH = EPOCH2;
  }

  /**
   * Returns a name from the second code when that code is known, else a name from the first code,
   * else null; for example, (1, 1) gives treadmill, while (1, 2) gives running.
   */
  public static final String exerciseName(Integer num, Integer num2) {
    String str;
    String str2;
    // A null second code fails every test in this chain and leaves str null, so only the first
    // code decides the result.
    if (num2 != null && num2.intValue() == 1) {
      str = "treadmill";
    } else if (num2 == null || num2.intValue() != 5) {
      if (num2 == null || num2.intValue() != 6) {
        if (num2 != null && num2.intValue() == 14) {
          str = "indoor rowing";
        } else if (num2 == null || num2.intValue() != 15) {
          if (num2 == null || num2.intValue() != 16) {
            if (num2 == null || num2.intValue() != 17) {
              if (num2 == null || num2.intValue() != 18) {
                if (num2 == null || num2.intValue() != 19) {
                  if (num2 == null || num2.intValue() != 20) {
                    if (num2 == null || num2.intValue() != 43) {
                      if (num2 == null || num2.intValue() != 44) {
                        if (num2 == null || num2.intValue() != 62) {
                          if (num2 == null || num2.intValue() != 91) {
                            if (num2 == null || num2.intValue() != 94) {
                              if (num2 == null || num2.intValue() != 95) {
                                if (num2 == null || num2.intValue() != 96) {
                                  if (num2 == null || num2.intValue() != 97) {
                                    str = null;
                                  } else {
                                    str = "table tennis";
                                  }
                                } else {
                                  str = "racquetball";
                                }
                              } else {
                                str = "badminton";
                              }
                            } else {
                              str = "squash";
                            }
                          } else {
                            str = "ice hockey";
                          }
                        } else {
                          str = "breathing";
                        }
                      } else {
                        str = "pilates";
                      }
                    } else {
                      str = "yoga";
                    }
                  } else {
                    str = "strength training";
                  }
                } else {
                  str = "stretching";
                }
              } else {
                str = "open water swimming";
              }
            } else {
              str = "pool swimming";
            }
          } else {
            str = "stair climbing";
          }
        } else {
          str = "elliptical";
        }
      } else {
        str = "indoor cycling";
      }
    } else {
      str = "indoor cycling";
    }
    if (str != null) {
      return str;
    }
    // A null first code returns null here, which happens only after the second code has found no
    // match.
    if (num != null) {
      switch (num.intValue()) {
        case 1:
          str2 = "running";
          break;
        case 2:
          str2 = "cycling";
          break;
        case 4:
          str2 = "fitness equipment";
          break;
        case 5:
          str2 = "swimming";
          break;
        case 6:
          str2 = "basketball";
          break;
        case 7:
          str2 = "soccer";
          break;
        case 8:
          str2 = "tennis";
          break;
        case 9:
          str2 = "american football";
          break;
        case 10:
          str2 = "training";
          break;
        case 11:
          str2 = "walking";
          break;
        // Several codes share a name: 12 and 13 are skiing, 2 and 21 cycling, 50 and 51 softball,
        // and 19, 37, 41 and 42 paddling. Codes with no case, such as 3, 16 or 18, reach default
        // and give null.
        case 12:
        case 13:
          str2 = "skiing";
          break;
        case 14:
          str2 = "snowboarding";
          break;
        case 15:
          str2 = "rowing";
          break;
        case 17:
          str2 = "hiking";
          break;
        case 19:
          str2 = "paddling";
          break;
        case 21:
          str2 = "cycling";
          break;
        case 25:
          str2 = "golf";
          break;
        case 26:
          str2 = "paragliding";
          break;
        case 30:
          str2 = "skating";
          break;
        case 31:
          str2 = "rock climbing";
          break;
        case 32:
          str2 = "sailing";
          break;
        case 33:
          str2 = "ice skating";
          break;
        case 35:
          str2 = "snowshoeing";
          break;
        case 38:
          str2 = "surfing";
          break;
        case 37:
        case 41:
        case 42:
          str2 = "paddling";
          break;
        case 47:
          str2 = "boxing";
          break;
        case 48:
          str2 = "stair climbing";
          break;
        case 49:
          str2 = "baseball";
          break;
        case 50:
        case 51:
          str2 = "softball";
          break;
        case 53:
          str2 = "scuba diving";
          break;
        case 62:
          str2 = "hiit";
          break;
        case 69:
          str2 = "frisbee";
          break;
        case 71:
          str2 = "cricket";
          break;
        case 72:
          str2 = "rugby";
          break;
        case 73:
          str2 = "hockey";
          break;
        case 75:
          str2 = "volleyball";
          break;
        case 80:
          str2 = "martial arts";
          break;
        case 83:
          str2 = "dancing";
          break;
        default:
          str2 = null;
          break;
      }
    } else {
      return null;
    }
    return str2;
  }

  /**
   * Returns the other value when either value is null, and null only when both are null; for
   * example, (null, 2.5) gives 2.5 and (1.0, 2.5) gives 3.5.
   */
  public static final Double addNullableDoubles(Double d, Double d2) {
    if (d == null) {
      return d2;
    }
    if (d2 == null) {
      return d;
    }
    return Double.valueOf(d2 + d);
  }

  /**
   * Every value read here is cast to Long, so a value of another type under one of these keys
   * makes the cast throw ClassCastException. The second argument is a fallback end time, converted
   * the same way as the start.
   */
  public static final WorkoutRecord mapToRecord(LinkedHashMap linkedHashMap, Long l) {
    // Lookups use boxed Integer keys, so an entry stored under an equal Long key does not match.
    Long l2 = (Long) linkedHashMap.get((Object) 2);
    Instant start = l2 != null ? BaseCallback.toInstant(l2.longValue()) : null;
    // Duration in milliseconds, read from key 7 or else key 8.
    Object obj = linkedHashMap.get((Object) 7);
    if (obj == null) {
      obj = linkedHashMap.get((Object) 8);
    }
    Long durationMillis = (Long) obj;
    // Converts milliseconds to seconds as a double; for example, 90500 becomes 90.5.
    Double durationSeconds = durationMillis != null ? Double.valueOf(durationMillis.longValue() / 1000.0d) : null;
    // End is start plus the duration in milliseconds only when both are present and the duration
    // is positive; otherwise the fallback argument is used, or null. For example, 90500 ms gives
    // start plus 90500 ms, while a zero duration takes the fallback.
    Instant end = (start == null || durationSeconds == null || durationSeconds.doubleValue() <= 0.0d)
        ? (l != null ? BaseCallback.toInstant(l.longValue()) : null) :
        start.plusMillis(MathKt.roundToLong(durationSeconds.doubleValue() * 1000.0d));
    Long typeValue = (Long) linkedHashMap.get((Object) 5);
    // The type value is narrowed from long to int, and 0 is treated as no type.
    Integer num = typeValue != null ? Integer.valueOf((int) typeValue.longValue()) : null;
    if (num != null && num.intValue() == 0) {
      num = null;
    }
    // The value at key 9 is divided by 100, so 1234 becomes 12.34; the values at keys 21 and 11
    // become doubles unchanged.
    Long valueAt9 = (Long) linkedHashMap.get((Object) 9);
    Long valueAt21 = (Long) linkedHashMap.get((Object) 21);
    Long valueAt11 = (Long) linkedHashMap.get((Object) 11);
    // Duration in seconds is rounded with roundToLong, which rounds ties up, so 90.5 becomes 91.
    return new WorkoutRecord(start, end, durationSeconds != null ? Long.valueOf(MathKt.roundToLong(durationSeconds.doubleValue())) : null,
        valueAt9 != null ? Double.valueOf(valueAt9.longValue() / 100.0d) : null,
        valueAt21 != null ? Double.valueOf(valueAt21.longValue()) : null,
        valueAt11 != null ? Double.valueOf(valueAt11.longValue()) : null,
        num, 1155);
  }
}
