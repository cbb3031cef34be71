/*
 * NestedSource subclass that adds nothing; it only passes byteSource to the superclass
 * constructor.
 */
package unnamed;

public final class NestedSourceWrapper extends NestedSource {

    public NestedSourceWrapper(ByteSource byteSource) {
        super(byteSource);
    }
}
