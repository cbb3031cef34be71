/*
 * Declares one step of a chain: next returns the following Chainable.
 */
package unnamed;

public interface Chainable {
    Chainable next();
}
