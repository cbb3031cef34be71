package unnamed;

/** Receiver of BundleToRecordConverter case 26: the bound fromBundle that rebuilds OpenLinkHelloReply from its Bundle. */
public final class HelloReplyBundleReader {
}
