/*
 * Subclass of TableReader that declares no members of its own.
 */
package unnamed;

public final class EmptyTarget extends TableReader { }
