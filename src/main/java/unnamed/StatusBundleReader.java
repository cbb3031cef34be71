package unnamed;

/** Receiver of BundleToRecordConverter case 24: the bound fromBundle that rebuilds OpenLinkRecordingState from its Bundle. */
public final class StatusBundleReader {
}
