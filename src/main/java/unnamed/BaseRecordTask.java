/*
 * Abstract subclass of DurationFactory that adds no members of its own.
 */
package unnamed;

public abstract class BaseRecordTask extends DurationFactory {
}
