/*
 * Immutable workout status made of a pause flag and change time, a stopping flag and stop time, a
 * ran flag and the last recording state, which may be null. copy builds a changed instance from a
 * bit mask, and equals, hashCode and toString cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutState {
    public final boolean paused;
    public final long changedAtMillis;
    public final boolean stopping;
    public final long stoppedAtMillis;
    public final boolean ran;
    public final OpenLinkRecordingState last;


    /**
     * The ackGuess argument is stored as changedAtMillis.
     */
    public WorkoutState(boolean paused, long ackGuess, boolean stopping, long stoppedAtMillis, boolean ran, OpenLinkRecordingState last) {
        this.paused = paused;
        this.changedAtMillis = ackGuess;
        this.stopping = stopping;
        this.stoppedAtMillis = stoppedAtMillis;
        this.ran = ran;
        this.last = last;
    }

    /**
     * Each set bit in n keeps the old field, and each clear bit takes the argument. stopping and
     * ran have no argument and become true when their bits, 0x4 and 0x10, are clear. For example,
     * n = 0x3D keeps everything except changedAtMillis, while n = 0 replaces paused, both times
     * and last, and sets stopping and ran to true.
     */
    public static WorkoutState copy(WorkoutState workoutState, boolean paused, long changedAtMillis, long stoppedAtMillis, OpenLinkRecordingState last, int n) {
        boolean paused2 = paused;
        if ((n & 0x1) != 0) paused2 = workoutState.paused;
        long changedAt = changedAtMillis;
        if ((n & 0x2) != 0) changedAt = workoutState.changedAtMillis;
        boolean stopping = true;
        if ((n & 0x4) != 0) stopping = workoutState.stopping;
        long stopTime = stoppedAtMillis;
        if ((n & 0x8) != 0) stopTime = workoutState.stoppedAtMillis;
        boolean finished = true;
        if ((n & 0x10) != 0) finished = workoutState.ran;
        OpenLinkRecordingState lastData = last;
        if ((n & 0x20) != 0) lastData = workoutState.last;
        return new WorkoutState(paused2, changedAt, stopping, stopTime, finished, lastData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WorkoutState)) return false;
        WorkoutState other = (WorkoutState)obj;
        if (this.paused != other.paused) return false;
        if (this.changedAtMillis != other.changedAtMillis) return false;
        if (this.stopping != other.stopping) return false;
        if (this.stoppedAtMillis != other.stoppedAtMillis) return false;
        if (this.ran != other.ran) return false;
        return Intrinsics.areEqual(this.last, other.last);
    }

    @Override
    public final int hashCode() {
        int n = Boolean.hashCode(this.paused) * 31;
        n = FloatMath.hashBoolean(HashUtil.hashLong(FloatMath.hashBoolean(HashUtil.hashLong(n, 31, this.changedAtMillis), 31, this.stopping), 31, this.stoppedAtMillis), 31, this.ran);
        OpenLinkRecordingState openLinkRecordingState = this.last;
        // last may be null, in which case it adds 0 to the hash.
        return n + ((openLinkRecordingState == null) ? 0 : openLinkRecordingState.hashCode());
    }

    @Override
    public final String toString() {
        return "Workout(paused=" + this.paused + ", changedAtMillis=" + this.changedAtMillis + ", stopping=" + this.stopping + ", stoppedAtMillis=" + this.stoppedAtMillis + ", ran=" + this.ran + ", last=" + this.last + ")";
    }
}
