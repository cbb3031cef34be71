package unnamed;

/**
 * A message header RetryingContinuation keeps across a suspension of ContentLoader.load. No file
 * reads a member of it; its body is not in the tree.
 */
public class MessageHeader {
}
