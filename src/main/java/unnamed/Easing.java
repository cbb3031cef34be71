package unnamed;

/** Maps a value against two bounds (OffsetEasing shifts the value and the upper bound before delegating). */
public interface Easing {
   float transform(float value, float lower, float upper);
}
