package unnamed;

/**
 * This is a single-method interface, so a lambda can implement map.
 */
public interface ResultMapper {
    cu0 map(yo3 result);
}
