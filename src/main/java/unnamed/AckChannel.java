package unnamed;

/**
 * The channel a suspended transfer keeps in its frame (ResumeState.decoder and the ackChannel /
 * flowState fields of other frames). No file reads a member of it; its body is not in the tree.
 */
public class AckChannel {
}
