/*
 * Immutable display state for one scale card, with value equality and hashing over all five
 * fields, in which the id and last weigh-in time may be null.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleCardState {
    public final String deviceId;
    public final String name;
    public final ListeningState status;
    public final boolean wokenBySystem;
    public final Instant lastWeighInAt;

    public ScaleCardState(String deviceId, String name, ListeningState status, boolean wokenBySystem, Instant lastWeighInAt) {
        // Only status is null-checked here; deviceId and lastWeighInAt may be null and are handled
        // as such in equals and hashCode.
        status.getClass();

        this.deviceId = deviceId;
        this.name = name;
        this.status = status;
        this.wokenBySystem = wokenBySystem;
        this.lastWeighInAt = lastWeighInAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaleCardState)) {
            return false;
        }
        ScaleCardState scaleCardState = (ScaleCardState) other;
        // The nullable fields go through Intrinsics.areEqual, which counts two nulls as equal.
        return Intrinsics.areEqual(this.deviceId, scaleCardState.deviceId)
               && this.name.equals(scaleCardState.name)
               && this.status == scaleCardState.status
               && this.wokenBySystem == scaleCardState.wokenBySystem
               && Intrinsics.areEqual(this.lastWeighInAt, scaleCardState.lastWeighInAt);
    }

    @Override
    public final int hashCode() {
        String id = this.deviceId;
        // A null id and a null instant each contribute 0; the outline helpers fold name and the
        // woken flag into the running 31-based sum between them, with status added along the way.
        int nameHash = HashOutlines.d((id == null
                                       ? 0
                                       : id.hashCode()) * 31, 31, this.name);
        int flagHash = CodeOutlines.d((this.status.hashCode() + nameHash) * 31, 31, this.wokenBySystem);
        return flagHash + (this.lastWeighInAt == null
                           ? 0
                           : this.lastWeighInAt.hashCode());
    }

    @Override
    public final String toString() {
        return "ScaleCardState(deviceId=" + this.deviceId + ", name=" + this.name + ", status=" + this.status + ", wokenBySystem=" + this.wokenBySystem + ", lastWeighInAt=" + this.lastWeighInAt + ')';
    }
}
