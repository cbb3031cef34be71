package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class AnnotatedSerializer implements KSerializer {
    public final Object value;
    public List annotations;
    public final LazyValue descriptorLazy;

    /**
     * Delegates first, then replaces the default empty list with a fixed-size list view of the
     * given annotations.
     */
    public AnnotatedSerializer(String serialName, Object obj, Annotation[] annotations) {
        this(obj, serialName);
        List list = Arrays.asList(annotations);
        list.getClass();
        this.annotations = list;
    }

    public AnnotatedSerializer(Object obj, String serialName) {
        obj.getClass();
        this.value = obj;
        this.annotations = EmptyItems.INSTANCE;
        LazyInitializer initializer = new LazyInitializer(serialName, this, (byte) 6);
        // The descriptor is built on the first getDescriptor() call, not in the constructor.
        this.descriptorLazy = FitEncoder.lazy(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final void encode(ValueEncoder encoder, Object value) {
        // Only checks value and descriptor for null; no element is written.
        value.getClass();
        getDescriptor().getClass();
        getDescriptor().getClass();
    }

    @Override
    public final Object decode(NavEntryState decoder) {
        getDescriptor().getClass();
        // The descriptor has no elements to read, so any index other than -1 is an error; the
        // stored value is returned as is.
        int i = decoder.findNextKeyIndex(getDescriptor());
        if (i != -1) {
            throw new SerializationError(HashUtil.concat("Unexpected index ", i));
        } else {
            return value;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptorLazy.getValue();
    }
}
