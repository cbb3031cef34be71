package unnamed;

/**
 * Forwards a sync session's progress report to the sync's listener as the {@link Status} the
 * request gate keeps (TaggedFunction kind 22's body, moved here; the merged class calls it).
 */
public final class SyncProgress {
    private SyncProgress() {
    }

    public static void forward(StatusUpdate statusUpdate, kotlin.jvm.functions.Function1<Object, ?> valueCallback) {
                StatusPhase phase = statusUpdate.phase;
                // Phases with ordinals 3 and 4 map to no stage and send nothing; an ordinal above
                // 4 fails.
                SyncStage stage;
                switch (phase.ordinal()) {
                    case 0:
                        stage = SyncStage.HANDSHAKE;
                        break;
                    case 1:
                        stage = SyncStage.LISTING;
                        break;
                    case 2:
                        stage = SyncStage.DOWNLOADING;
                        break;
                    case 3:
                    case 4:
                        stage = null;
                        break;
                    default:
                        WhenErrors.noBranchMatched();
                        return;
                }
                // first is not used by this kind; second may be null, and then nothing is sent.
                if (stage != null && valueCallback != null) {
                    valueCallback.invoke(new Status(stage, statusUpdate.progress, statusUpdate.total));
                }
    }
}
