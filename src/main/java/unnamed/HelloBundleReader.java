package unnamed;

/** Receiver of BundleToRecordConverter case 19: the bound fromBundle that rebuilds OpenLinkHello from its Bundle. */
public final class HelloBundleReader {
}
