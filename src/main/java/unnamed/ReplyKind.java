package unnamed;

/** How a command's reply classifier judges one reply line. */
public abstract class ReplyKind {
}
