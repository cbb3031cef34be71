package unnamed;

/**
 * The default instance SharedInstances creates once. No file in the tree reads a member of it and
 * its body is not in the tree, so it is a plain marker class.
 */
public final class InstanceDefaults {
}
