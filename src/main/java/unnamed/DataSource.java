/*
 * Marks a DelegatingMapper that can also hand out its SourceHandle.
 */
package unnamed;

public interface DataSource extends DelegatingMapper {

    SourceHandle getSource();
}
