package unnamed;

/** Receiver of BundleToRecordConverter case 23: the bound fromBundle that rebuilds OpenLinkRecordingRequest from its Bundle. */
public final class RecordBundleReader {
}
