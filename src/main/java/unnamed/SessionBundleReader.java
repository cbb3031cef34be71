package unnamed;

/** Receiver of BundleToRecordConverter case 21: the bound fromBundle that rebuilds OpenLinkLiveSubscription from its Bundle. */
public final class SessionBundleReader {
}
