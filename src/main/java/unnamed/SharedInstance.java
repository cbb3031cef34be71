/*
 * A BaseEvent subtype that adds no state of its own, with one shared instance created when the
 * class loads and exposed as INSTANCE.
 */
package unnamed;

public final class SharedInstance extends BaseEvent {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
