/*
 * Contract with two mapping operations: map transforms a value alone, and mapWith transforms it
 * given a MappingContext.
 */
package unnamed;

public interface ResultCallback2 {
    Object map(Object value);

    Object mapWith(MappingContext context, Object value);
}
