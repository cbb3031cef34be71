/*
 * Immutable state holding a device id, a send stage and a send result, any of which may be null.
 * Equality and hash cover all three fields, with the hash built as ((id * 31) + stage) * 31 +
 * result and nulls counting as 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WatchFileSendUiState {
    public final String sendingDeviceId;
    public final SendStage stage;
    public final SendStatus result;

    /**
     * Mask bit 1 drops the device id and bit 4 drops the result, while stage is always null here;
     * mask 5 gives all nulls and mask 0 keeps both arguments.
     */
    public WatchFileSendUiState(String deviceId, SendStatus result, int mask) {
        this((mask & 1) != 0 ? null : deviceId, null, (mask & 4) != 0 ? null : result);
    }

    public final boolean hasDeviceId() {
        return this.sendingDeviceId != null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WatchFileSendUiState)) {
            return false;
        }
        WatchFileSendUiState otherState = (WatchFileSendUiState) other;
        return Intrinsics.areEqual(this.sendingDeviceId, otherState.sendingDeviceId) &&
                this.stage == otherState.stage &&
                Intrinsics.areEqual(this.result, otherState.result);
    }

    public final int hashCode() {
        String str = this.sendingDeviceId;
        int hash = str == null ? 0 : str.hashCode();
        int stageHash = this.stage == null ? 0 : this.stage.hashCode();
        int resultHash = this.result == null ? 0 : this.result.hashCode();
        return resultHash + ((stageHash + (hash * 31)) * 31);
    }

    public final String toString() {
        return "WatchFileSendUiState(sendingDeviceId=" + this.sendingDeviceId + ", stage=" + this.stage + ", result=" + this.result + ")";
    }

    public WatchFileSendUiState(String sendingDeviceId, SendStage stage, SendStatus result) {
        this.sendingDeviceId = sendingDeviceId;
        this.stage = stage;
        this.result = result;
    }
}
