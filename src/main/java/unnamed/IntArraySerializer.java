/*
 * Array serializer for primitive int arrays. Decoding grows an IntArrayBuilder one element at a
 * time, and encoding writes each int at its index. toBuilder wraps an existing array so decoding
 * can append to it, and empty supplies the zero-length array.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class IntArraySerializer extends ArraySerializer {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntTypeInfo.INSTANCE);

    public IntArraySerializer(KSerializer serializerContext) {
        super(serializerContext);
    }

    @Override
    public final void addElement(NavEntryState navEntryState, int i, Object obj) {
        IntArrayBuilder intArrayBuilder = (IntArrayBuilder)obj;
        intArrayBuilder.getClass();
        // The decoded element comes from requireArgument and is cast to Integer, so a non-integer
        // value throws ClassCastException.
        int value = (Integer) navEntryState.requireArgument();
        // Called before the buffer write, which uses position as the next free slot and then
        // advances it by one.
        BuilderUtils.prepareAppend(intArrayBuilder);
        int[] intArray = intArrayBuilder.buffer;
        int index = intArrayBuilder.position++;
        intArray[index] = value;
    }

    @Override
    public final int getSize(Object obj) {
        int[] array = (int[])obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[])obj;
        array.getClass();
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder takes the given array itself as its buffer, with position at its end, so new
        // elements append after the existing ones.
        intArrayBuilder.buffer = array;
        intArrayBuilder.position = array.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final void writeElements(Encoder encoder, Object obj, int size) {
        int[] array = (int[])obj;
        array.getClass();
        // Only the first size elements are written, each preceded by beginElement with its index.
        for (int i = 0; i < size; i++) {
            int j = array[i];
            encoder.beginElement(descriptor, i);
            encoder.encodeInt(j);
        }
    }
}
