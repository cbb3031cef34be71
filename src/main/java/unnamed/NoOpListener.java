/*
 * Event implementation declaring no members of its own.
 */
package unnamed;

public final class NoOpListener implements Event {}
