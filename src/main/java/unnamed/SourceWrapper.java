/*
 * Adapts a DataSource to AbstractSource and keeps it in the public source field.
 */
package unnamed;

public final class SourceWrapper extends AbstractSource {

    public final DataSource source;

    public SourceWrapper(DataSource source) {
        this.source = source;
    }

}
