package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the job. With kind 0, count is the element count and source and extra are the name
 * and structure. With kind 1, they are the id, callback and time.
 */
public final class SerialDescriptorBuilder implements Function0 {
    public final byte kind;
    public final int count;
    public final Object source;
    public final Object extra;

    public SerialDescriptorBuilder(int count, String serialName, EnumSerialStructure structure) {
        this.kind = 0;
        this.count = count;
        this.source = serialName;
        this.extra = structure;
    }

    public SerialDescriptorBuilder(ValueCallback callback, int id, LocalTime2 offset) {
        this.kind = 1;
        this.source = callback;
        this.count = id;
        this.extra = offset;
    }

    @Override
    public final Object invoke() {
        SerialDescriptor[] descriptors;
        Object result;
        label38: {
            byte kind = this.kind;
            Object offset = this.extra;
            int id = this.count;
            Object callback = this.source;
            switch(kind) {
                case 0:
                    String serialName = (String)callback;
                    EnumSerialStructure structure = (EnumSerialStructure)offset;
                    // count must not exceed structure.names.length, or the loop throws
                    // ArrayIndexOutOfBoundsException.
                    descriptors = new SerialDescriptor[id];

                    for(int index = 0; index < id; ++index) {
                        // Element names are qualified by the serial name, e.g. "Mode" and "ON"
                        // give "Mode.ON".
                        String elementName = new StringBuilder(serialName).append('.').append(structure.names[index]).toString();
                        SerialKind elementKind = StructureKind.OBJECT.INSTANCE;
                        SerialDescriptor[] typeParams = new SerialDescriptor[0];
                        if (StringUtils.isBlank(elementName)) {
                            Logger.e("Blank serial names are prohibited");
                            descriptors = null;
                            break label38;
                        }

                        if (elementKind == StructureKind.CLASS.INSTANCE) {
                            Logger.e("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                            descriptors = null;
                            break label38;
                        }

                        DescriptorBuilder builder = new DescriptorBuilder(elementName);
                        // Each element gets no type parameters and a builder of its own.
                        descriptors[index] = new ElementDescriptor(elementName, elementKind, builder.elements.size(), ArrayUtils.toList(typeParams), builder);
                    }
                    break;
                default:
                    ValueCallback valueCallback = (ValueCallback)callback;
                    LocalTime2 time = (LocalTime2)offset;
                    // The callback gets the id and time as an AlarmEdit, and this kind always
                    // returns Unit rather than a built value.
                    valueCallback.invoke(new AlarmEdit(id, time));
                    return Unit.INSTANCE;
            }

            result = descriptors;
            return result;
        }

        result = descriptors;
        return result;
    }
}
