/*
 * A final ListAdapter2 subclass that adds no members of its own.
 */
package unnamed;

public final class FallbackAdapter extends ListAdapter2 {
}
