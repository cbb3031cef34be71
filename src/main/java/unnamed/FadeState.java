/*
 * Mutable fade timing and level values, with levelAt mapping a time in milliseconds to a level.
 */
package unnamed;

public final class FadeState {
    public long stoppedAt;
    public float targetLevel;
    public int durationMs;
    public short fadeInMs;
    public short fadeOutMs;
    public float startVolume;
    public float endVolume;
    public long startedAt;
    public long endedAt;

    public final float levelAt(long atMillis) {
        if (atMillis < this.startedAt) return 0.0f;
        // A negative stoppedAt means no stop has happened yet. For example, fadeInMs 200 at 100 ms
        // after start gives 0.5 × 0.5 = 0.25.
        if (this.stoppedAt < 0L || atMillis < this.stoppedAt) {
            return (0.5f * RangeUtils.clamp(((float) (atMillis - this.startedAt)) / this.fadeInMs, 0.0f, 1.0f));
        }
        return RangeUtils.clamp(((float) (atMillis - this.stoppedAt)) / this.durationMs, 0.0f, 1.0f) * this.targetLevel + (1.0f - this.targetLevel);
    }
}
