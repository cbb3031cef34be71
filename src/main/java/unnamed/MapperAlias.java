/*
 * Adds no members; it is DelegatingMapper under a second name.
 */
package unnamed;

public interface MapperAlias extends DelegatingMapper {
}
