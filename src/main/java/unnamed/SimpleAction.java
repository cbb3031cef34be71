/*
 * Base for actions that subclasses run through a no-argument perform.
 */
package unnamed;

public abstract class SimpleAction {
    public abstract void perform();
}
