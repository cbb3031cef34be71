package unnamed;

/** Receiver of BundleToRecordConverter case 20: the bound fromBundle that rebuilds SessionSnapshot from its Bundle. */
public final class SubscriptionBundleReader {
}
