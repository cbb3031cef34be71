package unnamed;

/**
 * The data source StateHolder4 is given and stores. No file calls a member of it, so it is a type
 * with no members.
 */
public interface DataSourceHandle {
}
