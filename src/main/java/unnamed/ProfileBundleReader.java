package unnamed;

/** Receiver of BundleToRecordConverter case 22: the bound fromBundle that rebuilds OpenLinkProfile from its Bundle. */
public final class ProfileBundleReader {
}
