/*
 * Serializes one fixed object as a structure with no elements. On decoding it checks that the
 * structure is empty and hands back that same object. The serial descriptor is built lazily in
 * PUBLICATION mode from the serial name and this serializer, and every encode and decode goes
 * through getDescriptor. The three-argument constructor runs the two-argument one first, then
 * swaps the default empty annotation list for the given array.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class AnnotatedSerializer implements KSerializer {
    public final Object value;
    /**
     * Not final because the three-argument constructor replaces it after delegating; until then it
     * holds EmptyItems.INSTANCE.
     */
    public List annotations;
    public final Lazy descriptorLazy;

    public AnnotatedSerializer(String serialName, Object obj, Annotation[] annotations) {
        this(obj, serialName);
        // Arrays.asList gives a fixed-size view backed by the caller's array, so later writes to
        // that array show through this list.
        List list = Arrays.asList(annotations);
        list.getClass();
        this.annotations = list;
    }

    public AnnotatedSerializer(Object obj, String serialName) {
        // Throws NullPointerException on a null object before any field is set.
        obj.getClass();
        this.value = obj;
        this.annotations = EmptyItems.INSTANCE;
        LazyInitializer initializer = new LazyInitializer(serialName, this, (byte) 6);
        this.descriptorLazy = FitEncoder.lazy(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encode(encoder, value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public final void encode(Encoder encoder, Object value) {
        // Checks value and descriptor for null, then writes an empty structure: no element.
        value.getClass();
        getDescriptor().getClass();
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }

    public final Object decode(Decoder input) {
        getDescriptor().getClass();
        CompositeDecoder decoder = input.beginStructure(getDescriptor());
        int i = decoder.decodeElementIndex(getDescriptor());
        // Any index other than -1, which is CompositeDecoder.DECODE_DONE, means the input carried
        // an element this empty shape cannot hold, so decoding fails rather than skipping it.
        if (i != -1) {
            throw new SerializationError(HashUtil.concat("Unexpected index ", i));
        } else {
            decoder.endStructure(getDescriptor());
            // Returns the stored instance itself, so every successful decode yields the object
            // this serializer was built with.
            return value;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptorLazy.getValue();
    }
}
