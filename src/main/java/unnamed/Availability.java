/*
 * Defines an object that can report whether it is available.
 */
package unnamed;

public interface Availability {
    boolean isAvailable();
}
