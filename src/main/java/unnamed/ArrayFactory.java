package unnamed;

import java.util.Map;

/**
 * kind 0 creates a Map array and any other value creates a KeyValue array. The length always
 * equals the number of descriptors, and every element starts null.
 */
public final class ArrayFactory implements FlowSource {
    public final byte kind;
    public final ElementDescriptor[] descriptors;

    public ArrayFactory(ElementDescriptor[] descriptors, byte kind) {
        this.kind = kind;
        this.descriptors = descriptors;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new Map[this.descriptors.length];
            default:
                return new KeyValue[this.descriptors.length];
        }
    }
}
